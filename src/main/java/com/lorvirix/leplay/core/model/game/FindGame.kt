/*
 * Holds game results under the keys Games and Count; unlike AppGameList, the list here cannot be
 * null.
 */
package com.lorvirix.leplay.core.model.game

import com.lorvirix.leplay.core.model.Game
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FindGame (
    @Json(name ="Games")
    val gameList: List<Game>,
    @Json(name ="Count")
    val count: Int
)
