/*
 * Holds one work order as read from JSON, mapping snake_case keys such as create_time and type_id
 * onto Kotlin properties.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Timestamps stay raw strings and status a bare Int, so nothing here parses or interprets their
 * values.
 */
@JsonClass(generateAdapter = true)
data class WorkOrder(
    @Json(name = "id")
    val id: Int,
    @Json(name = "create_time")
    val createTime: String,
    @Json(name = "update_time")
    val updateTime: String,
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "image_url")
    val imageUrl: List<String>,
    @Json(name = "type_id")
    val typeId: String,
    @Json(name = "type_name")
    val typeName: String,
    @Json(name = "content")
    val content: String,
    @Json(name = "status")
    val status: Int,
)
