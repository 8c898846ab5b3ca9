/*
 * Holds a parcelable list of named, indexed entries plus a count, mapped by Moshi from the
 * "Spareads" and "Count" JSON keys.
 */
package com.lorvirix.leplay.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SpareadList(
    @Json(name= "Spareads")var spareads: List<Sparead> = mutableListOf(),
    @Json(name = "Count") val count: Int
): Parcelable {

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Sparead(
        @Json(name = "ID")val id: Int,
        @Json(name = "name")val name: String,
        @Json(name = "index")val index: Int
    ): Parcelable
}
