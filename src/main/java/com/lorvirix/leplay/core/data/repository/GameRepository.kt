package com.lorvirix.leplay.core.data.repository

import androidx.annotation.WorkerThread

import com.lorvirix.leplay.core.model.Game
import com.lorvirix.leplay.core.model.dispatch.CloudGameReconnectState
import com.lorvirix.leplay.core.model.dispatch.LogoutRemoteBean
import com.lorvirix.leplay.core.model.game.GameType
import com.lorvirix.leplay.core.model.game.PlayTopGame

import kotlinx.coroutines.flow.Flow

/**
 * 游戏仓库接口
 *
 */
interface GameRepository {

    /**
     * 获取游戏类型
     *
     * @return 包含游戏类型列表的 Flow
     */
    @WorkerThread
    fun getGameTypes(
        onError: (String) -> Unit,
    ): Flow<List<GameType>>

    /**
     * 分页获取游戏
     *
     * @param page 页码
     * @return 游戏列表
     */
    @WorkerThread
    suspend fun getGamesByPage(
        page: Int
    ): Flow<List<Game>>

    /**
     * 获取云游戏游戏列表
     *
     * @return 包含游戏列表的 Flow
     */
    @WorkerThread
    fun getTopGames(): Flow<List<PlayTopGame>>

    /**
     * 检查游戏是否可用
     *
     * @param gameId 游戏ID
     * @return 游戏是否可用
     */
    @WorkerThread
    fun isGameAvailable(gameId: Int): Flow<Boolean>

    /**
     * 获取游戏断线重连信息
     */
    suspend fun getCloudGameReconnectState(): CloudGameReconnectState?

    /**
     * 断线重连信息
     */
    @WorkerThread
    fun observeReconnectState(onError: (String) -> Unit): Flow<CloudGameReconnectState>

    /**
     * 监听退出远程
     * @param onError 异常处理
     * @return 退出远程信息
     */
    @WorkerThread
    suspend fun observeLogoutRemote(onError: (Int) -> Unit): Flow<LogoutRemoteBean>

    /**
     * 根据游戏类型分页获取游戏
     *
     * @param typeId 游戏类型ID
     * @param pageCount 页码
     * @return 游戏列表
     */
    @WorkerThread
    fun getGamesByType(
        typeId: Int,
        pageCount: Int,
        onError: (String) -> Unit,
    ): Flow<List<Game>>

    /**
     * 根据游戏名称等分页获取游戏
     *
     * @param searchText 游戏名称
     * @param pageCount 页码
     * @param onError 异常处理
     * @return 游戏列表
     */
    @WorkerThread
    fun searchGames(
        searchText: String,
        pageCount: Int,
        onError: (String) -> Unit,
    ): Flow<List<Game>>

    /**
     * 获取游戏详情
     *
     * @param gameId 游戏ID
     * @return 游戏详情
     */
    @WorkerThread
    fun getGameDetail(
        gameId: Int,
        onError: (String) -> Unit,
    ): Flow<Game>

    /**
     * 更新游戏最近打开时间
     *
     * @param gameId 游戏ID
     */
    suspend fun recordGameLaunch(
        gameId: Int,
        onError: (String) -> Unit,
    )

    /**
     * 获取游戏键位配置
     *
     * @param keyBoardId 配置版本号id
     * @return 键位配置
     */
    @WorkerThread
    suspend fun getKeyboardConfig(
        keyBoardId: Int,
        onError: (String) -> Unit,
    ): Flow<String>

    /**
     * 清空游戏数据缓存
     */
    suspend fun clearGameCache(
        onError: (String) -> Unit,
    )
    
    /**
     * 刷新游戏数据
     */
    @WorkerThread
    suspend fun refreshGameData()
}
