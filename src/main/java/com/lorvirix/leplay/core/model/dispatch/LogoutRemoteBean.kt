/*
 * Pairs an Int code with a String message, decoded from JSON keys.
 */
package com.lorvirix.leplay.core.model.dispatch

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutRemoteBean(
    val code: Int,
    val message: String
)
