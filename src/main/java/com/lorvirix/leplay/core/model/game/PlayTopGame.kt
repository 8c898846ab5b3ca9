/*
 * Maps one game entry from the JSON keys game_id, name, logo_url and svip; a missing svip becomes
 * empty.
 */
package com.lorvirix.leplay.core.model.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayTopGame(
    @Json(name = "game_id")
    val gameId: Int,
    val name: String,
    @Json(name = "logo_url")
    val logoUrl: String,
    @Json(name = "svip")
    val svip: String = ""
)
