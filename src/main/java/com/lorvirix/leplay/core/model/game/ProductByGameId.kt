/*
 * Holds one product record read from JSON. Each read of versionInfos builds a new Moshi and parses
 * the sharkVersionInfo string with a VersionList adapter.
 */
package com.lorvirix.leplay.core.model.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class ProductByGameId(
    val id: Int,
    @Json(name = "product_name") val productName: String,
    @Json(name = "first_type") val firstType: Int,
    @Json(name = "shark_game_id") val sharkGameId: Int,
    @Json(name = "shark_product_kind") val sharkProductKind: String,
    @Json(name = "shark_product_desc") val sharkProductDesc: String,
    @Json(name = "shark_cdk_version_info") val sharkCdkVersionInfo: String,
    @Json(name = "shark_version_info") val sharkVersionInfo: String,
) {
    val versionInfos: List<VersionInfoBean>
        get() {
            // An empty string gives an empty list without parsing, and so does a null parse
            // result; malformed JSON makes fromJson throw instead.
            if (sharkVersionInfo.isEmpty()) return emptyList()
            val moshi = Moshi.Builder().build()
            val adapter = moshi.adapter(VersionList::class.java)
            val versionList = adapter.fromJson(sharkVersionInfo)
            return versionList?.versionList ?: emptyList()
        }
}
