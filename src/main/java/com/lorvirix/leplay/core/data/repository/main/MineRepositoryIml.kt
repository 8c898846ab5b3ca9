/*
 * Fetches the user's recent games from the LePlay API as a cold flow on ioDispatcher, emitting the
 * list once on success and nothing otherwise.
 */
package com.lorvirix.leplay.core.data.repository.main

import app.core.model.UserInfoStore
import api.repository.LePlayRepository
import com.lorvirix.leplay.core.model.user.UserRecentlyGame
import com.skydoves.sandwich.ApiResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MineRepositoryImpl(
    private val client: LePlayRepository,
    private val ioDispatcher: CoroutineDispatcher
) : MineRepository {


    override fun getGameOftenList(): Flow<List<UserRecentlyGame?>> {
        return flow{
            val userInfo = UserInfoStore.getUserInfo()
            // With no user, the id falls back to an empty string and the label to "normal"; the
            // second and fourth arguments are fixed.
            val response = client.getRecentlyGames(
                userInfo?.userId ?: "",
                "",
                userInfo?.vipLabel ?: "normal",
                1
            )
            if (response is ApiResponse.Success) {
                val data = response.data
                var beans = data.data
                // A nonzero code, a null list or a failed response ends the flow with no emission
                // and no error signal.
                if (data.code== 0 && beans != null) {
                    // Keep at most three entries
                    if (beans.size >3) {
                        // subList returns a view of the first three entries, e.g. five games give
                        // indices 0 to 2.
                        beans = beans.subList(0,3)
                    }
                    emit(beans)
                }
            }
        }.flowOn(ioDispatcher)
    }

}
