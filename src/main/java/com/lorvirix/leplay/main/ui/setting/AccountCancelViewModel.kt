package com.lorvirix.leplay.main.ui.setting

import androidx.lifecycle.ViewModel
import com.lorvirix.leplay.core.data.repository.UserRepository
import com.lorvirix.leplay.core.data.repository.control.KeyboardRepository
import kotlinx.coroutines.flow.OooO0o_2

/**
 * Returns repository flows unchanged and holds no state of its own.
 */
class AccountCancelViewModel(
    private val userRepository: UserRepository,
    private val remoteRepository: KeyboardRepository
) : ViewModel() {

    fun getCancelStatus(): OooO0o_2<Boolean> = userRepository.isLoggedIn()

    fun getDeletionStatus(): OooO0o_2<Boolean> = userRepository.isAgreementSigned()

    /**
     * onError is passed straight to the repository, which decides when to call it.
     */
    fun cancelAccount(onError: (String) -> Unit): OooO0o_2<Boolean> {
        return userRepository.isRealNameVerified(onError)
    }

    fun getRemoteCancelStatus(): OooO0o_2<Boolean> = remoteRepository.isKeyboardUploaded()
}
