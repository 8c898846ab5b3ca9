/*
 * Holds one machine-list config entry that Moshi maps from snake_case JSON keys; every property is
 * required and non-null except titleContext, which may be null.
 */
package com.lorvirix.leplay.core.model.config

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MachineListConfig(
    @Json(name = "id")
    val configId: Int,
    @Json(name = "vip_cost")
    val vipCost: Int,
    @Json(name = "normal_cost")
    val normalCost: Int,
    val name: String,
    @Json(name = "environment")
    val environment: Int,
    @Json(name = "home_intrd")
    val homeIntrd: String,
    @Json(name = "title_context")
    val titleContext: List<TitleContext>?
)
