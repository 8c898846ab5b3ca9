/*
 * Runs a whole dispatch-to-session flow against two fake WebSocket services on one MockWebServer.
 * Requests to /signal act as the dispatch service, which queues the user and then hands out a
 * machine whose ws_addr points back at the same server. Every other path acts as the server room,
 * which answers handshake, login, token and session creation. The test registers itself on
 * EventBus to collect queue dialog types and to release a latch on connection success. It then
 * checks the connect config that the flow wrote to the in-memory database.
 */
package com.lorvirix.leplay.core.data.repository

import app.cloud.CloudType
import app.core.entity.CurrentConnectConfigEntity
import app.core.entity.DispatchAddressEntity
import app.core.model.TokenStore
import app.core.model.UserInfoStore
import app.di.ManagerFactory
import app.event.session.ConnectSuccessEvent
import app.event.session.QueueDialogEvent
import app.event.session.QueueDialogType
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J30: the dispatch session queues, hands over to the server room, which logs in and creates the session. */
@RunWith(RobolectricTestRunner::class)
class DispatchSessionTest {
    private val server = MockWebServer()
    /**
     * Queue dialog types in the order they were delivered; compared at the end against show
     * followed by dismiss.
     */
    private val queued = mutableListOf<QueueDialogType>()
    /**
     * Counted down once by ConnectSuccessEvent. The test blocks on it for up to 10 seconds while
     * the socket traffic runs.
     */
    private val connected = CountDownLatch(1)

    @Subscribe
    fun on(event: QueueDialogEvent) { queued += event.eventType }

    @Subscribe
    fun on(event: ConnectSuccessEvent) = connected.countDown()

    @After
    fun stop() { EventBus.getDefault().unregister(this); server.shutdown() }

    /** Answers each client command with the next server message, as the dispatch and server-room services do. */
    private fun replying(replies: (String) -> List<String>) = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            // Each incoming frame is parsed for its cmd, and every reply in the list is sent back
            // in order; a command mapped to an empty list gets no answer.
            replies(JSONObject(text).getString("cmd")).forEach { webSocket.send(it) }
        }
    })

    @Test
    fun queueThenDevSuccessLeadsToAKaoPuSession() {
        // Called for its setup: it initialises MMKV and utilcode and points the global domain at
        // this server. The returned repository is not used.
        lePlayRepository(server)
        TokenStore.setToken("t-1")
        UserInfoStore.setUserInfo(userInfo(userJson("u1")))
        // Registered after the stores are filled and before connect, so no queue or success event
        // can be missed.
        EventBus.getDefault().register(this)
        // This server's host:port serves as both the dispatch address and the machine's ws_addr,
        // so both sockets land here and are told apart only by path.
        val address = "${server.hostName}:${server.port}"
        val queue = """{"is_use_fast_queue_prop":false,"last_user_wait_second":0,"total_num":3,"wait_fast_queue_num":0,"wait_num":2,"wait_second":9,"wait_vip_num":0}"""
        val dev = JSONObject("""{"app_speed_addr":"","app_speed_bak_addr":"","config_id":5,"coturn":"","dc_type":4,"hostname":"pc1","id":6,
            "webrtc_addr":"","webrtc_bak_addr":"","webrtcss_addr":"","webrtcss_bak_addr":"","ws_bak_addr":"","wss_addr":"","wss_bak_addr":""}""")
            .put("ws_addr", address)
        server.dispatcher = object : Dispatcher() {
            // On /signal, check_dc_list gets two frames, on_queue and then dev_success. The
            // asserted queue events are a show followed by a dismiss.
            override fun dispatch(request: RecordedRequest) = if (request.path == "/signal") replying {
                when (it) {
                    "handshake" -> listOf("""{"cmd":"handshake","body":{"code":0}}""")
                    "check_dc_list" -> listOf("""{"cmd":"on_queue","body":$queue}""", """{"cmd":"dev_success","body":$dev}""")
                    "goodbye" -> listOf("""{"cmd":"goodbye"}""")
                    else -> emptyList()
                }
            } else replying {
                // On any other path, the server room's handshake body carries no code field,
                // unlike the dispatch reply.
                when (it) {
                    "handshake" -> listOf("""{"cmd":"handshake","body":{}}""")
                    "login" -> listOf("""{"cmd":"login","body":{"code":0}}""")
                    "get_third_party_token" -> listOf("""{"cmd":"get_third_party_token","body":{"code":0,"token":"kt"}}""")
                    "create_session" -> listOf("""{"cmd":"create_session","body":{"code":0,"hostname":"pc1","server_session":"s1","is_use_before":false}}""")
                    else -> emptyList()
                }
            }
        }
        val dao = inMemoryDatabase().connectConfigDao()
        // The saved config supplies the game, queue index and dispatch address the flow starts
        // from. platformType and the extra data are left unset, and the assertions later find them
        // filled.
        dao.saveConfig(CurrentConnectConfigEntity().apply {
            gameId = 9
            queueIndex = 1
            dispatchAddress = DispatchAddressEntity("east", address, "")
        })
        val room = ManagerFactory.createServerRoomManager(TokenStore, UserInfoStore, dao)
        ManagerFactory.createRoomRepository(TokenStore, dao, room).connect()

        // Nothing else is checked until ConnectSuccessEvent has arrived; a timeout fails the test
        // here.
        assertTrue(connected.await(10, TimeUnit.SECONDS))
        assertEquals(listOf(QueueDialogType.QUEUE_DIALOG_SHOW, QueueDialogType.QUEUE_DIALOG_DISMISS), queued)
        val config = dao.getCurrentConfig()!!
        assertEquals(CloudType.KAO_PU_PLAYER_CLOUD_GAME, config.platformType)
        // "kt" comes from the get_third_party_token reply and "s1" from create_session's
        // server_session, while waitNum 2 below comes from on_queue's wait_num.
        assertEquals(listOf("kt", "s1"), listOf(config.kaoPuExtra!!.kaoPuToken, config.kaoPuExtra!!.kaoPuSession))
        assertEquals(2, config.queueStats!!.waitNum)
        // Closes the room's connection before stop shuts the server down.
        room.closeWithReason()
    }
}
