/*
 * Holds one version entry parsed from the shark_version_info string. Keys without a @Json name
 * must match the property names exactly.
 */
package com.lorvirix.leplay.core.model.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionInfoBean(
    val type: String,
    @Json(name = "shark_goods_id") val sharkGoodsId: Int,
    val platform: String,
    @Json(name = "shark_cost_price") val sharkCostPrice: Float,
    val price: String,
    @Json(name = "original_price") val originalPrice: String,
    val supplier: Int,
)
