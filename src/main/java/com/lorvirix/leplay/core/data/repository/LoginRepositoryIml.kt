/*
 * Builds JSON request bodies for phone-code, SMS, one-key, QQ and WeChat login and account
 * binding, posts them through the LePlayRepository client and exposes each call as a cold Flow run
 * on ioDispatcher. Three private builders supply the bodies: the plain login body, the bind body
 * (fields left out when empty, channel and device id read from ChannelManager) and the signed SMS
 * body. Every public method follows the same path: build the body, make one call, then either emit
 * or report through onError. Because of flowOn, the onError callbacks also run on ioDispatcher, so
 * callers that touch UI must switch threads themselves.
 */
package com.lorvirix.leplay.core.data.repository

import api.repository.LePlayRepository
import com.lorvirix.leplay.core.base.utils.Base64Utils
import com.lorvirix.leplay.core.base.utils.RsaCipher
import com.lorvirix.leplay.core.model.BaseResultV1
import com.lorvirix.leplay.core.model.login.Login
import com.skydoves.sandwich.message
import com.skydoves.sandwich.onFailure
import com.skydoves.sandwich.suspendOnSuccess
import com.obvatra.channel.ChannelManager
import json.request.toRequestBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Holds no state of its own, so each collected Flow makes a fresh request and collecting twice
 * sends the request twice.
 */
class LoginRepositoryImpl constructor(
    private val client: LePlayRepository,
    private val ioDispatcher: CoroutineDispatcher
) : LoginRepository {

    // 公共body构建方法
    private fun buildLoginBody(
        phone: String,
        code: String,
        channel: String,
        imei: String,
        loginKind: Int
    ): okhttp3.RequestBody {
        // The caller supplies the device id and login kind here, while the bind body reads them
        // from ChannelManager and fixes kind at 7.
        val postData = JSONObject()
        postData.put("phone", phone)
        postData.put("code", code)
        postData.put("channel", channel)
        postData.put("platform", "android")
        postData.put("imei", imei)
        postData.put("kind", loginKind)
        return postData.toString().toRequestBody("application/json".toMediaType())
    }

    private fun buildBindBody(
        type: Int,
        phone: String,
        code: String,
        wxOpenId: String,
        wxUnionId: String,
        qqOpenId: String,
        chuanglanToken: String,
        chuanglanVToken: String,
    ): okhttp3.RequestBody {
        // Type 1 is used by the QQ and WeChat logins and type 2 by the two methods that bind extra
        // accounts to a phone.
        val postData = JSONObject()
        postData.put("type", type)
        // Empty strings stand for "not provided" and are left out of the JSON, so a QQ-only call
        // sends only type, qid, channel, platform, imei and kind.
        if (phone.isNotEmpty()) {
            postData.put("phone", phone)
        }
        if (code.isNotEmpty()) {
            postData.put("code", code)
        }
        if (wxOpenId.isNotEmpty()) {
            postData.put("open_id", wxOpenId)
        }
        if (wxUnionId.isNotEmpty()) {
            postData.put("wx_unionid", wxUnionId)
        }
        if (qqOpenId.isNotEmpty()) {
            postData.put("qid", qqOpenId)
        }
        if (chuanglanToken.isNotEmpty()) {
            postData.put("chuanglan_token", chuanglanToken)
        }
        if (chuanglanVToken.isNotEmpty()) {
            postData.put("chuanglan_vtoken", chuanglanVToken)
        }
        postData.put("channel", ChannelManager.getInstance().childChannel)
        postData.put("platform", "android")
        postData.put("imei", ChannelManager.getInstance().oaid)
        postData.put("kind", 7)
        return postData.toString().toRequestBody("application/json".toMediaType())
    }

    // 公共sms body构建方法
    private fun buildSmsBody(phone: String): okhttp3.RequestBody {
        val timestamp = System.currentTimeMillis() / 1000
        // The sorted map orders the keys alphabetically, giving kind, phone, platform,
        // template_kind, timestamp, type, so the signed text is built in a fixed order no matter
        // the insertion order above.
        val params = sortedMapOf<String, Any>(
            "phone" to phone,
            "template_kind" to 0,
            "type" to 1,
            "platform" to "android",
            "kind" to 7,
            "timestamp" to timestamp
        )
        // For phone 13800000000 the text reads
        // "kind=7&phone=13800000000&platform=android&template_kind=0&timestamp=<seconds>&type=1".
        val urlBuilder = StringBuilder()
        for ((key, value) in params) {
            urlBuilder.append(key).append("=").append(value).append("&")
        }
        // Drops the trailing "&" left by the loop; the map always holds six entries, so the
        // builder is never empty here.
        urlBuilder.deleteCharAt(urlBuilder.length - 1)
        val publicKey =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjs9W0qLWft3ZaaD1EoO0cczcfiRo5qOpNZgy265h1Sf2/u35u3Mh/D/sNj/0mS5nvY+/PRmmhOTxrPKhUKP8l9Ym4rB78Cod0M01nv8QXRnQTeZc7F6ApmVkFOi8IjxdhiVlbjyGoVO/qWAv3QmtXMTizfoBqMI3dHFmMzfI3BIxLoUDaxRqXpcSxrJAnaG4rzmfzhqpbGJX0dliNNJg4NKvDiTMn+YTsjmHkymFDBFPTZchToLcL7k9OQSnhlfNBgR/RYmllOdQAuo039oWCQqEa6Q29erSQ06LUE71P93XWkK829p0Be/WkX+6OZSpIfOu6YoJ+RCG8Y5UcDfYywIDAQAB"
        // The sorted "key=value&..." string is RSA-encrypted with the public key and sent as "sign"
        val signString = RsaCipher.encryptWithPublicKey(
            urlBuilder.toString().toByteArray(),
            Base64Utils.base64Decode(publicKey.toByteArray()),
            1024,
            "RSA/None/PKCS1Padding"
        )
        // The sign is added only after the text was built, so it is not part of what it signs, but
        // it is included in the JSON body built from the same map.
        params["sign"] = Base64Utils.base64Encode(signString)
        return JSONObject(params).toString().toRequestBody("application/json".toMediaType())
    }

    override fun loginByPhoneCode(
        phone: String,
        code: String,
        channel: String,
        imei: String,
        loginKind: Int,
        onError: (String) -> Unit
    ): Flow<Login> = flow {
        val requestBody = buildLoginBody(phone, code, channel, imei, loginKind)
        val response = client.loginByPhone(requestBody)
        // Only one of the two handlers runs for a given response: suspendOnSuccess for a
        // successful HTTP response, onFailure for an error or exception.
        response.suspendOnSuccess {
            val login = data.data
            // A server code other than 0, or a missing payload, goes to onError, and the flow then
            // completes without emitting anything.
            if (data.code == 0 && login != null) {
                emit(login)
            } else {
                onError(data.message)
            }
        }
        response.onFailure { onError("网络异常,请稍后再试") }
    }.flowOn(ioDispatcher)

    override fun loginByQq(
        qqOpenId: String,
        onError: (String) -> Unit
    ): Flow<BaseResultV1<Login>> = flow {
        val body = buildBindBody(1, "", "", "", "", qqOpenId, "", "")
        val response = client.loginByPhone(body)
        // The whole wrapper is emitted whatever its code, so the collector must check code and
        // data itself.
        response.suspendOnSuccess { emit(data) }
        response.onFailure { onError("网络异常,请稍后再试") }
    }.flowOn(ioDispatcher)

    override fun verifySmsCode(
        phone: String,
        smsCode: String,
        onError: (String) -> Unit
    ): Flow<Boolean> = flow {
        val postData = JSONObject()
        postData.put("phone", phone)
        postData.put("code", smsCode)
        // Uses the toRequestBody extension from json.request on the JSONObject itself, unlike the
        // other methods, which build the body from its string form.
        val body = postData.toRequestBody()

        val response = client.checkSmsCode(body)
        response.suspendOnSuccess {
            // Emits true only for code 0 and never emits false; a rejected code is reported
            // through onError from info instead.
            if (data.code == 0) {
                emit(true)
            } else {
                onError(data.info.toString())
            }
        }
        response.onFailure { onError("网络异常,请稍后再试") }
    }.flowOn(ioDispatcher)

    override fun loginByPhoneWithOpenIds(
        phone: String,
        code: String,
        wxOpenId: String,
        wxUnionId: String,
        qqOpenId: String,
        onError: (String) -> Unit
    ): Flow<BaseResultV1<Login>> = flow {
        // Type 2 with the phone, code and whichever open ids are non-empty, so a single call can
        // bind both WeChat and QQ.
        val body = buildBindBody(2, phone, code, wxOpenId, wxUnionId, qqOpenId, "", "")
        val response = client.loginByPhone(body)
        response.suspendOnSuccess { emit(data) }
        response.onFailure { onError("网络异常,请稍后再试") }
    }.flowOn(ioDispatcher)

    override fun loginByOneKey(
        oneKeyLoginToken: String,
        onError: (String) -> Unit
    ): Flow<Login> = flow {
        val channel = ChannelManager.getInstance().childChannel

        // This body carries only the token and channel, with no platform, imei or kind, unlike the
        // bodies from the builders.
        val postData = JSONObject()
        postData.put("chuanglan_token", oneKeyLoginToken)
        postData.put("channel", channel)
        val requestBody = postData.toString().toRequestBody("application/json".toMediaType())
        val response = client.loginByPhone(requestBody)
        response.suspendOnSuccess {
            val login = data.data
            if (data.code == 0 && login != null) {
                emit(login)
            } else {
                onError(data.message)
            }
        }
        // Here the failure text comes from the response's own message() rather than the fixed
        // network-error text the other methods use.
        response.onFailure { onError(message()) }
    }.flowOn(ioDispatcher)

    override fun sendSmsCode(
        phone: String,
        onError: (String) -> Unit
    ): Flow<BaseResultV1<Any>> = flow {
        val requestBody = buildSmsBody(phone)
        val response = client.sendSmsCode(requestBody)
        // The raw wrapper is emitted, so a server-side refusal to send reaches the collector as a
        // non-zero code and not through onError.
        response.suspendOnSuccess { emit(data) }
        response.onFailure { onError("网络异常,请稍后再试") }
    }.flowOn(ioDispatcher)

    override fun loginByWechat(
        wxOpenId: String,
        wxUnionId: String,
        onError: (String) -> Unit
    ): Flow<BaseResultV1<Login>> = flow {
        val body = buildBindBody(1, "", "", wxOpenId, wxUnionId, "", "", "")
        val response = client.loginByPhone(body)
        response.suspendOnSuccess { emit(data) }
        response.onFailure { onError("网络异常,请稍后再试") }
    }.flowOn(ioDispatcher)

    override fun loginWithAccounts(
        phone: String,
        wxOpenId: String,
        wxUnionId: String,
        qqOpenId: String,
        oneKeyLoginToken: String,
        onError: (String) -> Unit
    ): Flow<BaseResultV1<Login>> = flow {
        // No code is sent, and the one-key token goes into the last builder slot, which is written
        // as chuanglan_vtoken.
        val body = buildBindBody(
            2, phone, "", wxOpenId, wxUnionId, qqOpenId, "", oneKeyLoginToken
        )
        val response = client.loginByPhone(body)
        response.suspendOnSuccess { emit(data) }
        response.onFailure { onError("网络异常,请稍后再试") }
    }.flowOn(ioDispatcher)

}
