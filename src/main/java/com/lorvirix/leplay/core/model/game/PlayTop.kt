/*
 * Pairs a count with a list of PlayTopGame entries for Moshi conversion.
 */
package com.lorvirix.leplay.core.model.game

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayTop(
    val count: Int,
    val data: List<PlayTopGame>
)
