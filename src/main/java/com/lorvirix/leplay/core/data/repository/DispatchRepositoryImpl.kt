/*
 * Fetches a dispatch entry from the LePlay API, then stores it as the current connection config
 * and asks the dispatch center manager to connect. getDispatchList posts a one-item JSON page
 * request and emits at most one Dispatch, reporting an empty result or a failed response through
 * onError instead of throwing. connectDispatch saves the config before calling connect(), and
 * sendDispatchMessage passes raw text to the same manager. Database and network work runs on the
 * injected IO dispatcher.
 */
package com.lorvirix.leplay.core.data.repository

import app.connect.dao.ConnectConfigDao
import app.core.entity.CurrentConnectConfigEntity
import app.core.entity.toDispatchEntity
import app.core.query.DispatchCenterManager
import api.repository.LePlayRepository
import com.lorvirix.leplay.core.model.dispatch.Dispatch
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.message
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.cloud.CloudType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class QueueRepositoryImpl(
    private val client: LePlayRepository,
    private val currentConnectConfigDao: ConnectConfigDao,
    private val disPatchCenterManage: DispatchCenterManager,
    private val ioDispatcher: CoroutineDispatcher
) : DispatchRepository {

    override suspend fun connectDispatch(gameId: Int, dispatch: Dispatch) {
        withContext(ioDispatcher) {
            // Both calls run in sequence here, so connect() starts only after saveConfig has
            // returned.
            insertCurrentConnectConfig(gameId, dispatch)
            disPatchCenterManage.connect()
        }
    }

    private suspend fun insertCurrentConnectConfig(gameId: Int, dispatch: Dispatch) {
        withContext(ioDispatcher) {
            val dispatchAddressEntity = dispatch.toDispatchEntity()
            val connectConfigEntity = CurrentConnectConfigEntity().apply {
                this.gameId = gameId
                this.isReconnect = false
                this.dispatchAddress = dispatchAddressEntity
                this.platformType = CloudType.DIS_PATCH_CENTER
                // Each config saved here starts fresh, with isReconnect false and queueIndex 1.
                this.queueIndex = 1
            }
            currentConnectConfigDao.saveConfig(connectConfigEntity)

        }
    }

    override fun getDispatchList(onError: (message: String) -> Unit): Flow<Dispatch> = flow {
        val jsonObj = JSONObject()
        // Page 1 with one item per page, so at most the first entry of the list is used.
        jsonObj.put("index", 1)                   // 页码
        jsonObj.put("num", 1)// 每页条数
        jsonObj.put("status", 1)

        val jsonString = jsonObj.toString()
        val requestPack = jsonString.toRequestBody(
            "application/json".toMediaTypeOrNull()
        )
        val response = client.getDispatchList(requestPack)
        if (response is ApiResponse.Success) {
            // Null data, a null list or an empty list all lead to onError rather than an emission.
            val dispatch = response.data.data?.list?.firstOrNull()
            if (dispatch != null) {
                val dispatchAddressEntity = dispatch.toDispatchEntity()
                CurrentConnectConfigEntity().apply {
                    this.dispatchAddress = dispatchAddressEntity
                }

                emit(dispatch)
            } else
                onError.invoke("not fond dispatch")
        }
        // Failure covers both error and exception responses, and message() turns either one into
        // text for onError.
        if (response is ApiResponse.Failure) {
            onError.invoke(response.message())
        }
    }.flowOn(ioDispatcher)


    override fun sendDispatchMessage(dispatchMessage: String) {
        disPatchCenterManage.sendMessage(dispatchMessage)
    }
}
