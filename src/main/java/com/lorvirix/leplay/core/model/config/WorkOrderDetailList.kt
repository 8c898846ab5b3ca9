/*
 * Holds one page of WorkOrderDetail entries together with the counters total, index and num, read
 * as plain Ints.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkOrderDetailList(
    @Json(name = "list")
    val list: List<WorkOrderDetail>,
    @Json(name = "total")
    val total: Int,
    @Json(name = "index")
    val index: Int,
    @Json(name = "num")
    val num: Int,
)
