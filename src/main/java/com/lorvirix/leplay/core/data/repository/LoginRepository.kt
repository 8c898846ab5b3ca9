/*
 * Declares the login operations the data layer offers. These cover sending and checking an SMS
 * code, and signing in by phone code, WeChat IDs, QQ ID, a one-key token, or a phone bound to
 * third-party IDs. Every method is marked @WorkerThread, so it is meant to be called off the main
 * thread. Each returns a Flow of its result and also takes an onError callback that receives a
 * String message, so a caller both collects the flow and supplies that callback.
 */
package com.lorvirix.leplay.core.data.repository

import androidx.annotation.WorkerThread
import com.lorvirix.leplay.core.model.BaseResultV1
import com.lorvirix.leplay.core.model.login.Login
import kotlinx.coroutines.flow.Flow

/**
 * Result shapes differ. loginByPhoneCode and loginByOneKey emit a bare Login, and verifySmsCode
 * emits a Boolean. The WeChat, QQ, combined and phone-binding logins emit Login wrapped in
 * BaseResultV1, and sendSmsCode emits BaseResultV1<Any>, so callers unwrap each one accordingly.
 * The code passed to verifySmsCode, loginByPhoneCode or loginByPhoneWithOpenIds is the one
 * requested through sendSmsCode for the same phone.
 */
interface LoginRepository {
    /**
     * 用于发送登录验证码。
     *
     * @param phone 用户手机号码
     * @param onError 错误处理回调
     * @return 返回操作结果的 Flow
     */
    @WorkerThread
    fun sendSmsCode(phone: String, onError: (String) -> Unit):
            Flow<BaseResultV1<Any>>

    /**
     * 用于验证登录验证码。
     *
     * @param phone 用户手机号码
     * @param smsCode 用户输入的验证码
     * @param onError 错误处理回调
     * @return 返回操作结果布尔值的 Flow
     */
    @WorkerThread
    fun verifySmsCode(
        phone: String,
        smsCode: String,
        onError: (String) -> Unit
    ): Flow<Boolean>

    /**
     * 使用手机号码和验证码登录。
     *
     * @param phone 用户手机号码
     * @param code 验证码
     * @param channel 渠道标识
     * @param imei 设备唯一标识
     * @param loginKind 登录类型
     * @param onError 错误处理回调
     * @return 返回登录信息的 Flow
     */
    @WorkerThread
    fun loginByPhoneCode(
        phone: String,
        code: String,
        channel: String,
        imei: String,
        loginKind: Int,
        onError: (String) -> Unit
    ): Flow<Login>

    /**
     * 使用微信 OpenID 和 UnionID 登录。
     *
     * @param wxOpenId 微信 OpenID
     * @param wxUnionId 微信 UnionID
     * @param onError 错误处理回调
     * @return 返回登录结果的 Flow
     */
    @WorkerThread
    fun loginByWechat(
        wxOpenId: String,
        wxUnionId: String,
        onError: (String) -> Unit
    ): Flow<BaseResultV1<Login>>

    /**
     * 使用 QQ OpenID 登录。
     *
     * @param qqOpenId QQ OpenID
     * @param onError 错误处理回调
     * @return 返回登录结果的 Flow
     */
    @WorkerThread
    fun loginByQq(
        qqOpenId: String,
        onError: (String) -> Unit
    ): Flow<BaseResultV1<Login>>

    /**
     * 使用多个第三方账号登录。
     *
     * @param phone 用户手机号码
     * @param wxOpenId 微信 OpenID
     * @param wxUnionId 微信 UnionID
     * @param qqOpenId QQ OpenID
     * @param oneKeyLoginToken 一键登录令牌
     * @param onError 错误处理回调
     * @return 返回登录结果的 Flow
     */
    @WorkerThread
    fun loginWithAccounts(
        phone: String,
        wxOpenId: String,
        wxUnionId: String,
        qqOpenId: String,
        oneKeyLoginToken: String,
        onError: (String) -> Unit
    ): Flow<BaseResultV1<Login>>

    /**
     * 使用一键登录令牌登录。
     *
     * @param oneKeyLoginToken 一键登录令牌
     * @param onError 错误处理回调
     * @return 返回登录信息的 Flow
     */
    @WorkerThread
    fun loginByOneKey(
        oneKeyLoginToken: String,
        onError: (String) -> Unit
    ): Flow<Login>

    /**
     * 使用手机号和第三方账号绑定登录。
     *
     * @param phone 用户手机号码
     * @param code 验证码
     * @param wxOpenId 微信 OpenID
     * @param wxUnionId 微信 UnionID
     * @param qqOpenId QQ OpenID
     * @param onError 错误处理回调
     * @return 返回登录结果的 Flow
     */
    @WorkerThread
    fun loginByPhoneWithOpenIds(
        phone: String,
        code: String,
        wxOpenId: String,
        wxUnionId: String,
        qqOpenId: String,
        onError: (String) -> Unit
    ): Flow<BaseResultV1<Login>>
}
