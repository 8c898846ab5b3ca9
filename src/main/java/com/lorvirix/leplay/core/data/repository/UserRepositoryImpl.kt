/*
 * Implements UserRepository by turning each call into a request to LePlayRepository. Most methods
 * return a cold Flow that builds a JSON body, sends it, and maps the sandwich ApiResponse to at
 * most one emitted value, with the work moved onto ioDispatcher by flowOn. Errors go to the
 * onError callback where one is passed; otherwise they are logged or become false. Several methods
 * can finish without emitting anything, so collectors must handle a flow that completes empty.
 * Token, user and channel data come from the shared TokenStore, UserInfoStore and ChannelManager,
 * and loginWithToken and redeemCode also write back to these stores.
 */
package com.lorvirix.leplay.core.data.repository

import com.lorvirix.leplay.core.model.config.QQGroupConfig
import com.lorvirix.leplay.core.model.config.UpdateInfo
import com.lorvirix.leplay.core.model.pay.PayDto
import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean
import com.lorvirix.leplay.core.model.pay.PayOrderInfo
import com.lorvirix.leplay.core.model.user.PreventIndulgeInfo
import com.lorvirix.leplay.core.model.user.SystemMessage
import com.lorvirix.leplay.core.model.user.UserInfo

import kotlinx.coroutines.CoroutineDispatcher

import api.repository.LePlayRepository

import app.core.model.TokenStore
import app.core.model.UserInfoStore

import com.blankj.utilcode.util.AppUtils

import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.getOrNull
import com.skydoves.sandwich.message

import com.obvatra.channel.ChannelManager

import json.request.toRequestBody

import logging.AppLogger

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UserRepositoryImpl(
    private val client: LePlayRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : UserRepository {
    /**
     * Posts the stored token to cancelAccountCancellation and emits true only for response code 0.
     * A transport failure emits false instead of calling an error callback, so both branches emit
     * exactly one value.
     */
    override fun isLoggedIn(): Flow<Boolean> = flow {
        val json = JSONObject()
        json.put("token", TokenStore.getToken())
        when (val response = client.cancelAccountCancellation(json.toRequestBody())) {
            is ApiResponse.Success -> {
                val profile = response.data
                emit(profile.code == 0)
            }
            is ApiResponse.Failure -> {
                emit(false)
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Emits true only when the code is 0 and data is present with isExists set. On failure it
     * calls onError and emits nothing, so the collector sees completion with no value.
     */
    override fun isRealNameVerified(onError: (String) -> Unit): Flow<Boolean> = flow {
        val json = JSONObject()
        json.put("token", TokenStore.getToken())
        when (val response = client.retrieveAccountCancellation(json.toRequestBody())) {
            is ApiResponse.Success -> {
                val profile = response.data
                val isExists = profile.code == 0 && profile.data != null && profile.data!!.isExists
                emit(isExists)
            }
            is ApiResponse.Failure -> {
                onError(response.message())
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Sends operate 3 with the name and ID card number, and emits true for code 0. It never emits
     * false: a nonzero code passes the server's info text to onError, and a transport failure
     * passes a fixed message instead of the library's.
     */
    override fun verifyRealName(name: String, idCard: String, onError: (String) -> Unit): Flow<Boolean> = flow {
        val json = JSONObject()
        json.put("operate", 3)
        json.put("name", name)
        json.put("idcard", idCard)

        when (val response = client.requestIdCardAuth(json.toRequestBody())) {
            is ApiResponse.Success -> {
                val body = response.data
                if (body.code == 0) {
                    emit(true)
                } else {
                    onError(body.info.toString())
                }
            }
            is ApiResponse.Failure -> {
                onError("网络异常,请稍后再试")
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * paramsInfo is sent as given, so the caller supplies every order field. The PayDto is emitted
     * only for code 0 with data; otherwise body.message or the failure message goes to onError.
     */
    override fun appPay(paramsInfo: JSONObject, onError: (String) -> Unit): Flow<PayDto> = flow {
        when (val response = client.payOrder(paramsInfo.toRequestBody())) {
            is ApiResponse.Success -> {
                val body = response.data
                if (body.code == 0 && body.data != null) {
                    emit(body.data!!)
                } else {
                    onError(body.message)
                }
            }
            is ApiResponse.Failure -> {
                onError(response.message())
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Same shape as isLoggedIn but calls submitAccountCancellation. Code 0 gives true, and any
     * other code or a transport failure gives false.
     */
    override fun isAgreementSigned(): Flow<Boolean> = flow {
        val json = JSONObject()
        json.put("token", TokenStore.getToken())
        when (val response = client.submitAccountCancellation(json.toRequestBody())) {
            is ApiResponse.Success -> {
                val profile = response.data
                emit(profile.code == 0)
            }
            is ApiResponse.Failure -> {
                emit(false)
            }
        }
    }.flowOn(ioDispatcher)

    override fun checkUserAuthentication(onError: (String) -> Unit): Flow<PreventIndulgeInfo> =
        flow {
            val json = JSONObject()
            // Requests the list for the current child channel on android and emits only the first
            // entry. For example, data = [] or a null data makes firstOrNull() null, which reports
            // the fixed message through onError and emits nothing.
            json.put("channel", ChannelManager.getInstance().childChannel)
            json.put("platform", "android")
            when (val response = client.getPreventIndulgeList(json.toRequestBody())) {
                is ApiResponse.Success -> {
                    val data = response.data
                    val item = data.data
                    val result = item?.firstOrNull()
                    if (result != null) {
                        emit(result)
                    } else {
                        onError("没有找到合适的防沉迷系统开关")
                    }
                }
                is ApiResponse.Failure -> {
                    onError(response.message())
                }
            }
        }.flowOn(ioDispatcher)

    /**
     * Emits the list only for code 0 with data. A nonzero code ends silently and a failure is only
     * logged, so in both cases the collector just sees an empty completion.
     */
    override fun getSystemMessages(): Flow<List<SystemMessage>> = flow {
        when (val response = client.getSystemMessages(

        )) {
            is ApiResponse.Success -> {
                val status = response.data
                if (status.code == 0 && status.data != null) {
                    emit(status.data!!)
                }
            }
            is ApiResponse.Failure -> {
                AppLogger.log(response.message())
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Emits the raw everyDaySign response code whatever its value and leaves its meaning to the
     * caller. A failure is logged with an "everyDaySign" prefix and emits nothing.
     */
    override fun updateUserSetting(operate: Int): Flow<Int> = flow {
        val json = JSONObject()
        json.put("operate", operate)
        when (val status = client.everyDaySign(json.toRequestBody())) {
            is ApiResponse.Success -> {
                val body = status.data
                emit(body.code)
            }
            is ApiResponse.Failure -> {
                val error = status.message()
                AppLogger.log("everyDaySign $error")
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * On success, getChannelInfo is awaited before emit, so ChannelManager's status is already set
     * when the collector receives the UserInfo.
     */
    override fun loginWithToken(token: String, onError: (String) -> Unit): Flow<UserInfo> = flow {
        when (val response = client.getUserInfo(token)) {
            is ApiResponse.Success -> {
                val status = response.data
                if (status.code == 0 && status.data != null) {
                    val result = status.data!!
                    getChannelInfo(result.channel)
                    emit(result)
                } else {
                    // Code -2 clears both the stored token and the stored user info before onError
                    // runs; other error codes leave them untouched.
                    if (status.code == -2) {
                        TokenStore.clearToken()
                        UserInfoStore.clearUserInfo()
                    }

                    onError(status.message)
                }
            }
            is ApiResponse.Failure -> {
                onError(response.message())
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Looks up one order by order_number, emitting it for code 0 with data and otherwise passing
     * the info text or the failure message to onError.
     */
    override fun getPayOrderInfo(orderNumber: String, onError: (String) -> Unit): Flow<PayOrderInfo> = flow {
        val json = JSONObject()
        json.put("order_number", orderNumber)
        when (val result = client.getPayOrderInfo(json.toRequestBody())) {
            is ApiResponse.Success -> {
                val body = result.data
                if (body.code == 0 && body.data != null) {
                    emit(body.data!!)
                } else {
                    onError(body.info.toString())
                }
            }
            is ApiResponse.Failure -> {
                onError(result.message())
            }
        }
    }.flowOn(ioDispatcher)

    override fun getQQGroupConfig(): Flow<QQGroupConfig> = flow {
        when (val response = client.getQqGroupConfig()) {
            is ApiResponse.Success -> {
                // The body is emitted as is, with no code check, unlike the other methods. A
                // failure is only logged.
                emit(response.data)
            }
            is ApiResponse.Failure -> {
                val error = response.message()

                AppLogger.log("qqGroupConfig $error")
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Returns data.status for the position, or 0 when the call fails or the body or its data is
     * null, because getOrNull turns every failure into null. This is a plain suspend function, so
     * it runs on the caller's dispatcher rather than ioDispatcher.
     */
    override suspend fun getPayPositionStatus(positionId: Int): Int {
        val json = JSONObject()
        json.put("position_id", positionId)

        json.put("platform", "android")

        val response = client.listChargeOrders(json.toRequestBody())
        val body = response.getOrNull()
        return body?.data?.status ?: 0
    }

    override fun getPayEntrance(payEntrancePosition: Int): Flow<PayEntranceAppBean> = flow {


        val userInfo = UserInfoStore.getUserInfo()

        // Without a stored user the flow completes immediately and no request is made.
        if (userInfo == null) {
            return@flow
        }

        val userType = userInfo.userType.toString()

        val channelId = ChannelManager.getInstance().childChannel

        // Free time is checked before VIP time. For example, freeTime 10 and vipTime 100 sends
        // "3", and only when both are 0 or less is "1" sent.
        val userKind = if (userInfo.freeTime > 0L) {
            "3"
        } else if (userInfo.vipTime > 0L) {
            "2"
        } else {
            "1"
        }

        val json = JSONObject()
        json.put("position", payEntrancePosition)
        json.put("user_type", userType)
        json.put("channel_id", channelId)
        json.put("user_kind", userKind)

        json.put("platform", "android")

        val response = client.getPayEntrance(json.toRequestBody())
        // Only a success with code 0 and data emits. Every other outcome, including a transport
        // failure, ends the flow silently without logging.
        if (response is ApiResponse.Success) {
            val status = response.data
            if (status.code == 0 && status.data != null) {
                emit(status.data!!)
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Queries the app list for this channel with status 4 and android. Any outcome other than a
     * newer first entry ends empty, which callers read as "no update".
     */
    override fun getAppList(): Flow<UpdateInfo> = flow {
        val channel = ChannelManager.getInstance().childChannel

        val json = JSONObject()
        json.put("channel", channel)
        json.put("status", 4)
        json.put("platform", "android")
        val response = client.getAppList(json.toRequestBody())
        if (response is ApiResponse.Success) {
            val status = response.data
            if (status.code == 0 && status.data != null) {
                val data = status.data
                if (data!!.app != null) {
                    val updateInfo = data.app?.firstOrNull()
                    if (updateInfo != null) {
                        val currentVersionCode = AppUtils.getAppVersionCode()
                        // Strictly newer only: with installed version code 120, a listed
                        // appVersion of 121 emits, while 120 does not.
                        if (currentVersionCode < updateInfo.appVersion) {
                            emit(updateInfo)
                        }
                    }
                }
            }
        }
    }.flowOn(ioDispatcher)


    /**
     * 按渠道查询渠道信息，并把其状态交给 ChannelManager
     */
    private suspend fun getChannelInfo(channel: String) {
        // Builds the body with OkHttp's String.toRequestBody and an explicit JSON media type,
        // rather than the JSONObject helper the other methods use.
        val body = JSONObject().apply {
            put("channel", channel)
        }.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val response = client.getChannelInfo(body)
        val result = response.getOrNull()
        // A failed lookup sets status 0 instead of keeping the previous value, so ChannelManager's
        // status is overwritten on every login success.
        val status = if (result != null) result.isUserCharge2 else 0
        ChannelManager.getInstance().setStatus(status)
    }

    override fun redeemCode(redemptionCode: String, onError: (String) -> Unit): Flow<String> = flow {
        val json = JSONObject()
        json.put("cdkey_code", redemptionCode)
        when (val response = client.convertCdKey(json.toRequestBody())) {
            is ApiResponse.Success -> {
                val data = response.data
                if (data.code == 0) {
                    // Falls back to a fixed success message when info is null. The message is
                    // emitted before the user-info refresh below starts.
                    val msg = data.info?.toString() ?: "兑换成功"
                    emit(msg)

                    // 重新获取用户数据
                    val uid = TokenStore.getToken() ?: ""
                    // The refresh uses the stored token, or an empty string when there is none.
                    val info = client.getUserInfo(uid).getOrNull()?.data

                    // If the refresh call fails or returns no data, getOrNull and ?.data both give
                    // null, and that null is what gets passed to setUserInfo.
                    UserInfoStore.setUserInfo(info)
                } else {
                    onError(data.info.toString())
                }
            }
            is ApiResponse.Failure -> {
                onError(response.message())
            }
        }
    }.flowOn(ioDispatcher)
}
