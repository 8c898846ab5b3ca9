/*
 * Holds one record of these settings as immutable values that Moshi reads and writes through
 * PreventIndulgeInfoJsonAdapter, which it finds by name. toString renders the record as that same
 * JSON.
 */
package com.lorvirix.leplay.core.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
class PreventIndulgeInfo(
        @field:Json(name = "id") val id: Long,
        val platform: String,
        val status: Int,
        @field:Json(name = "indulge_type") val indulgeType: Int,
        @field:Json(name = "ca_type") val caType: Int,
        @field:Json(name = "primary_status") val primaryStatus: Int,
        val channel: String,
        @field:Json(name = "create_time") val createTime: String,
        @field:Json(name = "update_time") val updateTime: String,
        @field:Json(name = "start_up_type") val startUpType: Int
) {
    override fun toString(): String {
        // A new Moshi is built on each call, so every toString repeats the adapter lookup before
        // serializing.
        val adapter = Moshi.Builder().build().adapter(PreventIndulgeInfo::class.java)
        return adapter.toJson(this)
    }
}
