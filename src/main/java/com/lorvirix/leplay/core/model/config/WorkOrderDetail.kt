/*
 * Holds one entry belonging to a work order, linked to its parent through workOrderId.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * type is kept as a raw Int, and its values are not interpreted here.
 */
@JsonClass(generateAdapter = true)
data class WorkOrderDetail(
    @Json(name = "id")
    val id: Int,
    @Json(name = "create_time")
    val createTime: String,
    @Json(name = "update_time")
    val updateTime: String,
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "image_url")
    val imageUrl: List<String>,
    @Json(name = "content")
    val content: String,
    @Json(name = "type")
    val type: Int,
    @Json(name = "work_order_id")
    val workOrderId: Int,
)
