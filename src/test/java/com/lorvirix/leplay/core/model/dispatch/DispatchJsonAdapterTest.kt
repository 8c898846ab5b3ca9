/*
 * Checks the Moshi adapter for Dispatch against a server-shaped object that also carries an
 * unknown nested key. Reading must map every snake_case key to its constructor argument and ignore
 * the unknown one, and writing then reading must give an equal object. Missing or null required
 * fields must fail with Moshi's standard messages.
 */
package com.lorvirix.leplay.core.model.dispatch

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The hand-written generated adapter, as Moshi finds it for @JsonClass(generateAdapter = true). */
class DispatchJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(Dispatch::class.java)
    private val json = """{"id":3,"name":"east","status":1,"create_time":"2026-01-01","update_time":"2026-01-02",
        "dispatch_addr":"127.0.0.1:9001","dispatch_addr_bak":"b","dispatch_addr_wss":"w","dispatch_addr_bak_wss":"bw",
        "fast_queue_dev_per":10,"vip_dev_per":20,"special_channel_dev_per":30,"unknown":{"x":[1]}}"""

    @Test
    fun readsServerJsonAndSkipsUnknownKeys() {
        val dispatch = adapter.fromJson(json)!!
        // The constructor order is not the JSON order. For example, "bw" (dispatch_addr_bak_wss)
        // comes before "w" (dispatch_addr_wss), and id 3 is the seventh argument.
        assertEquals(Dispatch("2026-01-01", "127.0.0.1:9001", "b", "bw", "w", 10, 3, "east", 30, 1, "2026-01-02", 20), dispatch)
        // The round trip shows that toJson writes the same names the reader accepts.
        assertEquals(dispatch, adapter.fromJson(adapter.toJson(dispatch)))
    }

    @Test
    fun rejectsMissingAndNullRequiredFields() {
        // Dropping the key fails at the root path $, while a null name instead fails at $.name.
        val missing = assertThrows(JsonDataException::class.java) { adapter.fromJson(json.replace("\"dispatch_addr\":\"127.0.0.1:9001\",", "")) }
        assertEquals("Required value 'dispatchAddr' (JSON name 'dispatch_addr') missing at \$", missing.message)
        val isNull = assertThrows(JsonDataException::class.java) { adapter.fromJson(json.replace("\"name\":\"east\"", "\"name\":null")) }
        assertEquals("Non-null value 'name' was null at \$.name", isNull.message)
    }
}
