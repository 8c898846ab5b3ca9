/*
 * Holds the URL of one uploaded file, read from the JSON key file_url.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadFile(
    @field:Json(name = "file_url") val fileUrl: String
)
