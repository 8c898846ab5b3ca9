/*
 * Drives a game detail screen for one game id, which Dagger supplies through assisted injection.
 * Construction immediately starts loading the game and observing the cloud reconnect state, and
 * the screen observes the results through LiveData. User actions such as fast play, reconnect,
 * logout and switching devices each launch a coroutine in viewModelScope that calls a repository
 * and reports the outcome through loadingState or reconnectState. reconnectState is shared by
 * several paths: the reconnect observer writes 1 or 2, fastPlay writes 3, and logout restarts the
 * observer after each result.
 */
package com.lorvirix.leplay.game.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.core.model.UserInfoStore
import com.lorvirix.leplay.core.data.repository.DispatchRepository
import com.lorvirix.leplay.core.data.repository.GameAccountRepository
import com.lorvirix.leplay.core.data.repository.GameRepository
import com.lorvirix.leplay.core.data.repository.UserRepository
import com.lorvirix.leplay.core.model.Game
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import logging.AppLogger

/**
 * gameId comes per instance from the assisted factory, while the repositories come from the
 * injection graph.
 */
class GameDetailViewModel @AssistedInject constructor(
    private val detailRepository: GameRepository,
    private val dispatchRepository: DispatchRepository,
    private val accountRepository: GameAccountRepository,
    private val userRepository: UserRepository,
    @Assisted private val gameId: Int,
) : ViewModel() {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(gameId: Int): GameDetailViewModel
    }

    companion object {
        /**
         * Adapts the assisted factory for ViewModelProvider; modelClass is ignored, so every call
         * returns a GameDetailViewModel cast to T.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            gameId: Int
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(gameId) as T
                }
            }
        }
    }

    private val loadingStateLiveData = MutableLiveData<LoadingState>()
    val loadingState: LiveData<LoadingState> get() = loadingStateLiveData

    private val gameLiveData = MutableLiveData<Game>()
    val game: LiveData<Game> get() = gameLiveData

    /**
     * #### 获取云游信息
     */
    private val reconnectStateLiveData = MutableLiveData<Int>()
    val reconnectState: LiveData<Int> get() = reconnectStateLiveData

    /**
     * Both loads start at creation, and because LiveData keeps its latest value, observers
     * attached later still receive it.
     */
    init {
        getGameDetail()
        getCloudGameIsReconnect()
    }

    /**
     * Each emitted Game replaces the previous value; errors are only logged, so game keeps its
     * last value after a failure.
     */
    private fun getGameDetail() {
        viewModelScope.launch {
            detailRepository.getGameDetail(gameId) { errorInfo ->
                AppLogger.debug("it: ${errorInfo}")
            }.collect { gameDetail ->
                gameLiveData.value = gameDetail
            }
        }
    }

    /**
     * Answers true without a network call when the stored user info has a non-empty idCardClient;
     * otherwise the repository decides. For example, status 2 with indulgeType 0 gives true, and
     * status 1 with indulgeType 0 gives false.
     */
    fun checkUserAuthentication(authStatus: (Boolean) -> Unit) {
        val userInfo = UserInfoStore.getUserInfo()
        if (userInfo != null && userInfo.idCardClient.isNotEmpty()) {
            authStatus(true)
        } else {
            viewModelScope.launch {
                userRepository.checkUserAuthentication { _ ->
                    runBlocking(Dispatchers.Main) {
                        authStatus(false)
                    }
                }.collect { preventInfo ->
                    if (preventInfo.status != 2 && preventInfo.indulgeType != 1) {
                        authStatus(false)
                    } else {
                        authStatus(true)
                    }
                }
            }
        }
    }

    /**
     * Uses its own gameId parameter, not the id this model was created with.
     */
    suspend fun isGameBound(gameId: Int) = accountRepository.isGameAccountBound(gameId)

    fun fastPlay() {
        // Only fetch a dispatch when there is no cloud game session to reconnect to
        viewModelScope.launch {
            // A non-null reconnect state skips dispatching and sets reconnectState to 3.
            val cloudGameData = detailRepository.getCloudGameReconnectState()
            if (cloudGameData == null) {
                // Each emitted dispatch list is connected with this model's gameId; on error a
                // loading state carrying a message is posted.
                dispatchRepository.getDispatchList { errorInfo ->
                    AppLogger.debug("error： ${errorInfo}")
                    loadingStateLiveData.postValue(LoadingState(false, "获取连接配置异常"))
                }.collect { list ->
                    dispatchRepository.connectDispatch(gameId, list)
                }
            } else {
                reconnectStateLiveData.postValue(3)
            }
        }
    }

    /**
     * 获取云游是否重连
     */
    fun getCloudGameIsReconnect() {
        viewModelScope.launch {
            // An error posts 2; each record posts 1 when its gameId matches this game and 2
            // otherwise. Each call starts another collector writing the same LiveData.
            detailRepository.observeReconnectState {
                reconnectStateLiveData.postValue(2)
            }.collect {
                if (it.gameId == gameId) {
                    //当前游戏
                    reconnectStateLiveData.value = 1
                } else {
                    //其他游戏
                    reconnectStateLiveData.value = 2
                }
            }
        }
    }

    /**
     * 获取当前游戏是否可用
     */
    fun observeGameAvailable(): Flow<Boolean> {
        // Returns the repository flow without collecting it, so the caller's collection drives the
        // work.
        return detailRepository.isGameAvailable(gameId)
    }

    fun reconnectDevice() {
        viewModelScope.launch {
            try {
                // Messages from the error callback and thrown exceptions both end as a non-loading
                // state with a message.
                detailRepository.recordGameLaunch(gameId) { errorInfo ->
                    loadingStateLiveData.postValue(LoadingState(false, errorInfo))
                }
            } catch (e: Throwable) {
                loadingStateLiveData.postValue(LoadingState(false, "重连失败"))
            }
        }
    }

    /**
     * #### 注销
     */
    fun logoutDevice() {
        viewModelScope.launch {
            try {
                detailRepository.observeLogoutRemote {
                    loadingStateLiveData.postValue(LoadingState(false, "注销失败"))
                }.collect {
                    // Code 1 counts as success; in both branches the reconnect state is observed
                    // again to reflect the session after logout.
                    if (it.code == 1) {
                        loadingStateLiveData.value = LoadingState(false, "注销成功")
                        getCloudGameIsReconnect()
                    } else {
                        loadingStateLiveData.value = LoadingState(false, "注销失败")
                        getCloudGameIsReconnect()
                    }
                }
            } catch (e: Throwable) {
                loadingStateLiveData.postValue(LoadingState(false, "注销失败"))
            }
        }
    }

    fun reconnectHistoryDevice() {
        viewModelScope.launch {
            try {
                // Errors here are reported the same way as in reconnectDevice.
                detailRepository.clearGameCache { errorInfo ->
                    loadingStateLiveData.postValue(LoadingState(false, errorInfo))
                }
            } catch (e: Throwable) {
                loadingStateLiveData.postValue(LoadingState(false, "重连失败"))
            }
        }
    }

    fun switchDevices() {
        // Log out the current session, then start playing again
        viewModelScope.launch(Dispatchers.IO) {
            // Waits only for the first logout emission, and errors are only logged, so fastPlay
            // runs either way.
            runBlocking {
                detailRepository.observeLogoutRemote {
                    AppLogger.debug("errorInfo: ${it}")
                }.first()
            }
            fastPlay()
        }
    }
}
