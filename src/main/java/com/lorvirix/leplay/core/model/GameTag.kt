package com.lorvirix.leplay.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reads the capitalized ID and Name keys, not id and name.
 */
@JsonClass(generateAdapter = true)
data class GameTag(
    @Json(name = "ID")
    val id: Int,
    @Json(name = "Name")
    val name: String
)
