/*
 * Holds one page of work orders with its total, index and num, keyed in JSON by the @Json names.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkOrderList(
    @Json(name = "list")
    val list: List<WorkOrder>,

    @Json(name = "total")
    val total: Int,

    @Json(name = "index")
    val index: Int,

    @Json(name = "num")
    val num: Int
)
