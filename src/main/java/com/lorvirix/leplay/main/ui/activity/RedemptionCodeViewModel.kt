/*
 * Forwards code redemption to the user repository, returning its flow of strings and passing the
 * error callback through unchanged, so this view model holds no state of its own.
 */
package com.lorvirix.leplay.main.ui.activity

import androidx.lifecycle.ViewModel
import com.lorvirix.leplay.core.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class RedemptionCodeViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    fun redeem(redemptionCode: String, onError: (String) -> Unit): Flow<String> =
        userRepository.redeemCode(redemptionCode, onError)

}
