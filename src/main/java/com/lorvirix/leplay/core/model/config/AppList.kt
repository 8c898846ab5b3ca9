package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both keys are required; a missing or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
class AppList(
    @Json(name = "app") val app: List<UpdateInfo>,
    @Json(name = "app_latest") val appLatest: UpdateInfo
)
