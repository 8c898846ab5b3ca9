/*
 * Contract for fetching a dispatch entry, connecting to it for a game, and sending it text
 * messages.
 */
package com.lorvirix.leplay.core.data.repository

import androidx.annotation.WorkerThread
import com.lorvirix.leplay.core.model.dispatch.Dispatch
import kotlinx.coroutines.flow.Flow

interface DispatchRepository {
    /**
     * Callers are expected to use this off the main thread.
     */
    @WorkerThread
    fun getDispatchList(onError: (message: String) -> Unit): Flow<Dispatch>
    suspend fun connectDispatch(gameId: Int, dispatch : Dispatch)
    fun sendDispatchMessage(dispatchMessage: String)
}
