/*
 * Gives the account assistant screens access to saved game accounts and to the games list. The
 * account reads and the save are suspend functions that the caller runs in its own scope.
 * deleteAccount instead launches in viewModelScope and returns before the work is done. loadGames
 * wraps the repository's first page in a cold flow, so nothing is requested until it is collected,
 * and each collection asks again.
 */
package com.lorvirix.leplay.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorvirix.leplay.core.data.repository.GameAccountRepository
import com.lorvirix.leplay.core.data.repository.GameRepository
import com.lorvirix.leplay.core.model.Game
import com.lorvirix.leplay.core.model.user.GameAccountInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 上号助手: the game accounts saved on this device (Room) and the games they can be saved for.
 */
class AccountViewModel(
    private val gameRepository: GameRepository,
    private val gameAccountRepository: GameAccountRepository
) : ViewModel() {

    suspend fun getAllAccounts(): List<GameAccountInfo> = gameAccountRepository.getGameAccountList()

    suspend fun getAccountInfo(gameId: Int): GameAccountInfo? = gameAccountRepository.getGameAccount(gameId)

    /**
     * Saving replaces any account stored for the same game; -1 means nothing was saved.
     */
    suspend fun addAccount(game: Game, account: String, password: String): Long =
        gameAccountRepository.bindGameAccount(game, account, password)

    /**
     * The repository's saveGameAccount removes the given account from the database.
     */
    fun deleteAccount(account: GameAccountInfo) {
        viewModelScope.launch {
            gameAccountRepository.saveGameAccount(account)
        }
    }

    /**
     * The games that support the account assistant, all in one page.
     */
    fun loadGames(): Flow<List<Game>> = flow { emitAll(gameRepository.getGamesByPage(1)) }

    /**
     * Same flow as loadGames; each collection starts a new request.
     */
    fun getGameFlow(): Flow<List<Game>> = loadGames()
}
