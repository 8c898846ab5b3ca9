/*
 * Wraps an integer order status read from the JSON key status.
 */
package com.lorvirix.leplay.core.model.pay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ListChargeOrderState(
    @Json(name = "status")
    val status: Int
)
