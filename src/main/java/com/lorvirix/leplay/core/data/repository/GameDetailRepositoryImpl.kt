/*
 * Wraps the remote game API for the game screens, turning each call's ApiResponse into either a
 * cold Flow or a suspend side effect. Failures are mostly reported through onError callbacks
 * rather than thrown. When a callback fires, the flow usually just completes without emitting.
 * Several operations share the same chain: read the cloud reconnect state, look up machines for
 * its room, then pick the server whose configId matches. In recordGameLaunch and clearGameCache, a
 * match is saved through ConnectConfigDao before ServerRoomManager.reconnect is called on the main
 * thread.
 */
package com.lorvirix.leplay.core.data.repository

import api.repository.LePlayRepository
import com.lorvirix.leplay.core.model.BaseResultV2
import com.lorvirix.leplay.core.model.Game
import com.lorvirix.leplay.core.model.config.MachineDataBean
import com.lorvirix.leplay.core.model.config.ServerListBean
import com.lorvirix.leplay.core.model.dispatch.CloudGameReconnectState
import com.lorvirix.leplay.core.model.dispatch.LogoutRemoteBean
import com.lorvirix.leplay.core.model.game.GameType
import com.lorvirix.leplay.core.model.game.PlayTopGame
import com.lorvirix.leplay.core.model.game.VersionInfoBean
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.getOrNull
import com.skydoves.sandwich.message
import com.skydoves.sandwich.onFailure
import com.skydoves.sandwich.onSuccess
import com.skydoves.sandwich.suspendOnFailure
import com.skydoves.sandwich.suspendOnSuccess
import com.obvatra.channel.ChannelManager
import app.connect.dao.ConnectConfigDao
import app.core.entity.CurrentConnectConfigEntity
import app.core.entity.applyReconnectState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import logging.AppLogger
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import json.request.toRequestBody
import app.room.ServerRoomManager
import app.core.model.TokenStore
import app.core.model.UserInfoStore

/**
 * 游戏数据仓库实现
 */
class GameRepositoryImpl (
  private val client: LePlayRepository,
  private val configDao: ConnectConfigDao,
  private val serverRoomManage: ServerRoomManager,
  private val ioDispatcher: CoroutineDispatcher
) : GameRepository {

  /**
   * Emits at most one state. A non-zero code or null payload, as well as a transport failure, goes
   * to onError and the flow completes with nothing emitted.
   */
  override fun observeReconnectState(onError: (String) -> Unit): Flow<CloudGameReconnectState> =
    flow {
      getCloudGameReconnectState2().let { response ->
        response.suspendOnSuccess {
          val resultData = data

          if (resultData.code != 0 || resultData.data == null) {
            onError(resultData.message)
          } else emit(resultData.data!!)
        }
        response.suspendOnFailure {
          onError(message())
        }
      }
    }.flowOn(ioDispatcher)

  /**
   * Reports the current game as an "often game" for the user, and the outcome is only logged. It
   * requires a current config in the DAO; a null config throws at the !! dereference.
   */
  override suspend fun refreshGameData() {
    withContext(ioDispatcher) {
      // With no logged-in user, an empty userId is sent rather than skipping the call.
      val userId = UserInfoStore.userInfo?.userId ?: ""
      val channel = configDao.getCurrentConfig()!!.gameId

      client.addOftenGame(userId, channel, "", "no_account_path", 1).let { resultData ->
        resultData.onSuccess {
          if (data.code == 0){
            AppLogger.d("add often game success")
          }else{
            AppLogger.d("add often game failed ${data.message}")
          }
        }
        resultData.onFailure {
          AppLogger.d("add often game failed ${message()}")
        }
      }
    }
  }

  /**
   * A non-zero code or null list is silently dropped with no onError call; only transport failures
   * reach the callback.
   */
  override fun getGameTypes(onError: (String) -> Unit): Flow<List<GameType>> =
    flow {
      client.getGameTypes(ChannelManager.getInstance().childChannel).let { results ->
        results.suspendOnSuccess {
          val response = data
          if (response.code == 0 && response.data != null) {
            emit(response.data!!)
          }
        }
        results.onFailure {
          onError("网络异常,请稍后再试")
        }
      }
    }.flowOn(ioDispatcher)

  /**
   * vipLabel is read when this function is called, not when the flow is collected. A user change
   * in between is therefore not reflected in the request.
   */
  override suspend fun getGamesByPage(page: Int): Flow<List<Game>> {

    val vipLabel = UserInfoStore.userInfo?.vipLabel ?: "normal"
    return flow {
      val params = JSONObject().apply {
        put("token", TokenStore.token)
        // A count of 2000 asks for a whole catalogue page in one response; any failure ends the
        // flow empty with no error reported.
        put("count", 2000)
        put("page", page)
        put("assistant_switch", 1)
        put("platform_type", 2)
        put("user_kind", vipLabel)
      }.toRequestBody()

      client.findGames(params).let { results ->
        results.suspendOnSuccess {
          val games: List<Game> = data.data?.gameList ?: listOf()
          emit(games)
        }
      }
    }.flowOn(ioDispatcher)
  }

  override fun getTopGames(): Flow<List<PlayTopGame>> {
    return flow {
      val params = JSONObject().apply {
        put("count", 10)
        put("page", 0)
      }.toRequestBody()

      client.getPlayTop(params).let { results ->
        results.suspendOnSuccess {
          // A null at either data level becomes an empty list, so the filter below always runs.
          var playTopList: List<PlayTopGame> =
            if (data.data?.data != null) data.data!!.data!! else mutableListOf()
          //过滤掉svip游戏,如果当前用户不是vip用户
          val list = ArrayList<PlayTopGame>()
          // Missing user info counts as non-svip. For example, with entries A (svip "svip") and B
          // (svip ""), a non-svip user gets only [B], while an svip user gets [A, B].
          val isSvipUser = UserInfoStore.userInfo?.isSvip ?: false
          for (p in playTopList) {
            //不是svip用户
            if (!isSvipUser) {
              if (p.svip != "svip") {
                list.add(p)
              }
            } else {
              list.add(p)
            }
          }
          emit(list)
        }
        results.onFailure {
          AppLogger.d(message())
        }
      }
    }.flowOn(ioDispatcher)
  }

  /**
   * Emits true when the first product has at least one version, since minByOrNull returns null
   * only on an empty list. It emits nothing on a non-zero code, an empty product list or a
   * failure.
   */
  override fun isGameAvailable(gameId: Int): Flow<Boolean> {
    return flow {
      val params = JSONObject().apply {
        put("first_type", 99)
        put("game_id", gameId)
      }.toRequestBody()

      client.getProductsByGameId(params).let { results ->
        results.suspendOnSuccess {
          val resultData = data
          if (resultData.code == 0) {
            resultData.data?.firstOrNull()?.let { products ->
              //取价格最低的版本
              val versionBean: VersionInfoBean? =
                products.versionInfos.minByOrNull { it.price.toDouble() }
              emit(versionBean != null)
            }
          }
        }
      }
    }.flowOn(ioDispatcher)
  }

  /**
   * Collapses every failure, including a null payload, into null; callers treat null as "no
   * reconnectable game".
   */
  override suspend fun getCloudGameReconnectState(): CloudGameReconnectState? {
    return getCloudGameReconnectState2().getOrNull()?.data
  }

  /**
   * The error codes are -2 when there is no reconnect state, and -1 when no machine is found or
   * the logout call fails. No flowOn is applied, so the network work runs in the collector's
   * context.
   */
  override suspend fun observeLogoutRemote(onError: (Int) -> Unit): Flow<LogoutRemoteBean> =
    flow {
      val glbConfig: CloudGameReconnectState = getCloudGameReconnectState()
        ?: run {
          onError(-2)
          return@flow
        }

      getMachineList(glbConfig.roomId).let {
        val machineData = it.firstOrNull() ?: run {
          onError(-1)
          return@flow
        }
        // first() throws if the machine has an empty roomList.
        val serverAddress = machineData.roomList.first()
        val ip =
          serverAddress.wsAddress.split(":")
        val host = ip.first()
        val userId = glbConfig.userId
        val domain = "http://$host:11111"
        // Registers a per-domain override under the key "LogoutRemote", so the logoutRemote
        // request is routed to this host; it must be set before the call below.
        RetrofitUrlManager.getInstance().putDomain("LogoutRemote", domain)
        val params = JSONObject().apply {
          put("hostname", userId)
          put("token", TokenStore.token)
          put("is_cloud_game", true)
        }.toRequestBody()

        client.logoutRemote(params).let { result ->
          result.suspendOnSuccess {
            emit(data)
          }
          result.onFailure {
            onError(-1)
          }
        }
      }
    }

  /**
   * Shared by observeReconnectState, getCloudGameReconnectState and, through it, the launch and
   * cache flows. It returns the raw response so each caller can pick its own error handling. The
   * body is serialized by hand with a JSON media type.
   */
  private suspend fun getCloudGameReconnectState2() : ApiResponse<BaseResultV2<CloudGameReconnectState>> {
    val userId = UserInfoStore.userInfo?.userId ?: ""
    val params = JSONObject().apply {
      put("user_id", userId)
    }.toString()
      .toRequestBody("application/json".toMediaTypeOrNull())
    return client.findReconnectGame(params)
  }

  /**
   * Pages are fixed at 10 games. A non-zero code passes the server message to onError, while a
   * transport failure passes a fixed network-error text.
   */
  override fun getGamesByType(typeId: Int, pageCount: Int, onError: (String) -> Unit): Flow<List<Game>> {
    return flow {
      val channel = ChannelManager.getInstance().childChannel
      val vipLabel = UserInfoStore.userInfo?.vipLabel ?: "normal"
      val params = JSONObject().apply {
        put("type", typeId)
        put("count", 10)
        put("page", pageCount)
        put("platform_android", 1)
        put("user_kind", vipLabel)
      }.toRequestBody()

      client.getAppGames(channel, params).let { results ->
        results.suspendOnSuccess {
          val response = data
          val games = response.data?.game ?: emptyList()
          if (response.code == 0) {
            emit(games)
          } else {
            onError(response.message)
          }
        }
        results.onFailure {
          onError("网络异常,请稍后再试")
        }
      }
    }.flowOn(ioDispatcher)
  }

  /**
   * Uses the same endpoint as getGamesByType, with type and tag set to 0 plus the search text. The
   * error routing is the same, except that the failure is also logged.
   */
  override fun searchGames(
    searchText: String,
    pageCount: Int,
    onError: (String) -> Unit
  ): Flow<List<Game>> {
    return flow {
      val channel = ChannelManager.getInstance().childChannel
      val vipLabel = UserInfoStore.userInfo?.vipLabel ?: "normal"
      val params = JSONObject().apply {
        put("type", 0)
        put("tag", 0)
        put("count", 10)
        put("page", pageCount)
        put("search", searchText)
        put("platform_android", 1)
        put("user_kind", vipLabel)
      }.toRequestBody()

      client.getAppGames(channel, params).let { results ->
        results.suspendOnSuccess {
          val response = data
          val games = response.data?.game ?: emptyList()
          if (response.code == 0) {
            emit(games)
          } else {
            onError(response.message)
          }
        }
        results.onFailure {
          AppLogger.d(message())
          onError("网络异常,请稍后再试")
        }
      }
    }.flowOn(ioDispatcher)
  }

  /**
   * Emits the detail only when the code is 0 and the payload is present; otherwise the server
   * message goes to onError.
   */
  override fun getGameDetail(gameId: Int, onError: (String) -> Unit): Flow<Game> {
    return flow {
      client.getGameDetail(gameId).let { results ->
        results.suspendOnSuccess {
          val response = data
          if (response.code == 0 && response.data != null) {
            emit(response.data!!)
          } else {
            onError(response.message)
          }
        }
        results.onFailure {
          onError(message())
        }
      }
    }.flowOn(ioDispatcher)
  }

  /**
   * Continues only if the server's reconnect state refers to this gameId. It then finds the
   * machine in that room whose configId matches and takes its first server.
   */
  override suspend fun recordGameLaunch(gameId: Int, onError: (String) -> Unit) {
    withContext(Dispatchers.IO) {

      val glbConfig: CloudGameReconnectState = getCloudGameReconnectState() ?: run {
        onError("重连机器异常")
        return@withContext
      }

      // A game mismatch, no matching machine, or isCloudGame equal to 0 all report the same "not
      // current game" text.
      if (glbConfig.gameId != gameId) {
        onError("not current game")
        return@withContext
      }

      val configId = glbConfig.configId
      val roomId = glbConfig.roomId
      val isCloudGame = glbConfig.isCloudGame
      val dataBackBeans = getMachineList(roomId)
      var connectConfigBean: ServerListBean? = null
      //匹配机器
      for (machineBean in dataBackBeans) {
        if (machineBean.configId == configId) {
          connectConfigBean = machineBean.roomList?.firstOrNull()
          break
        }
      }

      //设置机器configId
      connectConfigBean?.configId = configId
      if (connectConfigBean != null) {
        if (isCloudGame != 0) {
          val connectConfig = CurrentConnectConfigEntity()
          connectConfig.applyReconnectState(glbConfig, connectConfigBean)
          // The config is persisted before reconnect is invoked on the main thread.
          configDao.saveConfig(connectConfig)
          withContext(Dispatchers.Main) {
            serverRoomManage.reconnect()
          }
        } else {
          onError("not current game")
        }
      } else {
        onError("not current game")
      }
    }
  }

  /**
   * An empty keyboard string, whether from a null payload or a failed parse result, is treated as
   * not found. The flow then ends with no emission.
   */
  override suspend fun getKeyboardConfig(keyBoardId: Int, onError: (String) -> Unit): Flow<String> {
    return flow {
      val params = JSONObject().apply {
        put("id", keyBoardId)
      }.toRequestBody()

      client.getKeyboardDetail(params).let { results ->
        results.suspendOnSuccess {
          val info: String = data.data?.parseKeyboard()?.keyboard ?: ""
          if (info.length > 0) {
            emit(info)
            return@suspendOnSuccess
          }
          onError("keyboard not fond")
        }
        results.onFailure {
          onError(message())
        }
      }
    }.flowOn(ioDispatcher)
  }

  /**
   * Follows the same sequence as recordGameLaunch but without the gameId check. Whenever a
   * reconnect state and a matching cloud-game server exist, it overwrites the saved config and
   * triggers a reconnect.
   */
  override suspend fun clearGameCache(onError: (String) -> Unit) {
    withContext(Dispatchers.IO) {

      val glbConfig: CloudGameReconnectState? = getCloudGameReconnectState()
      AppLogger.d("cloudGameReconnectState: $glbConfig")
      if (glbConfig == null) {
        onError("not current game")
        return@withContext
      }

      val configId = glbConfig.configId
      val roomId = glbConfig.roomId
      val isCloudGame = glbConfig.isCloudGame
      val dataBackBeans = getMachineList(roomId)
      var connectConfigBean: ServerListBean? = null
      //匹配机器
      for (machineBean in dataBackBeans) {
        if (machineBean.configId == configId) {
          connectConfigBean = machineBean.roomList?.firstOrNull()
          break
        }
      }

      //设置机器configId
      connectConfigBean?.configId = configId
      if (connectConfigBean != null) {
        if (isCloudGame != 0) {
          val connectConfig = CurrentConnectConfigEntity()
          connectConfig.applyReconnectState(glbConfig, connectConfigBean)
          configDao.saveConfig(connectConfig)
          withContext(Dispatchers.Main) {
            serverRoomManage.reconnect()
          }
        } else {
          onError("not current game")
        }
      } else {
        onError("not current game")
      }
    }
  }

  /**
   * A roomId of 0 leaves the roomId key out of the request entirely. Any failure or null payload
   * yields an empty list, which callers read as "no machine".
   */
  private suspend fun getMachineList(roomId: Int): List<MachineDataBean> {
    val params = JSONObject().apply {
      put("dev_type", "android")
      put("type", 1)
      put("platform", "android")
      if (roomId != 0) {
        put("roomId", roomId)
      }
    }.toRequestBody()
    return client.getMachineList(params).getOrNull()?.data ?: listOf()
  }

}
