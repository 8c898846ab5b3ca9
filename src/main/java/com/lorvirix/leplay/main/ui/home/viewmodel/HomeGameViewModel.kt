/*
 * Loads the home module items for one sparead id and position as soon as the view model is built,
 * and exposes the latest list as LiveData. Dagger supplies those two values through the assisted
 * factory, and provideFactory wraps that factory so ViewModelProvider can create the view model.
 * The repository flow is collected in viewModelScope, so collection stops when the view model is
 * cleared. Each emission replaces the LiveData value, and error strings go to the app logger.
 */
package com.lorvirix.leplay.main.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.lorvirix.leplay.core.data.repository.SpareadRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.home.HomeModuleItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.AppLogger

class HomeGameViewModel @AssistedInject constructor(
    private val homeRepository: SpareadRepository,
    @Assisted("spareadId") private val spareadId: Int,
    @Assisted("position") private val position: Int,
) : ViewModel() {

    /**
     * The two assisted parameters share the type Int, so Dagger needs the distinct names to tell
     * them apart.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            @Assisted("spareadId") spareadId: Int,
            @Assisted("position") position: Int,
        ): HomeGameViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            spareadId: Int,
            position: Int
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast is unchecked: whatever class is requested, this view model is
                    // returned.
                    return assistedFactory.create(spareadId, position) as T
                }
            }
    }

    private val mutableGames = MutableLiveData<List<HomeModuleItem>>()
    val games: LiveData<List<HomeModuleItem>> = mutableGames

    init {
        fetchHomeCloudGameList()
    }

    private fun fetchHomeCloudGameList() {
        viewModelScope.launch {
            homeRepository.getSpareadDevices(
                spareadId, position, FetchErrorLogger.instance
            ).collect(CloudGameCollector())
        }
    }

    private class FetchErrorLogger private constructor() : (String) -> Unit {
        companion object {
            val instance = FetchErrorLogger()
        }

        override fun invoke(s: String) {
            logError(s)
        }

        private fun logError(s: String) {
            AppLogger.log("fetchHomeCloudGameList onError: $s")
        }
    }

    private inner class CloudGameCollector : FlowCollector<List<HomeModuleItem>> {
        override suspend fun emit(value: List<HomeModuleItem>) {
            // Each emitted list is copied before it is set. Assigning value directly relies on
            // viewModelScope dispatching on the main thread.
            mutableGames.value = value.toMutableList()
        }

    }
}
