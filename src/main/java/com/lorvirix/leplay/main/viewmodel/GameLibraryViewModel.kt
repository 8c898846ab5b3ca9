/*
 * Pages through games by type. searchGames remembers the type and resets page to 1. loadMoreGames
 * reuses the remembered type, so called before any search it asks for type 0. getNextPage only
 * computes page + 1 and does not advance the page; the page moves only when that number is passed
 * to loadMoreGames.
 */
package com.lorvirix.leplay.main.viewmodel

import androidx.lifecycle.ViewModel
import com.lorvirix.leplay.core.data.repository.GameRepository
import com.lorvirix.leplay.core.model.Game
import com.lorvirix.leplay.core.model.game.GameType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class GameLibraryViewModel @Inject constructor(
    private val gameRepository: GameRepository
) : ViewModel() {

    private var typeId = 0

    // Pages count from 1, 10 games each.
    private var page = 1

    fun getGameTypes(onError: (String) -> Unit): Flow<List<GameType>> =
        gameRepository.getGameTypes(onError)

    /** The first page of a type's games; later pages come through loadMoreGames. */
    fun searchGames(typeId: Int, onError: (String) -> Unit): Flow<List<Game>> {
        this.typeId = typeId
        page = 1
        return gameRepository.getGamesByType(typeId, page, onError)
    }

    fun getNextPage(): Int = page + 1

    /** Loads the given page of the current type; a negative page retries the last one asked. */
    fun loadMoreGames(pageCount: Int, onError: (String) -> Unit): Flow<List<Game>> {
        // Example: after searchGames, getNextPage gives 2. loadMoreGames(2) stores and loads page
        // 2, and a later loadMoreGames(-1) loads page 2 again. A pageCount of 0 is stored as it
        // is.
        if (pageCount >= 0) page = pageCount
        return gameRepository.getGamesByType(typeId, page, onError)
    }
}
