/*
 * Reads and writes UpdateInfo as a JSON object whose snake_case keys, such as app_md5 and
 * upgrade_flag, map onto camelCase properties. fromJson reads each key into a nullable local and
 * builds the object only after the whole JSON object is consumed. A null value fails at once, but
 * a missing key fails only at the end. The String properties share one adapter and the two Int
 * properties share another, and toJson writes all six keys back in the options order.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * JSON adapter for [UpdateInfo]
 */
class UpdateInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateInfo>() {

    /**
     * Indices follow this list, from 0 for app_md5 through 5 for upgrade_flag, and the when below
     * matches on them.
     */
    private val options = JsonReader.Options.of("app_md5", "app_url", "app_version", "describe", "name", "upgrade_flag")

    /**
     * Shared by the four String properties.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "appMD5")

    /**
     * Shared by appVersion and upgradeFlag; a non-integral number such as 1.5 makes it throw.
     */
    private val nullableIntAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "appVersion")

    override fun toString(): String {
        // 32 is the exact length: 21 for the prefix, 10 for UpdateInfo and 1 for the closing
        // parenthesis.
        val result = StringBuilder(32)
        result.append("GeneratedJsonAdapter(").append("UpdateInfo").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): UpdateInfo {
        reader.beginObject()
        // Each property starts as null, so after the loop an absent key can be told apart from one
        // that was present.
        var appVersion: Int? = null
        var upgradeFlag: Int? = null
        var appMD5: String? = null
        var appUrl: String? = null
        var describe: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appMD5 = nullableStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "appMD5",
                    "app_md5", reader
                )

                1 -> appUrl = nullableStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "appUrl",
                    "app_url", reader
                )

                // For example, "app_version": 12 stores 12; a null result throws unexpectedNull,
                // naming both the property and the JSON key.
                2 -> appVersion = nullableIntAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "appVersion",
                    "app_version", reader
                )

                3 -> describe = nullableStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "describe",
                    "describe", reader
                )

                4 -> name = nullableStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "name",
                    "name", reader
                )

                5 -> upgradeFlag = nullableIntAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "upgradeFlag",
                    "upgrade_flag", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops only the key; skipValue then drops its value, including any
                    // nested object or array.
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed here, so a missing key is reported only after all present
        // keys have been read.
        reader.endObject()
        // Missing keys are checked in argument order, so {"app_md5":"x"} fails on appUrl first and
        // reports it with its JSON key app_url.
        val result = UpdateInfo(
            appMD5 = appMD5 ?: throw JsonUtil.missingProperty("appMD5", "app_md5", reader),
            appUrl = appUrl ?: throw JsonUtil.missingProperty("appUrl", "app_url", reader),
            appVersion = appVersion ?: throw JsonUtil.missingProperty("appVersion", "app_version", reader),
            describe = describe ?: throw JsonUtil.missingProperty("describe", "describe", reader),
            name = name ?: throw JsonUtil.missingProperty("name", "name", reader),
            upgradeFlag = upgradeFlag ?: throw JsonUtil.missingProperty("upgradeFlag", "upgrade_flag", reader)
        )
        return result
    }

    /**
     * A null value is refused outright; callers that need null output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UpdateInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order and spelling as options, so a written object reads back
        // into an equal set of values.
        writer.beginObject()
        writer.name("app_md5")
        nullableStringAdapter.toJson(writer, value_.appMD5)
        writer.name("app_url")
        nullableStringAdapter.toJson(writer, value_.appUrl)
        writer.name("app_version")
        nullableIntAdapter.toJson(writer, value_.appVersion)
        writer.name("describe")
        nullableStringAdapter.toJson(writer, value_.describe)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("upgrade_flag")
        nullableIntAdapter.toJson(writer, value_.upgradeFlag)
        writer.endObject()
    }
}
