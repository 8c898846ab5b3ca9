/*
 * Generic response envelope that Moshi reads from the lower-case keys code, msg, info and data;
 * info stays untyped.
 */
package com.lorvirix.leplay.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResultV1<T>(
    @Json(name = "code")
    val code: Int,
    @Json(name = "msg")
    val message: String,
    @Json(name="info")
    val info: Any?,

    @Json(name = "data")
    val data: T
)
