/*
 * Checks that the top-games list filters by the stored user's vip type. Each getTopGames call
 * consumes one enqueued reply holding game 1 marked "svip" and game 2 unmarked. The test swaps the
 * stored user between calls and compares the game ids in the first emission.
 */
package com.lorvirix.leplay.core.data.repository

import app.core.model.TokenStore
import app.core.model.UserInfoStore
import app.di.ManagerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** GameRepositoryImpl: the "everyone is playing" list (J5) hides svip games from users without svip. */
@RunWith(RobolectricTestRunner::class)
class GameRepositoryTest {
    private val server = MockWebServer()
    private val db = inMemoryDatabase()
    /**
     * The repository also takes a server room manager built over the same connect config DAO; only
     * the list call is used here.
     */
    private val repository = GameRepositoryImpl(lePlayRepository(server), db.connectConfigDao(),
        ManagerFactory.createServerRoomManager(TokenStore, UserInfoStore, db.connectConfigDao()), Dispatchers.IO)

    @After
    fun stop() = server.shutdown()

    /**
     * This reply uses capitalised Code, Message and Data rather than the lowercase v1 envelope, so
     * it is built by hand.
     */
    private fun playTop() = JSONObject().put("Code", 0).put("Message", "").put("Data", JSONObject().put("count", 2).put("data",
        JSONArray().put(JSONObject().put("game_id", 1).put("name", "a").put("logo_url", "").put("svip", "svip"))
            .put(JSONObject().put("game_id", 2).put("name", "b").put("logo_url", "").put("svip", ""))))

    @Test
    fun topGamesHideSvipGamesFromOtherUsers() = runBlocking {
        // A user with vip_type 1 and 60 time sees only game 2; after the swap below, vip_type 2
        // sees both games.
        UserInfoStore.setUserInfo(userInfo(userJson(vipType = 1, vipTime = 60)))
        server.enqueue(MockResponse().setBody(playTop().toString()))
        assertEquals(listOf(2), repository.getTopGames().first().map { it.gameId })

        UserInfoStore.setUserInfo(userInfo(userJson(vipType = 2, vipTime = 60)))
        // Enqueued again because each call sends its own request and consumes one reply.
        server.enqueue(MockResponse().setBody(playTop().toString()))
        assertEquals(listOf(1, 2), repository.getTopGames().first().map { it.gameId })
    }
}
