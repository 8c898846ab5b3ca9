/*
 * Holds a list of games under the key Games, which may be null, and a required Count.
 */
package com.lorvirix.leplay.core.model.game

import com.lorvirix.leplay.core.model.Game
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppGameList (
    @Json(name ="Games")
    val game: List<Game>?,
    @Json(name ="Count")
    val count: Int
)
