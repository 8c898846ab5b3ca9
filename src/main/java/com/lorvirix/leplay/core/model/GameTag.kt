/*
 * Tag pairing a numeric ID with a Name, decoded by Moshi and passed around as a Parcelable.
 */
package com.lorvirix.leplay.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GameTag(
    @Json(name = "ID")
    val id: Int,
    @Json(name = "Name")
    val name: String
) : Parcelable
