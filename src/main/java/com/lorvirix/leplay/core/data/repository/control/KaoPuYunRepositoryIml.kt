/*
 * Implements KaoPuYunRepository by reading the current connection config from the DAO, sending
 * control messages through the server room manager, and looking up the channel id over the LePlay
 * API. Each getter reads getCurrentConfig() again on every call. getConfigId,
 * getKeyboardConfigPath and the channel-id flow need a current config and throw without one, while
 * session and token fall back to empty strings. The channel-id lookup is a cold flow run on
 * ioDispatcher that reports problems through onError instead of throwing.
 */
package com.lorvirix.leplay.core.data.repository.control

import app.core.model.UserInfoStore
import api.repository.LePlayRepository
import com.blankj.utilcode.util.PathUtils
import com.lorvirix.leplay.core.model.config.MachineDataBean
import com.lorvirix.leplay.core.model.config.ServerListBean
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.message
import app.cloud.CloudType
import app.connect.dao.ConnectConfigDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import app.protocol.MessageBuilder
import json.request.toRequestBody
import app.room.ServerRoomManager
import java.io.File

class KaoPuYunRepositoryImpl(
    private val currentConnectConfigDao: ConnectConfigDao,
    private val serverRoomManage: ServerRoomManager,
    private val client: LePlayRepository,
    private val ioDispatcher: CoroutineDispatcher
) : KaoPuYunRepository {
    /**
     * True only when a current config exists and its platformType is KAO_PU_PLAYER_CLOUD_GAME; a
     * null config gives false.
     */
    override fun isKaoPuCloudOpen(): Boolean {
        return currentConnectConfigDao.getCurrentConfig()?.platformType == CloudType.KAO_PU_PLAYER_CLOUD_GAME
    }

    override fun reportLogLevel(level: Int) {
        // The level goes to MessageBuilder.buildChangeBitrate and the built message is sent
        // through the server room.
        serverRoomManage.sendMessage(MessageBuilder.buildChangeBitrate(level))
    }


    override fun reportDuration(duration: Int) {
      // The Int duration is widened to Long for buildHangup before sending.
      serverRoomManage.sendMessage(MessageBuilder.buildHangup(duration.toLong()))
    }

    override fun getConfigId(): Int {
        // The !! throws NullPointerException when there is no current config, so callers need one
        // set first.
        return currentConnectConfigDao.getCurrentConfig()!!.serverConfigId
    }

    override fun getKaoPuSession(): String {
        // Empty string when the config or its kaoPuExtra is null; getKaoPuToken follows the same
        // rule.
        return currentConnectConfigDao.getCurrentConfig()?.kaoPuExtra?.kaoPuSession ?:""
    }

    override fun getKeyboardConfigPath(): String {
        // With no user, the literal "not_fond" becomes the folder name, so all such configs share
        // one directory.
        val userId = UserInfoStore.getUserInfo()?.userId ?: "not_fond"
        val configId = currentConnectConfigDao.getCurrentConfig()!!.serverConfigId
        // E.g. userId "42" and configId 7 give <internal app data>/customKeyboard/42/7.cfg.
        return "${PathUtils.getInternalAppDataPath()}${File.separator}customKeyboard${File.separator}${userId}${File.separator}$configId.cfg"
    }
    override fun getKaoPuToken(): String {
        return currentConnectConfigDao.getCurrentConfig()?.kaoPuExtra?.kaoPuToken ?:""
    }

    override fun getKaoPuYunChannelId(onError: (String) -> Unit): Flow<String> {
        // Nothing runs until collected; the config is read at collection time, and its !! throws
        // inside the flow if none exists.
        return flow {
            val roomId = currentConnectConfigDao.getCurrentConfig()!!.serverRoomId
            val obj = JSONObject()
            obj.put("dev_type","android")
            obj.put("type",1)
            obj.put("platform","android")
            // A roomId of 0 leaves the key out of the request.
            if (roomId != 0) {
                obj.put("roomId",roomId)
            }
            val response = client.getMachineList(obj.toRequestBody())
            if (response is ApiResponse.Success) {
                val data = response.data
                if (data.code == 0) {
                    // Channel id of the first room of the first machine
                    val id = data.data
                        ?.firstOrNull()
                        ?.roomList
                        ?.firstOrNull()
                        ?.kaoPuYunChannelId
                    // Emits at most once; a null or empty id goes to onError and the flow
                    // completes without a value.
                    if (!id.isNullOrEmpty()){
                        emit(id)
                    } else{
                        onError("not fond kaoPuYun channelId")
                    }
                }  else{
                    // A nonzero response code is reported with the same message as a missing id.
                    onError("not fond kaoPuYun channelId")
                }
            }
            if (response is ApiResponse.Failure) {
                // A failure is handed to onError with its message text and is not thrown.
                onError(response.message())
            }
        }.flowOn(ioDispatcher)
    }

}
