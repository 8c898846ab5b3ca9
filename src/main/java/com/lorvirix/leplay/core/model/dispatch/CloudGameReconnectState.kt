/*
 * Carries seven fields read from a JSON object, each bound by @Json to a snake_case key where the
 * names differ.
 */
package com.lorvirix.leplay.core.model.dispatch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isCloudGame is an Int, not a Boolean, while isHangUp is a real Boolean.
 */
@JsonClass(generateAdapter = true)
data class CloudGameReconnectState(
    val action: String,
    @Json(name = "config_id")
    val configId: Int,
    @Json(name = "game_id")
    val gameId: Int,
    @Json(name = "is_cloud_game")
    val isCloudGame: Int,
    @Json(name = "room_id")
    val roomId: Int,
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "is_hang_up")
    val isHangUp: Boolean
)
