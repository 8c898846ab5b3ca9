/*
 * Maps each sign-in route to a repository flow collected on viewModelScope, and sends every
 * accepted answer to saveLogin. Routes that yield a bare Login go straight to saveLogin. Routes
 * that yield a BaseResultV1 go through handleResult, which accepts only code 0 with data.
 * Transport errors reach the screen through onMain, while result-code errors are reported inside
 * collect, which already runs on the main thread.
 */
package com.lorvirix.leplay.login.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.model.TokenStore
import app.core.model.UserInfoStore
import com.lorvirix.leplay.core.data.repository.LoginRepository
import com.lorvirix.leplay.core.data.repository.UserRepository
import com.lorvirix.leplay.core.model.BaseResultV1
import com.lorvirix.leplay.core.model.login.Login
import com.obvatra.channel.ChannelManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shared by the login screens. Every way in ends the same: the token is stored, the user is fetched with it
 * and stored, then onLogin runs. Callbacks run on the main thread.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /** The repositories report errors on their IO thread; this hands them to the screen on the main thread. */
    private fun onMain(onError: (String) -> Unit): (String) -> Unit = { message ->
        viewModelScope.launch { onError(message) }
    }

    /**
     * Code 0 counts as sent; any other code reports result.message and nothing else happens.
     */
    fun sendSmsCode(phone: String, onSent: () -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            loginRepository.sendSmsCode(phone, onMain(onError)).collect { result ->
                if (result.code == 0) onSent() else onError(result.message)
            }
        }
    }

    fun loginByPhoneCode(phone: String, code: String, onLogin: () -> Unit, onError: (String) -> Unit) {
        // Channel values are read from ChannelManager when the call is made and go into the
        // request along with phone and code.
        val channelManager = ChannelManager.getInstance()
        viewModelScope.launch {
            loginRepository.loginByPhoneCode(
                phone, code, channelManager.childChannel, channelManager.oaid, 7, onMain(onError)
            ).collect { login -> saveLogin(login.token, onLogin, onError) }
        }
    }

    /**
     * A one-key token is exchanged for a Login, and its token goes straight to saveLogin.
     */
    fun loginByOneKey(oneKeyLoginToken: String, onLogin: () -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            loginRepository.loginByOneKey(oneKeyLoginToken, onMain(onError))
                .collect { login -> saveLogin(login.token, onLogin, onError) }
        }
    }

    /**
     * Code 2 means the WeChat account has no phone yet: onBindPhone, and the screen binds one with
     * [loginByPhoneWithOpenIds].
     */
    fun loginByWechat(
        openId: String,
        unionId: String,
        onLogin: () -> Unit,
        onBindPhone: () -> Unit,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch {
            // Code 2 is checked before handleResult, because handleResult would report it as an
            // error.
            loginRepository.loginByWechat(openId, unionId, onMain(onError)).collect { result ->
                if (result.code == 2) onBindPhone() else handleResult(result, onLogin, onError)
            }
        }
    }

    fun loginByPhoneWithOpenIds(
        phone: String,
        code: String,
        wxOpenId: String,
        wxUnionId: String,
        qqOpenId: String,
        onLogin: () -> Unit,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch {
            loginRepository.loginByPhoneWithOpenIds(phone, code, wxOpenId, wxUnionId, qqOpenId, onMain(onError))
                .collect { result -> handleResult(result, onLogin, onError) }
        }
    }

    /**
     * For example, code 0 with data stores the token and goes on, code 0 with null data reports
     * result.message, and code 1 reports result.message.
     */
    private suspend fun handleResult(result: BaseResultV1<Login>, onLogin: () -> Unit, onError: (String) -> Unit) {
        // data is null on an error answer although its type says otherwise.
        val login: Login? = result.data
        if (result.code == 0 && login != null) {
            saveLogin(login.token, onLogin, onError)
        } else {
            onError(result.message)
        }
    }

    /**
     * The token is stored before the user request, and UserInfoStore is set before onLogin, so the
     * next screen finds both.
     */
    private suspend fun saveLogin(token: String, onLogin: () -> Unit, onError: (String) -> Unit) {
        TokenStore.setToken(token)
        // onLogin runs once for each user the flow emits; if the request fails, only onError runs
        // and the token stays stored.
        userRepository.loginWithToken(token, onMain(onError)).collect { userInfo ->
            UserInfoStore.setUserInfo(userInfo)
            onLogin()
        }
    }
}
