/*
 * Keeps strings and ApiData objects in SharedPreferences as JSON carrying an absolute expire_ts.
 * Writers turn a relative duration in milliseconds into now plus that duration, or store -1 to
 * mean no expiry. Readers remove an expired entry from preferences and return null, and any parse
 * error also yields null.
 */
package app.event

import android.app.Application
import android.content.SharedPreferences

import org.json.JSONObject

/**
 * Entries are stored with an "expire_ts"; -1 means the entry never expires.
 */
class ExpiringCache(
    applicationContext: Application,
    spName: String
) {
    /**
     * May be null; every access is null-safe, so writes then do nothing and reads return null.
     */
    @JvmField
    var preferences: SharedPreferences? = Utils.openSharedPreferences(applicationContext, spName, 0)

    fun getString(key: String): String? {
        return runCatching {
            preferences?.getString(key, null)?.let {
                val obj = JSONObject(it)
                val expiredTimestamp = obj.optLong("expire_ts")
                // A missing expire_ts reads as 0 and counts as expired; a stored value of 6000
                // expires once the clock reaches 6000.
                if (expiredTimestamp != -1L && (expiredTimestamp <= 0 || System.currentTimeMillis() >= expiredTimestamp)) {
                    preferences?.edit()?.remove(key)?.apply()
                    return@runCatching null
                }
                // Storing a null value through putString drops the data key, so it reads back as
                // an empty string.
                obj.optString("data")
            }
        }.getOrNull()
    }

    fun <T : ApiData> getObject(
        key: String,
        clazz: Class<T>
    ): T? {
        return runCatching {
            preferences?.getString(key, null)?.let {
                val obj = JSONObject(it)
                val expiredTimestamp = obj.optLong("expire_ts")
                if (expiredTimestamp != -1L && (expiredTimestamp <= 0 || System.currentTimeMillis() >= expiredTimestamp)) {
                    preferences?.edit()?.remove(key)?.apply()
                    return@runCatching null
                }
                ApiData.fromJson(obj, clazz)
            }
        }.getOrNull()
    }

    fun putString(
        key: String,
        value: String?,
        expire: Long
    ) {
        val obj =
            JSONObject()
        obj.put("data", value)
        obj.put("expire_ts", if (expire != -1L) System.currentTimeMillis() + expire else -1L)
        preferences?.edit()?.putString(key, obj.toString())?.apply()
    }

    fun  putObject(
        key: String,
        value: ApiData,
        expire: Long
    ) {
        val obj = with(value) { toJson() }
        obj.put("expire_ts", if (expire != -1L) System.currentTimeMillis() + expire else -1L)
        preferences?.edit()?.putString(key, obj.toString())?.apply()
    }
}
