/*
 * Loads the Mine tab's red-badge state and publishes each result twice. It goes to redBadgeStatus
 * for observers of this view model and is also posted as a sticky EventBus event for screens that
 * register later.
 */
package com.lorvirix.leplay.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorvirix.leplay.core.data.repository.SpareadRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import user.badge.MineRedBadgeStatus

@HiltViewModel
class MainViewModel @Inject constructor(
    private val homeRepository: SpareadRepository
) : ViewModel() {

    private val mutableRedBadge = MutableLiveData<MineRedBadgeStatus>()
    val redBadgeStatus: LiveData<MineRedBadgeStatus> = mutableRedBadge

    /**
     * Fetches the Mine tab's red-badge state. It is posted sticky, so MineFragment gets the last
     * state when it registers.
     */
    fun getSpareadStatus() {
        viewModelScope.launch {
            homeRepository.getSpareadStatus().collect { status ->
                mutableRedBadge.value = status
                EventBus.getDefault().postSticky(status)
            }
        }
    }
}
