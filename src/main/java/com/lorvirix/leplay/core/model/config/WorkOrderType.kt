package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A work-order problem type. All three keys are required and non-null; an empty notice means the
 * type has no hint to show.
 */
@JsonClass(generateAdapter = true)
data class WorkOrderType(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "notice")
    val notice: String,
)
