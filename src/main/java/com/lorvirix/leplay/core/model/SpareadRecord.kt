/*
 * Parcelable list of records with a count, read from the JSON keys SpareadRecords and Count.
 */
package com.lorvirix.leplay.core.model

@kotlinx.parcelize.Parcelize
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class SpareadRecord(
    @field:com.squareup.moshi.Json(name = "SpareadRecords")
    var spareadRecords : List<SpareadRecords>?,
    @field:com.squareup.moshi.Json(name = "Count")
    val count : Int,
) : android.os.Parcelable {
}
