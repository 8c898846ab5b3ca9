/*
 * Declares a worker-thread flow of the user's frequently played games.
 */
package com.lorvirix.leplay.core.data.repository.main

import androidx.annotation.WorkerThread
import com.lorvirix.leplay.core.model.user.UserRecentlyGame
import kotlinx.coroutines.flow.Flow

interface MineRepository {
    @WorkerThread
    fun getGameOftenList(): Flow<List<UserRecentlyGame?>>
}
