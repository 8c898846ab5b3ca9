/*
 * Holds a game type read from the keys ID, Name, Index and channel; all four are non-null.
 */
package com.lorvirix.leplay.core.model.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameType (
    @Json(name ="ID")
    val id: Int,
    @Json(name ="Name")
    val typeName: String,
    @Json(name ="Index")
    val index: Int,
    val channel: String
)
