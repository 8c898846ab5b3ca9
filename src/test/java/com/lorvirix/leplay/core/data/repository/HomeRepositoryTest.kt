/*
 * Tests two home-screen reads against canned replies. The feed test sends three records whose
 * modules have types 4, 1 and 4 and checks the mixed list of section headers and records that
 * comes back. The badge test enqueues two v1 replies, one for the task centre and one for the
 * unread count, and expects both flags set.
 */
package com.lorvirix.leplay.core.data.repository

import app.core.model.TokenStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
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
import user.badge.MineRedBadgeStatus

/** HomeRepositoryImpl: a home tab's feed (J3) and the Mine tab's badge (J2). */
@RunWith(RobolectricTestRunner::class)
class HomeRepositoryTest {
    private val server = MockWebServer()
    private val repository = HomeRepositoryImpl(lePlayRepository(server), Dispatchers.IO)

    @After
    fun stop() = server.shutdown()

    /**
     * The module's ID is set equal to its type, so the header ids in the assertions are module
     * types.
     */
    private fun record(id: Int, moduleType: Int) = JSONObject().put("ID", id).put("SpareadModule",
        JSONObject().put("ID", moduleType).put("name", "m$moduleType").put("mark_url", "").put("module_type", moduleType))

    @Test
    fun feedKeepsBannerModulesAsHeaderAndRecords() = runBlocking {
        val records = JSONArray().put(record(1, 4)).put(record(2, 1)).put(record(3, 4))
        server.enqueue(MockResponse().setBody(JSONObject().put("Code", 0).put("Message", "")
            .put("Data", JSONObject().put("SpareadRecords", records).put("Count", 3)).toString()))
        // The error callback throws, so any reported error fails the test; single() requires
        // exactly one emission.
        val items = repository.getSpareadDevices(5, 1) { throw AssertionError(it) }.toList().single()
        // Types 4, 1 and 4 come back as one header with id 4 followed by records 1 and 3. Record
        // 2, the only type-1 module, does not appear, and the two type-4 records share the single
        // header.
        assertEquals(listOf(4, null, null), items.map { it.sectionTitle?.id })
        assertEquals(listOf(null, 1, 3), items.map { it.spareadRecord?.id })
    }

    @Test
    fun badgeTakesTaskCenterAndMessagesFromTheirOwnRequests() = runBlocking {
        TokenStore.setToken("t-1")
        // The replies are consumed in order. These task fields of zero still give taskCenter true,
        // and the next reply's no_read_count 1 gives systemMessage true.
        server.enqueue(v1(JSONObject().put("buy_card_is_get", 0).put("buy_game_is_get", 0).put("coin_gift_task_num", 0).put("is_finish", 0)))
        server.enqueue(v1(JSONObject().put("no_read_count", 1)))
        assertEquals(MineRedBadgeStatus(taskCenter = true, systemMessage = true), repository.getSpareadStatus().first())
    }
}
