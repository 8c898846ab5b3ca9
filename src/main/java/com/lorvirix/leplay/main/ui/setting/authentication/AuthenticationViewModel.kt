/*
 * Wraps the login and user repositories for the two authentication screens. verifyRealName adds a
 * side step: when the check passes and a token is stored, it reloads the user and writes it to
 * UserInfoStore inside onEach. Because of that, the Boolean reaches the collector only after the
 * reload has finished. The SMS methods pass the repository flows through unchanged.
 */
package com.lorvirix.leplay.main.ui.setting.authentication

import androidx.lifecycle.ViewModel
import app.core.model.TokenStore
import app.core.model.UserInfoStore
import com.lorvirix.leplay.core.data.repository.LoginRepository
import com.lorvirix.leplay.core.data.repository.UserRepository
import com.lorvirix.leplay.core.model.BaseResultV1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import logging.AppLogger

/**
 * 实名认证: the real-name form and the SMS check that comes before changing a real name.
 */
class AuthenticationViewModel(
    private val userRepository: UserRepository,
    private val loginRepository: LoginRepository
) : ViewModel() {

    /**
     * After a successful verification the stored user is reloaded, so the settings screen shows
     * the new real name.
     */
    fun verifyRealName(name: String, idCard: String, onError: (String) -> Unit): Flow<Boolean> =
        userRepository.verifyRealName(name, idCard, onError).onEach { verified ->
            val token = TokenStore.getToken()
            // A false result, or a missing token, passes the value on without reloading the user.
            if (verified && token != null) {
                userRepository.loginWithToken(token) { AppLogger.log("refreshUserInfo $it") }
                    .collect { UserInfoStore.setUserInfo(it) }
            }
        }

    fun sendSmsCode(phone: String, onError: (String) -> Unit): Flow<BaseResultV1<Any>> =
        loginRepository.sendSmsCode(phone, onError)

    fun verifySmsCode(phone: String, smsCode: String, onError: (String) -> Unit): Flow<Boolean> =
        loginRepository.verifySmsCode(phone, smsCode, onError)
}
