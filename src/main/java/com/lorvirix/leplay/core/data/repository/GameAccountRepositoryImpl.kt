/*
 * Stores and reads game account records in the local database through GameAccountDao. Every method
 * runs its DAO call on the injected ioDispatcher via withContext. Results pass between the stored
 * GameAccount entity and the GameAccountInfo model through toGameAccountInfo and toGameAccount.
 * Lookups take a game ID, and bindGameAccount stores the selected game's id as the entity id.
 */
package com.lorvirix.leplay.core.data.repository

import api.repository.LePlayRepository
import app.connect.dao.GameAccountDao
import app.core.entity.GameAccount
import app.core.entity.toGameAccount
import app.core.entity.toGameAccountInfo
import com.lorvirix.leplay.core.model.Game
import com.lorvirix.leplay.core.model.user.GameAccountInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 游戏账号数据仓库实现类，负责处理游戏账号与本地数据库的交互。
 *
 * @property client [LePlayRepository] 实例（本类中未使用）。
 * @property accountDao 用于操作游戏账号数据的 [GameAccountDao] 实例。
 * @property ioDispatcher 用于执行 IO 操作的协程调度器。
 */
class GameAccountRepositoryImpl(
    private val client: LePlayRepository,
    private val accountDao: GameAccountDao,
    private val ioDispatcher: CoroutineDispatcher
) : GameAccountRepository {

    /**
     * 检查指定游戏ID的游戏账号是否已绑定。
     *
     * @param gameId 游戏的唯一标识符。
     * @return 如果游戏账号已绑定，返回 `true`；否则返回 `false`。
     */
    override suspend fun isGameAccountBound(gameId: Int): Boolean = withContext(ioDispatcher) {
        // The DAO row is fetched only to test for presence, so any non-null result for the ID
        // counts as bound.
        accountDao.getByGameId(gameId) != null
    }

    /**
     * 根据指定游戏ID获取对应的游戏账号信息。
     *
     * @param gameId 游戏的唯一标识符。
     * @return 返回对应的 [GameAccountInfo] 对象，如果未找到则返回 `null`。
     */
    override suspend fun getGameAccount(gameId: Int): GameAccountInfo? =
        withContext(ioDispatcher) {
            // A missing row stays null through the safe call, so conversion runs only when a
            // record exists.
            accountDao.getByGameId(gameId)?.toGameAccountInfo()
        }

    /**
     * 获取所有游戏账号信息列表。
     *
     * @return 返回包含所有 [GameAccountInfo] 对象的列表。
     */
    override suspend fun getGameAccountList(): List<GameAccountInfo> =
        withContext(ioDispatcher) {
            // An empty table yields an empty list, and the order is whatever getAll returns.
            accountDao.getAll().map { it.toGameAccountInfo() }
        }

    /**
     * 删除数据库中的游戏账号。
     *
     * @param account 要删除的游戏账号信息。
     * @return DAO 删除操作返回的整数结果。
     */
    override suspend fun saveGameAccount(account: GameAccountInfo): Int =
        withContext(ioDispatcher){
            // The model is converted back to an entity and handed to the DAO's delete call, and
            // the DAO's Int result is returned unchanged.
            accountDao.delete(account.toGameAccount())
        }
    /**
     * 绑定游戏账号并将其信息保存到本地数据库。
     *
     * @param selectGame 选择的游戏模型，包含游戏的基本信息。
     * @param account 账号用户名。
     * @param password 账号密码。
     * @return DAO 插入操作返回的值。
     */
    override suspend fun bindGameAccount(
        selectGame: Game,
        account: String,
        password: String
    ): Long {

        // 创建一个存储游戏账号信息的实体对象
        val accountEntity = GameAccount(
            // 从选择的游戏模型中提取游戏ID，并确保其不为空
            id = selectGame.id!!,
            // 从选择的游戏模型中提取游戏名称，并确保其不为空
            gameName = selectGame.name!!,
            // 从选择的游戏模型中提取游戏图标，并确保其不为空
            gameIcon = selectGame.icon!!,
            // 用户输入的账号名称
            account = account,
            // 用户输入的账号密码
            password = password
        )
        // 在 IO 调度器上将账号信息插入本地数据库，并返回插入结果
        return withContext(ioDispatcher){
            // The entity is built before switching dispatchers. A Game with a null id, name or
            // icon therefore throws NullPointerException and never reaches insert, and the Long
            // from insert is returned as is.
            accountDao.insert(accountEntity)
        }
    }

}
