package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * There is no default: a missing or null no_read_count fails parsing rather than reading as zero.
 */
@JsonClass(generateAdapter = true)
class JPushMsgCount(
    @Json(name = "no_read_count") val noReadCount: Int
)
