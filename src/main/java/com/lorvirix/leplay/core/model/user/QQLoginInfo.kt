/*
 * Holds a required openid and access token pair, read and written by QQLoginInfoJsonAdapter.
 */
package com.lorvirix.leplay.core.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QQLoginInfo (
    @Json(name = "openid") val openid: String,
    @Json(name = "access_token") val accessToken: String
)
