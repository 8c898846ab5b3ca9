/*
 * Pairs a keyboard string with its type; the JSON keys match the property names.
 */
package com.lorvirix.leplay.core.model.game

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Keyboard(
    val keyboard: String,
    val keyboardType: String
)
