/*
 * Backs the queue screen. It loads the pay entrance shown while waiting and sends dispatch
 * messages that either use a fast-queue card or freeze the queue. The loaded entrance is kept in
 * payEntrance and read back through getPayEntrance, which stays null until the flow started by
 * requestQueue emits. refresh chains the two halves: it first reloads the user into UserInfoStore
 * and only then reloads the entrance.
 */
package com.lorvirix.leplay.main.ui.queue

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.model.TokenStore
import app.core.model.UserInfoStore
import app.protocol.MessageBuilder
import com.lorvirix.leplay.core.data.repository.DispatchRepository
import com.lorvirix.leplay.core.data.repository.UserRepository
import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.AppLogger

@HiltViewModel
class QueueViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val queueRepository: DispatchRepository
) : ViewModel() {

    companion object {
        // The pay entrance position offered while queueing.
        private const val QUEUE_PAY_POSITION = 49
    }

    /**
     * Overwritten by each emission, so the last entrance received wins.
     */
    private var payEntrance: PayEntranceAppBean? = null

    /** The queue's pay entrance, once requestQueue or refresh has loaded it. */
    fun getPayEntrance(): PayEntranceAppBean? = payEntrance

    /** Loads the pay entrance offered to a user who has to wait in the queue. */
    fun requestQueue() {
        viewModelScope.launch {
            userRepository.getPayEntrance(QUEUE_PAY_POSITION).collect { payEntrance = it }
        }
    }

    /** Uses a fast-queue card, so the dispatch server moves the user to the fast queue. */
    fun fastPlay() {
        // Without a logged-in user no message is sent and the call does nothing.
        val userId = UserInfoStore.getUserInfo()?.userId ?: return
        queueRepository.sendDispatchMessage(
            MessageBuilder.buildUseFastQueueProp(TokenStore.token ?: "", userId)
        )
    }

    /** Freezes the queue while an ad is loading or showing, and unfreezes it afterwards. */
    fun setLoading(isLoading: Boolean) {
        queueRepository.sendDispatchMessage(MessageBuilder.buildFrozenQueueStatus(isLoading))
    }

    /** A card was bought in the pay sheet: it is used at once. */
    fun onPaid() {
        fastPlay()
    }

    /** Reloads the user (time and cards may have changed) and then the queue's pay entrance. */
    fun refresh() {
        // With no stored token, neither the user nor the entrance is reloaded.
        val token = TokenStore.token ?: return
        viewModelScope.launch {
            userRepository.loginWithToken(token) { AppLogger.e("QueueViewModel refresh: $it") }
                .collect { UserInfoStore.setUserInfo(it) }
            // Runs only after the login flow completes, because collect suspends until then.
            // requestQueue launches its own coroutine, so refresh does not wait for the entrance
            // to arrive.
            requestQueue()
        }
    }
}
