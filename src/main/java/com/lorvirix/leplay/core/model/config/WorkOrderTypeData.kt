package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The work_order_type_list payload. list is required, and one bad entry fails the whole list.
 */
@JsonClass(generateAdapter = true)
data class WorkOrderTypeData(
    @Json(name = "list")
    val list: List<WorkOrderType>,
)
