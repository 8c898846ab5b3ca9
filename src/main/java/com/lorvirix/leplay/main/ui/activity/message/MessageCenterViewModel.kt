/*
 * Passes the repository's system-message flow through unchanged to the message screen. Collecting
 * the flow, and choosing when to collect it, is left to the caller.
 */
package com.lorvirix.leplay.main.ui.activity.message

import androidx.lifecycle.ViewModel
import com.lorvirix.leplay.core.data.repository.UserRepository
import com.lorvirix.leplay.core.model.user.SystemMessage
import kotlinx.coroutines.flow.Flow

class MessageCenterViewModel(private val userRepository: UserRepository) : ViewModel(){

    fun getMessages(): Flow<List<SystemMessage>> {
        return userRepository.getSystemMessages()
    }

}
