package com.lorvirix.leplay.core.data.repository

import com.lorvirix.leplay.core.model.Game
import com.lorvirix.leplay.core.model.user.GameAccountInfo

interface GameAccountRepository {
    suspend fun saveGameAccount(account: GameAccountInfo): Int
    suspend fun bindGameAccount(selectGame: Game, account: String, password: String): Long
    /**
     * Nullable, so callers must handle a game with no stored account.
     */
    suspend fun getGameAccount(gameId: Int): GameAccountInfo?
    suspend fun isGameAccountBound(gameId: Int): Boolean
    suspend fun getGameAccountList(): List<GameAccountInfo>
}
