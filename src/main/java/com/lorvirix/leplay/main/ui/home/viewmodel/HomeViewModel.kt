/*
 * Loads the home screen's data and decides which start-up pop-ups to show. init starts three
 * coroutines: one posts the spread list, one posts the floating pay entrance, and one runs the
 * start-up checks in turn. For each pop-up, the checks send its name into an unbounded channel,
 * and they end with action_finish. versionInfo and firstPayBean are set before their matching
 * names are sent, so the screen can read them when a name arrives.
 */
package com.lorvirix.leplay.main.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.model.TokenStore
import app.core.model.UserInfoStore
import com.lorvirix.leplay.core.data.repository.SpareadRepository
import com.lorvirix.leplay.core.data.repository.UserRepository
import com.lorvirix.leplay.core.model.SpareadList
import com.lorvirix.leplay.core.model.config.UpdateInfo
import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean
import com.tencent.mmkv.MMKV
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.AppLogger

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val homeRepository: SpareadRepository,
    private val userRepository: UserRepository,
) : ViewModel() {

    companion object {
        // Pay entrance positions: the floating icon and the first-pay advert.
        private const val FLOAT_PAY_POSITION = 50
        private const val FIRST_PAY_POSITION = 48
    }

    private val mutableSpareads = MutableLiveData<List<SpareadList.Sparead>>()
    val spareadsLiveData: LiveData<List<SpareadList.Sparead>> = mutableSpareads

    private val mutablePayEntrance = MutableLiveData<PayEntranceAppBean>()
    val payEntranceLiveData: LiveData<PayEntranceAppBean> = mutablePayEntrance

    /** The newer version found at start, shown by the "app_update" pop-up. */
    var versionInfo: UpdateInfo? = null
        private set

    /** The first-pay entrance, shown by the "first_pay" pop-up. */
    var firstPayBean: PayEntranceAppBean? = null
        private set

    /** True when the app starts with no signed-in user, so the home screen opens the login. */
    val isNewSession: Boolean = TokenStore.token.isNullOrEmpty()

    /**
     * UNLIMITED capacity means send never suspends. The checks run on even before anyone collects,
     * and the names wait in the buffer until actionFlow is read.
     */
    private val actions = Channel<String>(Channel.UNLIMITED)

    /**
     * The start-up pop-ups in their order ("app_update", "first_authentication", "first_pay"),
     * then "action_finish". Each is delivered once.
     */
    val actionFlow: Flow<String> = actions.receiveAsFlow()

    init {
        viewModelScope.launch {
            // ::logError is the error callback; repository failures here are only logged.
            homeRepository.getSpareads(::logError).collect { mutableSpareads.value = it }
        }
        viewModelScope.launch {
            userRepository.getPayEntrance(FLOAT_PAY_POSITION).collect { mutablePayEntrance.value = it }
        }
        viewModelScope.launch { collectStartupActions() }
    }

    private suspend fun collectStartupActions() {
        // The checks run one after another, because each collect returns only when its flow
        // completes. If getAppList never completes, no later name is sent, including
        // action_finish.
        userRepository.getAppList().collect { updateInfo ->
            val skipped = MMKV.defaultMMKV().getStringSet("skipVersion", emptySet()).orEmpty()
            // A forced update shows even when its name is in the skipped set. For example, with
            // name X stored as skipped, flag 0 sends nothing but flag 1 still sends app_update.
            if (updateInfo.upgradeFlag == 1 || updateInfo.name !in skipped) {
                versionInfo = updateInfo
                actions.send("app_update")
            }
        }
        // With no signed-in user, the authentication check is skipped and the sequence goes
        // straight to the first-pay check.
        val userInfo = UserInfoStore.getUserInfo()
        // A signed-in user without a stored ID card is asked for real-name authentication when
        // the anti-addiction switch requires it, as the game detail checks before play.
        if (userInfo != null && userInfo.idCardClient.isEmpty()) {
            // The prompt is sent only when status is not 2 and indulgeType is not 1; either value
            // alone suppresses it.
            userRepository.checkUserAuthentication(::logError).collect { preventInfo ->
                if (preventInfo.status != 2 && preventInfo.indulgeType != 1) {
                    actions.send("first_authentication")
                }
            }
        }
        // The first-pay advert shows until the user has paid at its position.
        userRepository.getPayEntrance(FIRST_PAY_POSITION).collect { payEntrance ->
            if (userRepository.getPayPositionStatus(FIRST_PAY_POSITION) == 0) {
                firstPayBean = payEntrance
                actions.send("first_pay")
            }
        }
        // Sent once every check has finished, whether or not any pop-up was sent.
        actions.send("action_finish")
    }

    /**
     * Errors are written to the log with this class's name as a prefix.
     */
    private fun logError(error: String) {
        AppLogger.e("HomeViewModel: $error")
    }
}
