/*
 * Lets the user search games by name above a list of top games. The search button and the
 * keyboard's search action both call search. search reads the trimmed text, hides the keyboard and
 * submits the result list to searchAdapter. The top games flow is collected once, in initView.
 * Both adapters send a tapped row to the game detail screen, using that row's game id.
 */
package com.lorvirix.leplay.main.ui.activity

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.core.common.provider.GameDetailServiceProvider
import com.lorvirix.leplay.main.databinding.ActivitySearchBinding
import com.lorvirix.leplay.main.viewmodel.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import toast.ToastUtils2

/**
 * Search by game name, over the "everyone is playing" row. A tap on a game opens its detail.
 */
@AndroidEntryPoint
@Route(path = "/main/activity/search")
class SearchActivity : Hilt_SearchActivity<ActivitySearchBinding>() {

    private val viewModel: SearchViewModel by viewModels()
    private val searchAdapter = SearchGameAdapter()
    private val everyonePlayingAdapter = EveryonePlayingAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.layoutSearch)
        SystemBarUtils.setLightStatusBar(this, true)
        binding.toolbarBack.setOnClickListener { finish() }
        binding.btnSearch.setOnClickListener { search() }
        // Returning true consumes the search action. Any other action returns false so the default
        // handling still runs.
        binding.editSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else false
        }

        searchAdapter.setOnItemClickListener { _, _, position ->
            searchAdapter.getItem(position)?.id?.let { GameDetailServiceProvider.toGameDetail(this, it) }
        }
        everyonePlayingAdapter.setOnItemClickListener { _, _, position ->
            everyonePlayingAdapter.getItem(position)?.let {
                GameDetailServiceProvider.toGameDetail(this, it.gameId)
            }
        }
        binding.recyclerViewSearch.adapter = searchAdapter
        binding.recyclerViewEveryonePlaying.adapter = everyonePlayingAdapter

        // Collected in lifecycleScope, so the top games stop updating once the activity is
        // destroyed.
        lifecycleScope.launch {
            viewModel.getTopGames().collect { everyonePlayingAdapter.submitList(it) }
        }
    }

    private fun search() {
        val searchText = binding.editSearch.text.toString().trim()
        // A blank query returns before the keyboard is hidden, so the previous results stay as
        // they are.
        if (searchText.isEmpty()) return
        KeyboardUtils.hideSoftInput(this)
        lifecycleScope.launch {
            viewModel.searchGames(searchText) { error ->
                runOnUiThread { ToastUtils2.show(error) }
            }.collect { games ->
                searchAdapter.submitList(games)
                // An empty result clears the list and also shows the not-found toast.
                if (games.isEmpty()) ToastUtils2.show("没有找到相关游戏")
            }
        }
    }
}
