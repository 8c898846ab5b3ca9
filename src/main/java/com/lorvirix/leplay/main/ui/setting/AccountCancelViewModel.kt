/*
 * Gives the account cancellation screen Flows of account state from UserRepository and
 * KeyboardRepository. Each call passes straight through to a repository, and the view model holds
 * no state of its own.
 */
package com.lorvirix.leplay.main.ui.setting

import androidx.lifecycle.ViewModel
import com.lorvirix.leplay.core.data.repository.UserRepository
import com.lorvirix.leplay.core.data.repository.control.KeyboardRepository
import kotlinx.coroutines.flow.Flow

class AccountCancelViewModel(
    private val userRepository: UserRepository,
    private val remoteRepository: KeyboardRepository
) : ViewModel() {

    fun getCancelStatus(): Flow<Boolean> = userRepository.isLoggedIn()

    fun getDeletionStatus(): Flow<Boolean> = userRepository.isAgreementSigned()

    /**
     * Returns the repository's real-name verification flow and hands onError to it unchanged.
     */
    fun cancelAccount(onError: (String) -> Unit): Flow<Boolean> {
        return userRepository.isRealNameVerified(onError)
    }

    fun getRemoteCancelStatus(): Flow<Boolean> = remoteRepository.isKeyboardUploaded()
}
