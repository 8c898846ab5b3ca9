/*
 * Declares the KaoPuYun cloud contract: an open check, level and duration reports, config and
 * session getters, and a channel-id flow.
 */
package com.lorvirix.leplay.core.data.repository.control

import kotlinx.coroutines.flow.Flow

interface KaoPuYunRepository {
    fun isKaoPuCloudOpen(): Boolean
    fun reportLogLevel(level : Int)
    fun reportDuration(duration : Int)
    fun getConfigId() : Int
    fun getKaoPuSession(): String
    fun getKeyboardConfigPath(): String
    fun getKaoPuToken(): String
    fun getKaoPuYunChannelId( onError: (String) -> Unit): Flow<String>
}
