/*
 * Exercises UserRepositoryImpl where it writes to the shared token and user stores. The redeem
 * test needs two replies in order, the redeem result and then the refreshed user, and checks that
 * the stored user changes. The same test then shows that code -2 on a token login clears both
 * stores. The update test compares the reply's version with the installed version code.
 */
package com.lorvirix.leplay.core.data.repository

import app.core.model.TokenStore
import app.core.model.UserInfoStore
import com.blankj.utilcode.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** UserRepositoryImpl with the MMKV-backed stores: redeem code (J9), token login, the update check. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    private val server = MockWebServer()
    private val repository = UserRepositoryImpl(lePlayRepository(server), Dispatchers.IO)

    @After
    fun stop() = server.shutdown()

    @Test
    fun redeemStoresTheRefreshedUserAndCodeMinus2ClearsIt() = runBlocking {
        TokenStore.setToken("t-1")
        server.enqueue(v1(null))
        server.enqueue(v1(userJson("u9")))
        // The flow emits the first envelope's info "i", and the second reply's user u9 is what
        // ends up in UserInfoStore.
        assertEquals(listOf("i"), repository.redeemCode("CODE") { throw AssertionError(it) }.toList())
        assertEquals("/api/v1/cloud_pc/app/convert_cdkey", server.takeRequest().path)
        // The second request, the user refresh, carries the stored token in its token header.
        assertEquals("t-1", server.takeRequest().getHeader("token"))
        assertEquals("u9", UserInfoStore.userInfo?.userId)

        // Code -2 reports msg "m", emits nothing, and clears both the stored token and the stored
        // user.
        server.enqueue(v1(null, code = -2))
        val errors = mutableListOf<String>()
        assertTrue(repository.loginWithToken("t-1") { errors += it }.toList().isEmpty())
        assertEquals(listOf("m"), errors)
        assertEquals("", TokenStore.token)
        assertNull(UserInfoStore.userInfo)
    }

    @Test
    fun appListEmitsOnlyAServerVersionAboveTheInstalledOne() = runBlocking {
        // Read at run time, so the test follows whatever version code the test build has.
        val installed = AppUtils.getAppVersionCode()
        fun appList(version: Int): JSONObject {
            val app = JSONObject().put("app_md5", "").put("app_url", "u").put("app_version", version)
                .put("describe", "").put("name", "n").put("upgrade_flag", 0)
            // The same object serves as the only entry in app and as app_latest.
            return JSONObject().put("app", JSONArray().put(app)).put("app_latest", app)
        }
        // An equal version emits nothing, and a version one higher emits exactly one entry
        // carrying that version.
        server.enqueue(v1(appList(installed)))
        assertTrue(repository.getAppList().toList().isEmpty())
        server.enqueue(v1(appList(installed + 1)))
        assertEquals(listOf(installed + 1), repository.getAppList().toList().map { it.appVersion })
    }
}
