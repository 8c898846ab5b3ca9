/*
 * Moshi's generated adapter maps the JSON keys code and message onto these properties by name.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionInfo(
    val code: Int,
    val message: String
)
