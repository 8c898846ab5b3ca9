/*
 * Builds a JSON payment order from paramsInfo, posts it through client.payOrder and emits the
 * returned PayDto to the collector. The "type" value chooses a card body or a product body, and
 * both send the same fixed terminal, channel and method. Rejected or failed requests go to
 * onError, and nothing is emitted for them.
 */
package com.lorvirix.leplay.core.data.repository

import api.repository.LePlayRepository

import com.lorvirix.leplay.core.model.pay.PayDto

import com.skydoves.sandwich.onFailure
import com.skydoves.sandwich.suspendOnSuccess

import kotlinx.coroutines.flow.FlowCollector

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * 支付
 */
suspend fun FlowCollector<PayDto>.emitAppPay(
    client: LePlayRepository,
    paramsInfo: JSONObject,
    onError: (String) -> Unit,
) {
    // Any type other than "card" takes the product branch. The org.json getters throw
    // JSONException when a key is missing, so paramsInfo must hold every key that its branch
    // reads.
    val requestBody = if (paramsInfo.getString("type") == "card") {
        val cardId = paramsInfo.getInt("card_id")
        val count = paramsInfo.getInt("card_count")
        val inputMoney = paramsInfo.getDouble("input_money")
        val positionId = paramsInfo.getDouble("position_id")
        val json = JSONObject().apply {
            put("terminal", "Android")
            put("channel", "alipay")
            put("method", "app")
            put("card_id", cardId)
            put("card_count", count)
            put("input_money", inputMoney)
            put("position_id", positionId)
        }.toString()
        json.toRequestBody("application/json".toMediaTypeOrNull())
    } else {
        val positionId = paramsInfo.getDouble("position_id")
        val json = JSONObject().apply {
            put("terminal", "Android")
            put("channel", "alipay")
            put("method", "app")
            put("product_id", paramsInfo.getInt("product_id"))
            put("position_id", positionId)
        }.toString()
        json.toRequestBody("application/json".toMediaTypeOrNull())
    }

    val result = client.payOrder(requestBody)
    result.suspendOnSuccess {
        val payDto = data.data
        // Emits only when code is 0 and data is present, so a response with code 0 but null data
        // still reports its message.
        if (data.code == 0 && payDto != null) {
            emit(payDto)
        } else {
            onError(data.message)
        }
    }

    // Failures report a fixed message, not the server's text.
    result.onFailure {
        onError("网络异常,请稍后再试")
    }
}
