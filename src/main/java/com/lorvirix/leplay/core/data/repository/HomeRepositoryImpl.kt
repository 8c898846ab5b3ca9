/*
 * Loads home-screen data for the current channel and user tier and exposes it as cold flows that
 * run on the injected dispatcher. Each flow first emits a result decoded from JSON cached in
 * SPUtils, then calls the LePlayRepository client, emits the fresh result and overwrites the
 * cache, so a collector may see up to two emissions. Failures go to the caller's onError callback
 * instead of ending the flow with an exception. For position 0, device records are merged with pay
 * entrances that are fetched concurrently, then grouped by module, sorted and flattened into
 * HomeModuleItem rows.
 */
package com.lorvirix.leplay.core.data.repository

import api.repository.LePlayRepository
import user.badge.MineRedBadgeStatus
import com.blankj.utilcode.util.SPUtils
import com.lorvirix.leplay.core.model.SpareadList
import com.lorvirix.leplay.core.model.SpareadModule
import com.lorvirix.leplay.core.model.SpareadRecord
import com.lorvirix.leplay.core.model.SpareadRecords
import com.lorvirix.leplay.core.model.config.JPushMsgCount
import com.lorvirix.leplay.core.model.config.TaskCenterOperate
import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.getOrNull
import com.skydoves.sandwich.message
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.obvatra.channel.ChannelManager
import app.home.HomeGameData
import app.home.HomeModuleItem
import json.request.toRequestBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.core.model.TokenStore
import app.core.model.UserInfoStore

/**
 * Holds no state of its own; shared data lives in SPUtils, UserInfoStore, TokenStore and
 * ChannelManager.
 */
class HomeRepositoryImpl(
    private val client: LePlayRepository,
    private val ioDispatcher: CoroutineDispatcher
) : SpareadRepository {

    override fun getSpareads(onError: (String) -> Unit): Flow<List<SpareadList.Sparead>> {
        return flow {
            val moshi = Moshi.Builder().build()
            val type = Types.newParameterizedType(
                MutableList::class.java,
                SpareadList.Sparead::class.java
            )
            val adapterList = moshi.adapter<List<SpareadList.Sparead>>(type)
            // The cached list is emitted before the network call, so the screen can show it first;
            // if there is no cache and the request fails, nothing is emitted and only onError
            // runs.
            val templateData = SPUtils.getInstance().getString("cache_sparead_list")
            if (!templateData.isNullOrEmpty()) {
                adapterList.fromJson(templateData)?.let { list -> emit(list) }
            }
            val channel = ChannelManager.getInstance().childChannel
            val response = client.getSpreadList(
                channel,
                UserInfoStore.userInfo?.vipLabel ?: "normal"
            )
            if (response is ApiResponse.Success) {
                if (response.data.code == 0 && response.data.data != null) {
                    // The cache is rewritten only after a successful code 0 response, so a failed
                    // request leaves the previous cache in place.
                    val spareads = (response.data.data as SpareadList?)?.spareads ?: emptyList()
                    emit(spareads)
                    SPUtils.getInstance().put(
                        "cache_sparead_list", adapterList.toJson(spareads)
                    )
                } else {
                    onError.invoke(response.data.message)
                }
            } else if (response is ApiResponse.Failure) {
                onError.invoke(response.message())
            }

        }.flowOn(ioDispatcher)
    }

    override fun getSpareadDevices(
        spareadId: Int,
        position: Int,
        onError: (String) -> Unit
    ): Flow<List<HomeModuleItem>> {
        return flow {

            // Only position 0 prepends pay entrances; any other position gets an empty list, so
            // flattenResults attaches no entrances there.
            val resultList = if (position == 0){
                getHomeDataList()
            } else {
                mutableListOf()
            }

            val moshi = Moshi.Builder().build()
            val type =
                Types.newParameterizedType(
                    MutableList::class.java,
                    SpareadRecords::class.java
                )

            val adapter = moshi.adapter<List<SpareadRecords>>(type)
            // The cache key includes spareadId, so each id keeps its own record list.
            val templateData = SPUtils.getInstance().getString("cache_sparead_record_list_" + spareadId)

            if (!templateData.isNullOrEmpty()) {
                adapter.fromJson(templateData)?.let { list ->
                    emit(
                        flattenResults(
                            groupRecordsByModule(list),
                            resultList
                        )
                    )
                }
            }

            val response = client.getSpreadRecords(
                buildSpareadBody(spareadId)
            )

            if (response is ApiResponse.Success) {
                if (response.data.code == 0) {
                    val recordList: MutableList<SpareadRecords> = mutableListOf()
                    val record = response.data.data as SpareadRecord?
                    record?.spareadRecords?.forEach {
                        // A record with no module is passed to isBannerType as type 0; only
                        // records that pass this check are emitted and cached.
                        if (HomeModuleItem.isBannerType(it.spareadModel?.moduleType ?: 0)) {
                            recordList.add(it)
                        }
                    }
                    emit(
                        flattenResults(
                            groupRecordsByModule(recordList), resultList
                        )
                    )
                    // The cache holds the filtered records, not the raw response, so the next
                    // cached emission matches this one.
                    SPUtils.getInstance().put(
                        "cache_sparead_record_list_" + spareadId, adapter.toJson(recordList)
                    )
                } else {
                    onError.invoke(response.data.message)
                }
            } else if (response is ApiResponse.Failure) {
                onError.invoke(response.message())
            }
        }.flowOn(ioDispatcher)
    }

    override fun getSpareadStatus(): Flow<MineRedBadgeStatus> {
        return flow {
            // Both flags start false; without a token this default is emitted and neither request
            // is made.
            val redBage = MineRedBadgeStatus(false, false)
            val token = TokenStore.token
            if (token.isNullOrEmpty()) {
                emit(redBage)
                return@flow
            }
            val jsonObject = JSONObject()
            jsonObject.put("operate", 1)
            val requestBody = jsonObject.toRequestBody()
            val response = client.getTaskCenterOperate(
                requestBody
            )
            // Elvis binds tighter than !=, so this reads (isFinish ?: 0) != 1: a failed call gives
            // 0, so the flag is true, and only isFinish 1 clears it.
            redBage.taskCenter =
                (response.getOrNull()?.data as TaskCenterOperate?)?.isFinish ?: 0 != 1
            val msgCountResponse = client.getJPushMsgCount()
            // Here a failed call gives 0, which is not greater than 0, so the flag is false; the
            // two requests run one after the other.
            redBage.systemMessage =
                (msgCountResponse.getOrNull()?.data as JPushMsgCount?)?.noReadCount ?: 0 > 0

            emit(redBage)
        }.flowOn(ioDispatcher)
    }

    /**
     * Returns null when there is no user info or when the request fails, since getOrNull drops the
     * failure.
     */
    suspend fun getPayEntranceApp(payEntrancePosition: Int): PayEntranceAppBean? {
        val userInfoStore = UserInfoStore.userInfo ?: return null
        val userType = userInfoStore.userType.toString()
        val channelId = ChannelManager.getInstance().childChannel
        // freeTime is checked first, so freeTime 5 with vipTime 10 gives "3"; "1" only when both
        // are 0 or less.
        val userKind = if (userInfoStore.freeTime >0) {
            "3"
        }else if (userInfoStore.vipTime > 0) {
            "2"
        }else{
            "1"
        }
        val jsonObject = JSONObject()
        jsonObject.put("position", payEntrancePosition)
        jsonObject.put("user_type", userType)
        jsonObject.put("channel_id", channelId)
        jsonObject.put("user_kind", userKind.toString())
        jsonObject.put("platform", "android")
        val result = client.getPayEntrance(jsonObject.toRequestBody()).getOrNull()
            ?.data as PayEntranceAppBean?
        return result
    }

    private suspend fun getHomeDataList(): List<PayEntranceAppBean> {
        val homeData: MutableList<PayEntranceAppBean> =
            mutableListOf() // Initialize with an empty list
        // The three requests run concurrently, but the awaits and adds below happen in sequence,
        // so the list is not mutated from several coroutines.
        return withContext(Dispatchers.IO) {
            val entranceDeferred1 = async { getPayEntranceApp(48) }
            val entranceDeferred2 = async { getPayEntranceApp(49) }
            val entranceDeferred3 = async { getPayEntranceApp(50) }

            // Await the result of each deferred call
            val entrance1 = entranceDeferred1.await()
            val entrance2 = entranceDeferred2.await()
            val entrance3 = entranceDeferred3.await()

            // Add results to the list if they are not null
            entrance1?.let { homeData.add(it) }
            // Order in the result follows positions 48, 49, 50 whatever order the calls finish in;
            // null entries are dropped, so the list holds zero to three items.
            entrance2?.let { homeData.add(it) }
            entrance3?.let { homeData.add(it) }

            return@withContext homeData
        }
    }

    private fun buildSpareadBody(spareadId: Int): RequestBody {
        return JSONObject().apply {
            // The request asks for page 0 with count 1000, so only records within that one page
            // are loaded.
            put("count", 1000)
            put("page", 0)
            put("sparead_id", spareadId)
            put("platform_android", 1)
            // Same tier value and "normal" fallback as getSpreadList uses.
            put("user_kind", UserInfoStore.userInfo?.vipLabel ?: "normal")
        }.toString().toRequestBody("application/json".toMediaTypeOrNull())
    }

    /**
     * Records whose module is null are dropped; grouping depends on how SpareadModule implements
     * equals and hashCode.
     */
    private fun groupRecordsByModule(spareadRecords: List<SpareadRecords>): ArrayList<HomeGameData> {
        val map = HashMap<SpareadModule, List<SpareadRecords>>()
        spareadRecords.forEach {
            it.spareadModel?.let { module ->
                if (map[module] == null) {
                    map[module] = mutableListOf(it)
                } else {
                    // 模块类型为9的特殊处理
                    if (module.moduleType == 9 && (map[module]?.size ?: 0) >= 6) {
                        // 跳过这个元素
                    } else {
                        // Appending preserves input order within each module.
                        map[module] = map[module]!! + it
                    }
                }
            }
        }

        // 将结果转换为ArrayList<HomeGameData>
        val result = ArrayList<HomeGameData>()
        // Example: index 3 sorts before index 1; with equal index 2, moduleType 1 sorts before
        // moduleType 4; a null index counts as 0.
        map.toSortedMap(
            compareByDescending<SpareadModule> { it.index ?: 0 }  // 首先按index从大到小排序
                .thenBy { it.moduleType ?: 0 }  // 如果index相等，按moduleType从小到大排序
                .thenBy { it.id }  // 如果moduleType也相等，按id从小到大排序
        ).forEach { (module, records) ->
            result += HomeGameData(module, records)
        }
        return result
    }



    /**
     * Turns each group into rows in the sorted group order; pay entrances appear only on rows for
     * type 8 modules.
     */
    private fun flattenResults(
        result: List<HomeGameData>,
        payEntranceAppBeans: List<PayEntranceAppBean>
    ): List<HomeModuleItem> {
        val data = mutableListOf<HomeModuleItem>()
        result.forEach {
            val moduleType = it.spareadModule.moduleType
            val moduleTypeBool =
                moduleType == 10 || moduleType == 11

            // 类型8的模块只添加带支付入口的一项
            if (moduleType == 8) {
                // Type 8 gets one row with all its records and all pay entrances, and no
                // section-title row.
                data += HomeModuleItem(
                    spareadRecords = it.spareadRecords.toMutableList(),
                    payEntranceAppBean = payEntranceAppBeans.toMutableList(),
                    moduleType = it.spareadModule.moduleType
                )
                return@forEach
            }

            // 添加模块
            data += HomeModuleItem(sectionTitle = it.spareadModule)

            // Types 10 and 11 get a title row plus one row holding every record, so 3 records give
            // 2 rows.
            if (moduleTypeBool) {
                data += HomeModuleItem(
                    spareadRecords = it.spareadRecords.toMutableList(),
                    moduleType = it.spareadModule.moduleType
                )
            } else {
                // Other types get a title row plus one row per record, so a module with 3 records
                // gives 4 rows.
                data += it.spareadRecords.map { record ->
                    HomeModuleItem(
                        spareadRecord = record,
                        moduleType = it.spareadModule.moduleType
                    )
                }
            }
        }

        // Returns a read-only copy so callers cannot add to the working list.
        return data.toList()
    }

}
