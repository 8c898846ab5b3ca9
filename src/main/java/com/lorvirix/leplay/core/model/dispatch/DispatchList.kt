/*
 * Holds one page of dispatch entries with its page and total counts, and Moshi maps the snake_case
 * keys onto these properties.
 */
package com.lorvirix.leplay.core.model.dispatch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DispatchList(
    @Json(name = "list")
    val list: List<Dispatch>,
    @Json(name = "page_count")
    val pageCount: Int,
    @Json(name = "total_count")
    val totalCount: Int
)
