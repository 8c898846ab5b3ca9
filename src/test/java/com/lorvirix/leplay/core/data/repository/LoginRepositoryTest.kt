/*
 * Walks the SMS login steps against one MockWebServer: request a code, log in with it, then fail a
 * login with a non-zero code. Before each call a v1 reply is enqueued, and afterwards the recorded
 * request is read back, so replies and requests pair up strictly in order.
 */
package com.lorvirix.leplay.core.data.repository

import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Phone + SMS login (J21) through LoginRepositoryImpl and the app's Retrofit stack. */
@RunWith(RobolectricTestRunner::class)
class LoginRepositoryTest {
    private val server = MockWebServer()
    private val repository = LoginRepositoryImpl(lePlayRepository(server), Dispatchers.IO)

    @After
    fun stop() = server.shutdown()

    @Test
    fun smsCodeRequestIsSignedAndLoginReturnsTheToken() = runBlocking {
        server.enqueue(v1(null))
        // toList waits for the flow to finish, so the request has been sent before takeRequest
        // reads it.
        repository.sendSmsCode("13800000000") { throw AssertionError(it) }.toList()
        val sms = server.takeRequest()
        assertEquals("/api/v1/cloud_pc/sms_send_v2", sms.path)
        val body = JSONObject(sms.body.readUtf8())
        assertEquals("13800000000", body.getString("phone"))
        // kind 7 is added by the repository itself; it is not an argument of sendSmsCode.
        assertEquals(7, body.getInt("kind"))
        // RSA-2048 over the sorted "k=v&..." string: 256 bytes
        assertEquals(256, Base64.decode(body.getString("sign"), Base64.NO_WRAP).size)

        server.enqueue(v1(JSONObject().put("first_login", 1).put("token", "t-1").put("user_id", "u1")))
        val login = repository.loginByPhoneCode("13800000000", "1234", "ch", "imei", 7) { throw AssertionError(it) }.toList()
        // The single result carries the token "t-1" from the reply.
        assertEquals(listOf("t-1"), login.map { it.token })
        val request = JSONObject(server.takeRequest().body.readUtf8())
        assertEquals("1234", request.getString("code"))

        // Code 1 makes the flow emit nothing and passes the envelope's msg "m" to the error
        // callback.
        server.enqueue(v1(null, code = 1))
        val errors = mutableListOf<String>()
        assertTrue(repository.loginByPhoneCode("13800000000", "0000", "ch", "imei", 7) { errors += it }.toList().isEmpty())
        assertEquals(listOf("m"), errors)
    }
}
