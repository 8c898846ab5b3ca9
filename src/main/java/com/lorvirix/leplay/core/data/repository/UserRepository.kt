package com.lorvirix.leplay.core.data.repository

import androidx.annotation.WorkerThread

import com.lorvirix.leplay.core.model.config.QQGroupConfig
import com.lorvirix.leplay.core.model.config.UpdateInfo
import com.lorvirix.leplay.core.model.pay.PayDto
import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean
import com.lorvirix.leplay.core.model.pay.PayOrderInfo
import com.lorvirix.leplay.core.model.user.PreventIndulgeInfo
import com.lorvirix.leplay.core.model.user.SystemMessage
import com.lorvirix.leplay.core.model.user.UserInfo

import kotlinx.coroutines.flow.Flow

import org.json.JSONObject

/**
 * 用户仓库接口
 *
 */
interface UserRepository {

    /**
     * 检查用户登录状态
     *
     * @return 包含登录状态的 Flow
     */
    @WorkerThread
    fun isLoggedIn(): Flow<Boolean>

    /**
     * 获取系统消息
     *
     * @return 包含系统消息列表的 Flow
     */
    @WorkerThread
    fun getSystemMessages(): Flow<List<SystemMessage>>

    /**
     * 检查防沉迷信息
     *
     * @return 包含防沉迷信息的 Flow
     */
    @WorkerThread
    fun checkUserAuthentication(onFailure: (String) -> Unit = {}): Flow<PreventIndulgeInfo>

    /**
     * 检查用户是否已签署协议
     *
     * @return 包含签署状态的Flow
     */
    @WorkerThread
    fun isAgreementSigned(): Flow<Boolean>

    /**
     * 获取客服的QQ群信息
     *
     * @return 包含QQ群信息的Flow
     */
    @WorkerThread
    fun getQQGroupConfig(): Flow<QQGroupConfig>

    /**
     * 检查用户是否已实名
     *
     * @return 包含实名状态的Flow
     */
    @WorkerThread
    fun isRealNameVerified(onError: (String) -> Unit): Flow<Boolean>

    /**
     * 实名认证
     *
     * @param name 实名
     * @param idCard 身份证号码
     * @return 包含实名状态的Flow
     */
    @WorkerThread
    fun verifyRealName(
        name: String,
        idCard: String,
        onError: (String) -> Unit,
    ): Flow<Boolean>

    /**
     * 获取用户的支付入口模块状态
     *
     * @param positionId 支付入口模版ID
     * @return 支付入口模块状态
     */
    @WorkerThread
    suspend fun getPayPositionStatus(positionId: Int): Int

    /**
     * 获取支付入口信息
     *
     * @param payEntrancePosition 支付模块
     * @return 包含入口具体信息的Flow
     */
    @WorkerThread
    fun getPayEntrance(payEntrancePosition: Int): Flow<PayEntranceAppBean>

    /**
     * 使用 Token 登录
     *
     * @param token 登录 Token
     * @param onError 错误回调
     * @return 包含用户信息的 Flow
     */
    @WorkerThread
    fun loginWithToken(
        token: String,
        onError: (String) -> Unit,
    ): Flow<UserInfo>

    /**
     * 应用内支付
     *
     * @param paramsInfo 支付参数 JSONObject
     * @return 包含支付信息的 Flow
     */
    @WorkerThread
    fun appPay(
        paramsInfo: JSONObject,
        onError: (String) -> Unit,
    ): Flow<PayDto>

    /**
     * 获取支付订单信息
     *
     * @param orderNumber 订单号
     * @return 包含订单信息的 Flow
     */
    @WorkerThread
    fun getPayOrderInfo(
        orderNumber: String,
        onError: (String) -> Unit,
    ): Flow<PayOrderInfo>

    /**
     * 更新用户设置
     *
     * @return 包含更新结果的 Flow
     */
    @WorkerThread
    fun updateUserSetting(operate: Int): Flow<Int>

    /**
     * 获取更新的应用信息
     *
     * @return 包含更新信息的Flow
     */
    @WorkerThread
    fun getAppList(): Flow<UpdateInfo>

    /**
     * 兑换码
     *
     * @param redemptionCode 兑换码
     * @return 消息
     */
    @WorkerThread
    fun redeemCode(
        redemptionCode: String,
        onError: (String) -> Unit,
    ): Flow<String>
}
