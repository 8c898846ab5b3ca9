/*
 * A two-pane game library screen: a list of game types on the left, and on the right a paged list
 * of games for the selected type. initView sizes a top spacer from the parent HomeFragment, builds
 * both lists, then collects the view model's type flow, which starts a search for the first type.
 * Tapping a type cancels the running search and starts a new one. Reaching the end of the right
 * list asks the view model for the next page. Search and load-more errors put the trailing footer
 * into an error state, and its retry calls loadMoreSearchGame with -1.
 */
package com.lorvirix.leplay.main.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.lorvirix.leplay.core.common.provider.GameDetailServiceProvider
import com.lorvirix.leplay.core.model.Game
import com.lorvirix.leplay.core.model.game.GameType
import com.lorvirix.leplay.main.databinding.FragmentLibraryBinding
import com.lorvirix.leplay.main.ui.adapter.GameLibraryItemAdapter
import com.lorvirix.leplay.main.ui.adapter.GameLibraryTypeAdapter
import com.lorvirix.leplay.main.viewmodel.GameLibraryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.AppLogger

class GameLibraryFragment : Hilt_GameLibraryFragment<FragmentLibraryBinding>() {
    companion object {
        fun createInstance(): GameLibraryFragment {
            return GameLibraryFragment()
        }
    }

    private val viewModel by viewModels<GameLibraryViewModel>()
    private lateinit var gameTypeAdapter: GameLibraryTypeAdapter
    private lateinit var libraryGameAdapter: GameLibraryItemAdapter
    private lateinit var libraryGameHelper: QuickAdapterHelper
    /**
     * Holds only the running type search, so that a new selection can cancel it. Load-more
     * coroutines are launched separately and are not tracked here.
     */
    private var searchJob: Job? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The spacer takes the bottom of the parent's top bar as its height, so the lists start
        // below that bar. When the parent is not a HomeFragment, the height is 0.
        val parentTopHeight = (parentFragment as? HomeFragment)?.getTopBarBottom() ?: 0
        val topLayoutParams = binding.viewTop.layoutParams
        topLayoutParams.height = parentTopHeight
        binding.viewTop.layoutParams = topLayoutParams

        // Both adapters must exist before the type flow is collected, because its callback submits
        // to them.
        initGameTypeList()
        initGameLibraryList()

        lifecycleScope.launch {
            // Every emission replaces the type list and restarts the search from the first type.
            // Only the first type is searched, and an empty list starts no search.
            viewModel.getGameTypes(::logError).collect { gameTypes ->
                gameTypeAdapter.submitList(gameTypes)
                // When the page is opened, a search is automatically performed using the first game type
                gameTypes.firstOrNull()?.let { searchGameForType(it.id) }
            }
        }
    }

    override fun onResume() {
        // On every resume, the parent HomeFragment is asked to apply a scroll percentage of 1f. If
        // the parent is some other fragment, nothing happens.
        super.onResume()
        (parentFragment as? HomeFragment)?.applyScrollPercentage(1f, true)
    }

    private fun initGameLibraryList() {
        libraryGameAdapter = GameLibraryItemAdapter()
        // Items that are not a Game, or whose id is null, are ignored on click.
        libraryGameAdapter.setOnItemClickListener { _, _, position ->
            (libraryGameAdapter.getItem(position) as? Game)?.also { game ->
                game.id?.let {
                    GameDetailServiceProvider.toGameDetail(requireContext(), it)
                }
            }
        }

        libraryGameHelper = QuickAdapterHelper.Builder(libraryGameAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onFailRetry() {
                    // Retry passes -1 instead of asking getNextPage for a page number.
                    loadMoreSearchGame(-1)
                }

                override fun onLoad() {
                    val nextPage: Int = viewModel.getNextPage()
                    loadMoreSearchGame(nextPage)
                }
            }).build()

        binding.recyclerViewRight.layoutManager = LinearLayoutManager(activity)
        binding.recyclerViewRight.adapter = libraryGameHelper.adapter
    }

    private fun initGameTypeList() {
        gameTypeAdapter = GameLibraryTypeAdapter()
        // A search starts only when selectPosition returns true; otherwise the tap does nothing.
        gameTypeAdapter.setOnItemClickListener { _, _, position ->
            if (gameTypeAdapter.selectPosition(position)) {
                (gameTypeAdapter.getItem(position) as? GameType)?.also { type ->
                    searchGameForType(type.id)
                }
            }
        }

        binding.recyclerViewLeft.layoutManager = LinearLayoutManager(activity)
        binding.recyclerViewLeft.adapter = gameTypeAdapter
    }

    private fun loadMoreSearchGame(retryPageCount: Int) {
        lifecycleScope.launch {
            // Each page that arrives is appended to the list, not used to replace it.
            viewModel.loadMoreGames(retryPageCount, ::showLoadMoreError).collectLatest { games ->
                if (games.isNotEmpty()) {
                    libraryGameAdapter.addAll(games)
                }
                // The list counts as complete unless a full page of 10 arrived. For example, 10
                // games gives NotLoading(false), so paging continues, while 7 gives
                // NotLoading(true).
                libraryGameHelper.trailingLoadState = LoadState.NotLoading(games.size != 10)
            }
        }
    }

    private fun searchGameForType(typeId: Int) {
        // The old results are cleared and the footer shows loading before the previous job is
        // cancelled, so no stale games stay visible for the new type.
        libraryGameAdapter.submitList(listOf())
        libraryGameHelper.trailingLoadState = LoadState.Loading
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            viewModel.searchGames(typeId, ::showSearchError).collect { games ->
                libraryGameAdapter.submitList(games)
                libraryGameHelper.trailingLoadState = LoadState.NotLoading(games.size != 10)
            }
        }
    }

    private fun showSearchError(errorInfo: String) {
        // The state change runs on the main thread, and the calling thread is blocked until it
        // finishes.
        runBlocking(Dispatchers.Main) {
            libraryGameHelper.trailingLoadState = LoadState.Error(Throwable(errorInfo))
        }
    }

    private fun showLoadMoreError(errorInfo: String) {
        runBlocking(Dispatchers.Main) {
            libraryGameHelper.trailingLoadState = LoadState.Error(Throwable(errorInfo))
        }
    }

    private fun logError(apiError: String) {
        // Failures in the type list are only logged; the screen state does not change.
        AppLogger.error(apiError)
    }
}
