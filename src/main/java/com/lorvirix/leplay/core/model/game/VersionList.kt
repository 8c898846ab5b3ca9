/*
 * Holds the parsed version_list array of VersionInfoBean entries.
 */
package com.lorvirix.leplay.core.model.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionList(
        @Json(name = "version_list") val versionList: List<VersionInfoBean>
)
