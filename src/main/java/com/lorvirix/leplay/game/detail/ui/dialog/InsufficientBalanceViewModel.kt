/*
 * Loads the pay entrance after initData is called and keeps the latest value the repository flow
 * emits. getPayEntrance reads that field synchronously, so it returns null until the first
 * emission arrives.
 */
package com.lorvirix.leplay.game.detail.ui.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorvirix.leplay.core.data.repository.UserRepository
import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Holds the pay entrance that the insufficient-balance dialog's pay button opens; null until it has loaded
 * (or when there is none), and the dialog then opens the recharge page.
 */
@HiltViewModel
class InsufficientBalanceViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {
    /**
     * Each emission overwrites this field, so only the newest entrance is kept.
     */
    private var payEntrance: PayEntranceAppBean? = null

    fun initData() {
        viewModelScope.launch {
            // The collector runs in viewModelScope and stops when the view model is cleared; each
            // call to initData starts another collector.
            userRepository.getPayEntrance(PAY_ENTRANCE_POSITION).collect { payEntrance = it }
        }
    }

    fun getPayEntrance(): PayEntranceAppBean? = payEntrance

    private companion object {
        /** The time-card entrance. */
        const val PAY_ENTRANCE_POSITION = 49
    }
}
