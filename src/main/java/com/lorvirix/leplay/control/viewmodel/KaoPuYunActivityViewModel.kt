/*
 * Loads the game being reconnected to at construction and keeps the gamepad layout JSON in
 * keyboardConfig, falling back to the bundled asset layout whenever there is no game, no layout id
 * or no server answer. The activity observes game and exitEvent, while gamePadEvent,
 * operationEvent and keyboardConfig carry requests and data to the other views. The mode setters
 * only record positions, except setGamePosition, which also reloads the layout;
 * resetCustomKeyboard swaps in the layout saved to a file.
 */
package com.lorvirix.leplay.control.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.display.GamePadEventType
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ResourceUtils
import com.lorvirix.leplay.core.data.repository.GameAccountRepository
import com.lorvirix.leplay.core.data.repository.GameRepository
import com.lorvirix.leplay.core.data.repository.control.KaoPuYunRepository
import com.lorvirix.leplay.core.model.Game
import kotlinx.coroutines.launch
import logging.AppLogger
import toast.ToastUtils2

/**
 * State of one play session shared by the play activity, its fragment and the settings dialog:
 * the game being played, the virtual-gamepad layout, the chosen modes and the exit request.
 */
class KaoPuYunActivityViewModel(
    private val kaoPuYunRepository: KaoPuYunRepository,
    private val gameRepository: GameRepository,
    private val gameAccountRepository: GameAccountRepository
) : ViewModel() {

    val game = MutableLiveData<Game?>()

    /** The layout JSON shown by the virtual gamepad. */
    val keyboardConfig = MutableLiveData<String>()

    val gamePadEvent = MutableLiveData<GamePadEventType>()

    /** The last operation of the session (event_pay, stop_game_get_off, ...). */
    val operationEvent = MutableLiveData<String>()

    private val _exitEvent = MutableLiveData<Boolean>()

    /** true: the session is over and the machine is given up; false: leave and keep it. */
    val exitEvent: LiveData<Boolean> = _exitEvent

    /** 0 touch click, 1 mouse click (the equipment mode list's positions). */
    var mouseMode: Int = 1

    /** 0 keyboard and mouse, 1 gamepad, 2 custom (the game mode list's positions). */
    private var gamePosition = 0

    init {
        viewModelScope.launch {
            // A failed reconnect-state request counts as no game: runCatching turns the throw into
            // null.
            val gameId = runCatching { gameRepository.getCloudGameReconnectState() }.getOrNull()?.gameId
            if (gameId == null) {
                keyboardConfig.value = defaultKeyboard()
                return@launch
            }
            // Each emitted detail replaces game and reloads the layout for the current mode;
            // request errors are only logged.
            gameRepository.getGameDetail(gameId) { AppLogger.e("getGameDetail: $it") }.collect {
                game.value = it
                loadKeyboard(gamePosition)
            }
            // Covers a detail flow that finished without emitting, so the gamepad still gets a
            // layout.
            if (game.value == null) keyboardConfig.value = defaultKeyboard()
        }
    }

    private fun defaultKeyboard(): String = ResourceUtils.readAssets2String("xbox.cfg")

    /**
     * Loads the game's layout for the mode: its keyboard layout for 0, its gamepad layout for 1.
     * A game without one, or a failed request, gets the bundled layout.
     */
    private fun loadKeyboard(position: Int) {
        val current = game.value
        val keyboardId = if (position == 1) current?.handleId else current?.keyBoardId
        // Any mode other than 1, custom mode 2 included, reads keyBoardId; an id of 0 or less
        // counts as none.
        if (keyboardId == null || keyboardId <= 0) {
            keyboardConfig.value = defaultKeyboard()
            return
        }
        viewModelScope.launch {
            // Records whether the flow emitted at all, since one that ends empty after an error
            // must still yield the bundled layout.
            var loaded = false
            gameRepository.getKeyboardConfig(keyboardId) { AppLogger.e("getKeyboardConfig: $it") }
                .collect {
                    loaded = true
                    keyboardConfig.value = it
                }
            if (!loaded) keyboardConfig.value = defaultKeyboard()
        }
    }

    fun sendEvent(event: GamePadEventType) {
        // setValue must be called on the main thread, and observers see each call in turn.
        gamePadEvent.value = event
    }

    fun sendOperationEvent(event: String) {
        // postValue may be called from any thread, but several posts before the main thread runs
        // keep only the last value.
        operationEvent.postValue(event)
    }

    fun exitGame(getOff: Boolean) {
        _exitEvent.postValue(getOff)
    }

    /** Records the mode without reloading: the fragment already shows the layout. */
    fun updateKeyboardMode(mode: Int) {
        gamePosition = mode
    }

    /** Shows the account saved for this game in the account assistant, if any. */
    fun onSteamLoginShown() {
        // Does nothing until the game detail has loaded.
        val gameId = game.value?.id ?: return
        viewModelScope.launch {
            // A missing account or a failed lookup shows nothing.
            val account = runCatching { gameAccountRepository.getGameAccount(gameId) }.getOrNull()
                ?: return@launch
            ToastUtils2.show("已保存的游戏账号：${account.account}")
        }
    }

    fun getGamePosition(): Int = gamePosition

    fun setGamePosition(position: Int) {
        gamePosition = position
        loadKeyboard(position)
    }

    fun getEquipmentPosition(): Int = mouseMode

    fun setEquipmentPosition(position: Int) {
        mouseMode = position
    }

    /**
     * Any throw while getting or checking the path counts as no custom layout.
     */
    fun hasCustomKeyboard(): Boolean =
        runCatching { FileUtils.isFileExists(kaoPuYunRepository.getKeyboardConfigPath()) }.getOrDefault(false)

    /** Puts the saved custom layout back on the gamepad. */
    fun resetCustomKeyboard() {
        val config = FileIOUtils.readFile2String(kaoPuYunRepository.getKeyboardConfigPath())
        // An unreadable or empty file leaves both mode and layout unchanged.
        if (config.isNullOrEmpty()) return
        // Sets mode 2 (custom) together with the layout, skipping loadKeyboard's server request.
        gamePosition = 2
        keyboardConfig.value = config
    }
}
