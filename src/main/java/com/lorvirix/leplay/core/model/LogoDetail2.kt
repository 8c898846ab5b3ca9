/*
 * Holds a logo's uid, url and status, which Moshi reads and writes through LogoDetail2JsonAdapter.
 */
package com.lorvirix.leplay.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoDetail2(
    val uid: Long,
    val url: String,
    val status: String,
)
