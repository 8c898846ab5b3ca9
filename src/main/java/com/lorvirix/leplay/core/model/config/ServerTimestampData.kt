/*
 * Moshi's generated adapter reads the JSON key "t" into time, kept as an unparsed string.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerTimestampData(
    @Json(name = "t")
    val time: String
)
