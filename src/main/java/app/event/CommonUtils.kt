/*
 * Static helpers for closing resources, comparing and merging JSON, checking ID-like strings and
 * reading the current process name. Close and copy helpers log errors through Log2 and return
 * normally. jsonValueEquals and jsonObjectEquals call each other to compare nested structures.
 * getProcessName caches its result in processName and reads from /proc only while that cache is
 * empty.
 */
package app.event

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Process
import android.text.TextUtils
import logging.Log2
import java.io.BufferedReader
import java.io.Closeable
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.Collections
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CommonUtils {
    /**
     * Cache used by getProcessName; a null or empty value makes the next call read /proc again.
     */
    @JvmField
    var processName: String? = null

    @JvmStatic
    fun closeSafely(closeable: Closeable?) {
        if (closeable == null) return
        try {
            closeable.close()
        } catch (e: Throwable) {
            Log2.getInstance().error("closeSafely error", e)
        }
    }


    /**
     * Tries each name in argument order and returns the first that loads, so ("x.Missing",
     * "java.lang.String") yields String; returns null when none load.
     */
    @JvmStatic
    fun loadFirstClass(vararg classNames: String): Class<*>? {
        if (classNames.isEmpty()) return null
        for (cls in classNames) {
            loadClass(cls)?.let { return it }
        }
        return null
    }

    @JvmStatic
    fun toStringSafe(value: Any?): String = value?.toString() ?: ""

    @JvmStatic
    fun booleanToYesNo(value: Boolean): String = if (value) "yes" else "no"

    @JvmStatic
    fun getMetricsKeys(): List<*> {
        return listOf("metrics_category", "metrics_name")
    }

    /**
     * Overwrites same-named keys in target; if a put fails midway, keys copied before it stay and
     * target is still returned.
     */
    @JvmStatic
    fun copyJsonFields(target: JSONObject, source: JSONObject?): JSONObject {
        if (source != null) {
            try {
                val keys = source.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    target.put(key, source.opt(key))
                }
            } catch (e: Throwable) {
                Log2.getInstance().error("copy json error", e)
            }
        }
        return target
    }

    /**
     * Works on a shallow copy, so the caller's header keeps its nested oaid object; the copy gets
     * the extracted string only when it is nonempty, and a null header comes back as null.
     */
    @JvmStatic
    fun transferHeaderOaid(header: JSONObject?): JSONObject? {
        if (header != null) {
            val newHeader = JSONObject()
            copyJsonFields(newHeader, header)
            try {
                val oaidValue = OaidHelper.extractOaid(newHeader.optJSONObject("oaid"))
                if (!TextUtils.isEmpty(oaidValue)) {
                    newHeader.put("oaid", oaidValue)
                }
                return newHeader
            } catch (e: Throwable) {
                Log2.getInstance().error("transferHeaderOaid error", e)
                return newHeader
            }
        }
        return header
    }

    @JvmStatic
    fun closeCursor(cursor: Cursor?) {
        if (cursor == null) return
        try {
            cursor.close()
        } catch (e: Throwable) {
            Log2.getInstance().error("closeSafely error", e)
        }
    }

    /**
     * Any Throwable from endTransaction is logged and dropped, so the caller never sees it.
     */
    @JvmStatic
    fun endTransactionSafely(db: SQLiteDatabase?) {
        if (db == null) return
        try {
            db.endTransaction()
        } catch (e: Throwable) {
            Log2.getInstance().error("endDbTransactionSafely error", e)
        }
    }

    // Only requires params to be non-null
    @JvmStatic
    fun validateParams(source: DeviceInfoSource?, params: JSONObject) {
    }

    // True when both values are null or both are non-null
    @JvmStatic
    fun isNullMatch(a: Any?, b: Any?): Boolean = (a != null || b == null) && (a == null || b != null)

    @JvmStatic
    @Throws(JSONException::class)
    fun jsonValueEquals(a: Any?, b: Any?, key: String?): Boolean {
        // False when exactly one side is null; JSON objects recurse through jsonObjectEquals,
        // arrays compare element counts, and other values compare by class and string form.
        if (!isNullMatch(a, b)) return false

        if (a is JSONObject) {
            return jsonObjectEquals(a, b as JSONObject?, key)
        }

        if (a is JSONArray) {
            if (!isNullMatch(a, b)) return false

            // Arrays are compared as multisets of their elements
            val countMapA = HashMap<Any, Int?>()
            var i = 0
            while (i < a.length()) {
                val item = a.get(i)
                countMapA[item] = (countMapA[item] ?: 0) + 1
                i++
            }

            val countMapB = HashMap<Any, Int?>()
            val bArray = b as JSONArray?
            i = 0
            while (i < bArray!!.length()) {
                val item = bArray.get(i)
                countMapB[item] = (countMapB[item] ?: 0) + 1
                i++
            }

            // Elements are matched by their own equals and hashCode; e.g. [1,1,2] vs [1,2,2] gives
            // {1:2,2:1} and {1:1,2:2}, same size but different counts, so false.
            if (countMapA.size != countMapB.size) return false

            for ((key, value) in countMapA) {
                if (value != countMapB[key]) return false
            }
            return true
        }

        // Different runtime classes are unequal even for the same value, e.g. Integer 1 against
        // Long 1 returns false.
        if (a!!.javaClass != b!!.javaClass) return false

        val aStr = a.toString()
        val bStr = b.toString()
        return isNullMatch(aStr, bStr) && aStr == bStr
    }

    @JvmStatic
    fun isMeaningfulString(str: String?): Boolean {
        if (TextUtils.isEmpty(str) || "unknown".equals(
                str,
                ignoreCase = true
            ) || "Null".equals(str, ignoreCase = true)
        ) {
            return false
        }

        for (i in str!!.indices) {
            if (str[i] != '0') return true
        }
        return false
    }

    @JvmStatic
    fun checkNullWithLog(value: Any?, message: String?): Boolean {
        // True, with a warning, when value is null.
        return logAssertFailure(value == null, message)
    }

    @JvmStatic
    fun equalsOrBothEmpty(str1: String?, str2: String?): Boolean {
        // null and "" count as equal here; otherwise both must be the same non-null text.
        return TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2) || str1 != null && str1 == str2
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun jsonObjectEquals(obj1: JSONObject?, obj2: JSONObject?, key: String?): Boolean {
        if (!isNullMatch(obj1, obj2)) return false
        // Equal key counts plus every obj1 key matching means obj2 has no extra keys; if obj2
        // lacks a key, its get throws JSONException instead of returning false.
        if (obj1 != null && obj1.length() != obj2!!.length()) return false

        val keyIterator = obj1!!.keys()
        var areEqual = true
        while (keyIterator.hasNext()) {
            val currentKey = keyIterator.next()
            areEqual = jsonValueEquals(obj1[currentKey], obj2!![currentKey], currentKey)
            if (!areEqual) break
        }
        return areEqual
    }

    @JvmStatic
    fun loadClass(className: String): Class<*>? {
        return try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    @JvmStatic
    fun logAssertFailure(condition: Boolean, message: String?): Boolean {
        // Returns the condition itself, logging only when it is true.
        if (!condition) return false
        Log2.getInstance().warn("[Assert failed] {}", null, message)
        return true
    }

    @JvmStatic
    fun getProcessName(): String? {
        val cachedName = processName
        if (!TextUtils.isEmpty(cachedName)) return cachedName

        var name: String? = null
        var reader: BufferedReader? = null
        try {
            val sb = StringBuilder()
            reader = BufferedReader(
                InputStreamReader(
                    FileInputStream("/proc/" + Process.myPid() + "/cmdline"), "iso-8859-1"
                )
            )

            var c: Int
            // cmdline holds NUL-separated arguments, so the loop stops at the first NUL (0) or end
            // of file (-1) and keeps only the first; ISO-8859-1 maps each byte to one char.
            while (reader.read().also { c = it } > 0) {
                sb.append(c.toChar())
            }

            name = sb.toString()
        } catch (e: Throwable) {
            // Ignore exceptions
        } finally {
            closeSafely(reader)
        }

        // On failure null is cached, so a later call tries again.
        processName = name
        Log2.getInstance().debug("getProcessName: $processName")
        return processName
    }

    @JvmStatic
    fun getEmptyList(): List<*> {
        return emptyList<Any>()
    }

    /**
     * Same reference, or a non-null a whose equals accepts b; two nulls are equal.
     */
    @JvmStatic
    fun objectEquals(a: Any?, b: Any?): Boolean = a === b || a != null && a == b

    @JvmStatic
    fun mergeJson(source: JSONObject?, target: JSONObject?): JSONObject? {
        if (source == null) return target

        val keys = source.keys()
        try {
            while (keys.hasNext()) {
                val key = keys.next()
                target!!.put(key, source.opt(key))
            }
        } catch (e: JSONException) {
            Log2.getInstance().errorWithTags(
                Collections.singletonList("JsonUtils"), "Merge json interrupted.", e
            )
        }
        return target
    }

    @JvmStatic
    @Synchronized
    fun generateUniqueId(): String {
        // 32 lowercase hex chars from the UUID without dashes, followed by the current epoch
        // millis, e.g. 32 + 13 digits = 45 chars.
        return UUID.randomUUID().toString().replace("-", "").lowercase() + System.currentTimeMillis()
    }

    @JvmStatic
    fun isEmpty(str: String?): Boolean {
        return !isNotEmpty(str)
    }

    @JvmStatic
    fun isNotEmpty(str: String?): Boolean {
        return str != null && str.length > 0
    }

    @JvmStatic
    fun isValidHexId(id: String?): Boolean {
        // A null id counts as length 0 and fails the 13..128 range; each char must be a hex digit
        // or '-', so a 36-char dashed UUID passes.
        val length = id?.length ?: 0

        if (length < 13 || length > 128) {
            return false
        }

        for (i in 0 until length) {
            val c = id!![i]
            if (!(c in '0'..'9' || c in 'a'..'f' || c in 'A'..'F' || c == '-')) {
                return false
            }
        }

        return true
    }
}
