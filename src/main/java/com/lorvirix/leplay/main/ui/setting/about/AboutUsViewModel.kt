/*
 * Caches the QQ group config from a repository flow and hands it to a caller callback. Only the
 * latest registered callback receives values. At most one collecting job runs at a time.
 */
package com.lorvirix.leplay.main.ui.setting.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorvirix.leplay.core.data.repository.UserRepository
import com.lorvirix.leplay.core.model.config.QQGroupConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class AboutUsViewModel @Inject constructor(private val userRepository: UserRepository) : ViewModel() {

    private var qqGroupConfig: QQGroupConfig? = null

    private var configCallback: ((QQGroupConfig) -> Unit)? = null

    private var fetchJob: Job? = null

    fun fetchQqGroupConfig(qqGroupConfigCallback: (QQGroupConfig) -> Unit) {
        configCallback = qqGroupConfigCallback
        // A cached value is delivered synchronously and no new collection starts.
        if (qqGroupConfig != null) {
            qqGroupConfigCallback(qqGroupConfig!!)
            return
        }
        // While a collection is active, the new callback was already stored above and will get the
        // next emission.
        if (fetchJob?.isActive == true) return
        fetchJob = viewModelScope.launch {
            // Every emission replaces the cache and reaches the latest registered callback; collection
            // ends when the ViewModel is cleared.
            userRepository.getQQGroupConfig().collect { config ->
                qqGroupConfig = config
                configCallback?.invoke(config)
            }
        }
    }
}
