/*
 * Moshi-parsed response holding the api and v strings and a ServerTimestampData payload.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time instead of using reflection.
 */
@JsonClass(generateAdapter = true)
data class ServerTimestamp (
    val api: String,
    val v: String,
    val data: ServerTimestampData
)
