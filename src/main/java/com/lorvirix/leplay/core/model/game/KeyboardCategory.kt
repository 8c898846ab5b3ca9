/*
 * Holds a keyboard category; detail_count and create_time are snake_case keys, while id, name and
 * sort use the property names.
 */
package com.lorvirix.leplay.core.model.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class KeyboardCategory(
    val id: Int,
    @Json(name = "detail_count")
    val detailCount: Int,
    @Json(name = "create_time")
    val createTime: String,
    val name: String,
    val sort: Int
)
