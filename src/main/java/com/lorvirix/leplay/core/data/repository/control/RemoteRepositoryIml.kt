/*
 * Exposes keyboard, billing and whitelist calls to a remote API client as cold Flows, each built
 * lazily and run on the injected IO dispatcher. Most flows complete without emitting when a
 * response is not ApiResponse.Success, carries a nonzero code or has null data, so collectors see
 * an empty flow rather than an error. The billing paths read the current connection config,
 * register the "LogoutRemote" domain at port 11111 of its host, then fetch a connect id and use it
 * to request usage details. getKeyboardJson also subtracts the seconds of the usage span that fall
 * inside a fixed free window.
 */
package com.lorvirix.leplay.core.data.repository.control

import api.repository.LePlayRepository
import com.lorvirix.leplay.core.model.config.SessionInfo
import com.lorvirix.leplay.core.model.config.UseDetailData
import com.lorvirix.leplay.core.model.game.KeyboardCategory
import com.lorvirix.leplay.core.model.game.KeyboardInfo
import com.skydoves.sandwich.ApiResponse
import app.connect.dao.ConnectConfigDao
import json.request.toRequestBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.AppLogger
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.json.JSONObject
import app.core.model.TokenStore
import app.core.model.UserInfoStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class KeyboardRepositoryImpl(
    private val client: LePlayRepository,
    private val currentConnectConfigDao: ConnectConfigDao,
    private val ioDispatcher: CoroutineDispatcher,
) : KeyboardRepository {

    /**
     * Bounds of the free window as HH:mm:ss strings, parsed with the same pattern used for the
     * usage times in calculateFreeUseTime.
     */
    private val freeStartTime: String = "00:00:00"
    private val freeEndTime: String = "16:00:00"

    /**
     * 获取键盘分类
     */
    override fun getKeyboardCategories(): Flow<List<KeyboardCategory>> = flow {
        val userState = client.getKeyboardCategories()
        // A failed call ends the flow with no emission, so a collector waiting for a value gets
        // nothing.
        if (userState !is ApiResponse.Success) {
            return@flow
        }
        val baseResult = userState.data
        if (baseResult.code != 0) {
            return@flow
        }
        val data = baseResult.data ?: return@flow
        emit(data)
    }.flowOn(ioDispatcher)

    /**
     * 获取键盘列表
     */
    override fun getKeyboardsByCategory(categoryId: Int): Flow<List<KeyboardInfo>> = flow {
        val map = JSONObject()
        map.put("hot_key_id", categoryId)
        val req = map.toRequestBody()
        val userState = client.getKeyboardInfoList(req)
        if (userState !is ApiResponse.Success) {
            return@flow
        }
        val baseResult = userState.data
        // Null data and a nonzero code both end the flow silently, so the order of these two
        // checks does not change the outcome.
        val data = baseResult.data ?: return@flow
        if (baseResult.code != 0) {
            return@flow
        }
        emit(data)
    }.flowOn(ioDispatcher)

    override fun saveKeyboardConfig(
        categoryId: Int,
        keyboardConfig: String,
        keyboardName: String,
    ): Flow<Boolean> {
        return flow {
            val map = JSONObject()
            map.put("hotkey_id", categoryId)
            map.put("hotkey_name", keyboardName)
            map.put("keyboard", keyboardConfig)
            val req = map.toRequestBody()
            val userState = client.uploadHotKey(req)
            // A failed response gives null here, so this flow always emits exactly one Boolean:
            // true only when the server code is 0.
            val baseResult = (userState as? ApiResponse.Success)?.data
            val success = baseResult?.code == 0
            emit(success)
        }.flowOn(ioDispatcher)
    }

    /**
     * 获取用户扣费时间
     */
    override fun getKeyboardJson(): Flow<JSONObject> = flow {
        val serverTimeApi = (client.getServerTimestamp() as? ApiResponse.Success)?.data
        var serverTimestamp = serverTimeApi?.data?.time
        // A missing server time falls back to the device clock in milliseconds, so the calculation
        // below always gets a timestamp.
        if (serverTimestamp.isNullOrEmpty()) {
            serverTimestamp = System.currentTimeMillis().toString()
        }
        val userInfo = UserInfoStore.getUserInfo()
        val phoneNum = userInfo?.userId ?: ""
        val config = currentConnectConfigDao.getCurrentConfig()
        val host = config?.irdcWsAddress?.takeIf { it.isNotEmpty() } ?: return@flow
        // irdcWsAddress is treated as "host:port", and only the part before the first colon is
        // used as the IP.
        val ip = host.split(":").first().takeIf { it.isNotEmpty() } ?: return@flow
        // The domain is registered before getSessionStr and getUseDetail run, so it is in place
        // when the session and usage requests are made.
        RetrofitUrlManager.getInstance().putDomain("LogoutRemote", "http://$ip:11111")
        // 创建请求参数
        val json = JSONObject().apply {
            put("hostname", phoneNum)
            put("token", TokenStore.getToken())
            put("is_cloud_game", true)
        }
        val testsejson = json.toRequestBody()
        // The session response's message is used as the connect id, and without it no usage
        // request is made.
        val connectId =
            (client.getSessionStr(testsejson) as? ApiResponse.Success<SessionInfo?>)?.data?.message
        if (connectId.isNullOrEmpty()) return@flow

        val json1 = JSONObject().apply {
            put("connect_id", connectId)
        }
        val url1 = json1.toRequestBody()
        val baseResult =
            (client.getUseDetail(url1) as? ApiResponse.Success)?.data ?: return@flow
        if (baseResult.code != 0) return@flow
        val response = baseResult.data ?: return@flow
        val useTimeValue = response.timeValue
        val chargebackTime = calculateRemainingTime(
            serverTimestamp.toLong(),
            useTimeValue
        )
        // When free time was subtracted and userCharge2IsUseCoin is 1, the full usage is reported
        // as chargebackTime. Otherwise the reduced value is reported.
        if (chargebackTime != useTimeValue && response.userCharge2IsUseCoin == 1) { // 畅玩时间
            val map = JSONObject().apply {
                put("chargebackTime", useTimeValue)
                put("useTimeValue", useTimeValue)
            }
            emit(map)
        } else {
            val map = JSONObject().apply {
                put("chargebackTime", chargebackTime)
                put("useTimeValue", useTimeValue)
            }
            emit(map)
        }
    }.flowOn(ioDispatcher)

    /**
     * 计算当前使用时间
     */
    private fun calculateRemainingTime(currentServerTimestamp: Long, useTimeValue: Long): Long {
        // Reduces the usage span to times of day in the default time zone, so the dates are
        // dropped. The span starts useTimeValue seconds before the server time. For example, 7200
        // s ending at 17:00:00 starts at 15:00:00, which overlaps the free window from 15:00 to
        // 16:00. That gives 3600 s free and returns 3600.
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val currentTime = timeFormat.format(Date(currentServerTimestamp))
        val endTime = timeFormat.format(Date(currentServerTimestamp - useTimeValue * 1000))
        // Note the argument order: the start of the usage span is passed as startTime and the
        // current time as endTime.
        val freeUseTime = calculateFreeUseTime(freeStartTime, freeEndTime, endTime, currentTime)
        val leftTimeValue = useTimeValue - freeUseTime
        AppLogger.log("useTimeValue: $useTimeValue freeUseTime: $freeUseTime useTimeValue - freeUseTime: $leftTimeValue")
        return leftTimeValue
    }

    /**
     * 计算畅玩时间
     */
    private fun calculateFreeUseTime(
        start: String,
        end: String,
        startTime: String,
        endTime: String,
    ): Int {
        AppLogger.log("calculateFreeUseTime start: $start end: $end startTime: $startTime endTime: $endTime")
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val startTimeTmp = timeFormat.parse(start)
        val endTimeTmp = timeFormat.parse(end)
        val startTimeParam = timeFormat.parse(startTime)

        // 如果上次停止时间大于本次开始时间，则认为是第二天
        var lastTmp = timeFormat.parse(endTime)
        // A span whose start is later than its end crossed midnight, so the end is moved to the
        // next day. For example, 23:00 to 01:00 becomes 23:00 to 01:00 of the following day.
        if (startTimeParam.after(lastTmp)) {
            val calendar = Calendar.getInstance()
            calendar.time = lastTmp
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            lastTmp = calendar.time
        }
        // The span overlaps the window only if it starts before the window ends and ends after the
        // window starts. The overlap is then clamped to the later start and the earlier end.
        if (startTimeParam.before(endTimeTmp) && lastTmp.after(startTimeTmp)) {
            val start = if (startTimeParam.before(startTimeTmp)) startTimeTmp else startTimeParam
            val end = if (lastTmp.after(endTimeTmp)) endTimeTmp else lastTmp
            // The difference is in milliseconds and is divided by 1000 to give whole seconds.
            return ((end.time - start.time) / 1000).toInt()
        }
        return 0
    }

    override fun isKeyboardUploaded(): Flow<Boolean> {
        return flow {
            val userInfo = UserInfoStore.getUserInfo()
            // The whitelist check is keyed by the phone number, which is sent as an empty string
            // when no user is stored.
            val phoneNum = userInfo?.phone ?: ""
            // 创建请求参数
            val json = JSONObject().apply {
                put("phone", phoneNum)
            }
            val request = json.toRequestBody()
            val response = client.checkUserExistsWhite(request)
            // A failed call emits nothing. A success emits false for empty data, otherwise the
            // "exists" field parsed from the data's string form.
            if (response is ApiResponse.Success) {
                val data = response.data.data?.toString()
                val exists = if (data.isNullOrEmpty()) {
                    false
                } else {
                    JSONObject(data).getBoolean("exists")
                }
                emit(exists)
            }
        }.flowOn(ioDispatcher)
    }

    /**
     * Follows the same host, domain and connect-id steps as getKeyboardJson, but emits the raw
     * UseDetailData without any free-time adjustment.
     */
    override fun getUseDetail(): Flow<UseDetailData> {
        return flow {
            val userInfo = UserInfoStore.getUserInfo()
            val userId = userInfo?.userId ?: ""
            val loginIP = currentConnectConfigDao.getCurrentConfig()?.irdcWsAddress ?: ""
            if (loginIP.isEmpty()) return@flow
            val ip = loginIP.split(":").first()
            // An address beginning with a colon gives an empty IP, and the flow ends before the
            // domain is set.
            if (ip.isEmpty()) return@flow
            RetrofitUrlManager.getInstance().putDomain("LogoutRemote", "http://$ip:11111")
            //获取cid
            val jsonParams = JSONObject().apply {
                put("hostname", userId)
                put("token", TokenStore.getToken())
                put("is_cloud_game", true)
            }
            val sessionResponse =
                client.getSessionStr(jsonParams.toRequestBody()) as? ApiResponse.Success<SessionInfo?>
            val connectId = sessionResponse?.data?.message
            if (connectId.isNullOrEmpty()) return@flow
            val cidJson = JSONObject().apply {
                put("connect_id", connectId)
            }
            val response = client.getUseDetail(cidJson.toRequestBody())
            if (response is ApiResponse.Success) {
                // The flow emits only when the code is 0 and data is present. Otherwise it
                // completes empty.
                response.data?.takeIf { it.code == 0 }?.data?.let { emit(it) }
            }
        }.flowOn(ioDispatcher)
    }
}
