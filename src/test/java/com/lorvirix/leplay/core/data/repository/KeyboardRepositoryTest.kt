package com.lorvirix.leplay.core.data.repository

import app.core.entity.CurrentConnectConfigEntity
import com.lorvirix.leplay.core.data.repository.control.KeyboardRepositoryImpl
import java.net.InetAddress
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** KeyboardRepositoryImpl.getKeyboardJson: the charged play time leaves out the free window 00:00-16:00 (J24). */
@RunWith(RobolectricTestRunner::class)
class KeyboardRepositoryTest {
    // The machine query goes to http://<machine ip>:11111; 127.0.0.2 keeps clear of a local stand-in on 127.0.0.1
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.2"), 11111) }

    @After
    fun stop() = server.shutdown()

    @Test
    fun chargedTimeLeavesOutTheFreeWindow() = runBlocking {
        val db = inMemoryDatabase()
        // Only the host of this address matters for the machine request, which the last assertion
        // shows arriving at 127.0.0.2.
        db.connectConfigDao().saveConfig(CurrentConnectConfigEntity().apply { irdcWsAddress = "127.0.0.2:8000" })
        val repository = KeyboardRepositoryImpl(lePlayRepository(server), db.connectConfigDao(), Dispatchers.IO)
        RetrofitUrlManager.getInstance().putDomain("m_taobao", server.url("/").toString())
        // Today's date at 17:00:00 in the default time zone; the milliseconds keep their current
        // value.
        val fivePm = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 17); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }.timeInMillis
        // The timestamp is sent as a string inside data.t and is the moment the play time is
        // counted back from.
        server.enqueue(MockResponse().setBody("""{"api":"t","v":"1","data":{"t":"$fivePm"}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"message":"cid-1"}"""))
        val useDetail = JSONObject("""{"config_id":1,"config_name":"","connect_id":"cid-1","duration":"","residue_coin":0,
            "time_value":7200,"used_coin":0,"user_id":"","user_name":"","used_cy_coin":0,"residue_cy_coin":0,"card_status":0,
            "vip_time":0,"free_time":0,"vip_residue_time":0}""")
        server.enqueue(v1(useDetail))

        // played 15:00-17:00, of which 15:00-16:00 was free
        val result = repository.getKeyboardJson().first()
        // Counting 7200 s back from 17:00 starts at 15:00. The hour until 16:00 falls in the free
        // window, so 3600 s are charged while the full 7200 s is reported as use time.
        assertEquals(3600, result.getLong("chargebackTime"))
        assertEquals(7200, result.getLong("useTimeValue"))
        // The first recorded request is the time lookup and is skipped; the second is the machine
        // query.
        server.takeRequest()
        assertEquals("127.0.0.2", server.takeRequest().requestUrl!!.host)
    }
}
