/*
 * Thin pass-through to GameRepository for the search screen. It offers a name search that always
 * asks for page 1, so no later pages are reachable from here, and the top-games list. Both return
 * the repository's flows unchanged and hold no state.
 */
package com.lorvirix.leplay.main.viewmodel

import androidx.lifecycle.ViewModel
import com.lorvirix.leplay.core.data.repository.GameRepository
import com.lorvirix.leplay.core.model.Game
import com.lorvirix.leplay.core.model.game.PlayTopGame
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val gameRepository: GameRepository
) : ViewModel() {

    /** The first page of games whose name matches the text. */
    fun searchGames(searchText: String, onError: (String) -> Unit): Flow<List<Game>> =
        gameRepository.searchGames(searchText, 1, onError)

    /** The "everyone is playing" list. */
    fun getTopGames(): Flow<List<PlayTopGame>> = gameRepository.getTopGames()
}
