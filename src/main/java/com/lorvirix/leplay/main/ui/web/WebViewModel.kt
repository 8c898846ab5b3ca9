/*
 * Serves the web page's payment and account needs. createPayOrder passes an order request through,
 * and postPayResult checks an order and publishes the outcome on payResult. refreshUserInfo
 * reloads the stored user, and onSignDone reports a finished sign-in. payResult is the only shared
 * state: every check, paid or failed, ends as a JSON object of the same shape, built by
 * payResultOf.
 */
package com.lorvirix.leplay.main.ui.web

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.model.TokenStore
import app.core.model.UserInfoStore
import com.lorvirix.leplay.core.data.repository.UserRepository
import com.lorvirix.leplay.core.model.pay.PayDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging.AppLogger
import org.json.JSONObject

/**
 * Pay orders, their results and user refreshes for the web page.
 */
class WebViewModel(private val userRepository: UserRepository) : ViewModel() {

    private val _payResult = MutableLiveData<JSONObject>()

    /**
     * {"order_no", "isPaySuccess"} for each checked order.
     */
    val payResult: LiveData<JSONObject> = _payResult

    fun createPayOrder(paramsInfo: JSONObject, onError: (String) -> Unit): Flow<PayDto> =
        userRepository.appPay(paramsInfo, onError)

    /**
     * Asks the server for the order named by "order_no"; only order_status 1 counts as paid. A
     * failed check is posted as unpaid.
     */
    fun postPayResult(params: JSONObject) {
        val orderNo = params.optString("order_no")
        viewModelScope.launch {
            // The success result carries the server's order number, while the failure result
            // carries the requested one. For example, a response with orderStatus 2 publishes
            // isPaySuccess false under the server's order number.
            userRepository.getPayOrderInfo(orderNo) { error ->
                AppLogger.log("payOrderInfo $error")
                // postValue works from any thread. The collect block below runs in viewModelScope
                // on the main thread and sets value directly.
                _payResult.postValue(payResultOf(orderNo, false))
            }.collect { info ->
                _payResult.value = payResultOf(info.orderNumber, info.orderStatus == 1)
            }
        }
    }

    private fun payResultOf(orderNo: String, paid: Boolean) = JSONObject().apply {
        put("order_no", orderNo)
        put("isPaySuccess", paid)
    }

    /**
     * Reloads the user with the stored token and stores it; nothing happens when logged out.
     */
    fun refreshUserInfo() {
        val token = TokenStore.getToken() ?: return
        viewModelScope.launch {
            userRepository.loginWithToken(token) { AppLogger.log("refreshUserInfo $it") }
                .collect { UserInfoStore.setUserInfo(it) }
        }
    }

    /**
     * Records the day's sign-in once its rewarded ad has finished, then calls onDone.
     */
    fun onSignDone(onDone: () -> Unit) {
        viewModelScope.launch {
            // onDone runs once per emission of the setting update; if the flow emits nothing, it
            // is never called.
            userRepository.updateUserSetting(1).collect { onDone() }
        }
    }
}
