/*
 * Reads and writes QQLoginInfo as a JSON object with the keys openid and access_token, both
 * required strings. fromJson collects each value into a nullable local, skipping unknown keys, and
 * builds the instance only after endObject. toJson always writes the two keys in that same order.
 */
package com.lorvirix.leplay.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class QQLoginInfoJsonAdapter (
    moshi: Moshi
) : JsonAdapter<QQLoginInfo>() {
    /**
     * Positions 0 and 1 in this list are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("openid", "access_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "openid")

    override fun fromJson(reader: JsonReader): QQLoginInfo {
        var openid: String? = null
        var accessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key throws immediately. A missing key is caught only
                // after the object ends, with openid checked first.
                0 -> openid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openid", "openid", reader)
                1 -> accessToken = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
            }
        }
        reader.endObject()
        return QQLoginInfo(
            openid = openid ?: throw Util.missingProperty("openid", "openid", reader),
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QQLoginInfo?) {
        // A null value is rejected; callers that need to write null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("openid")
        this.stringAdapter.toJson(writer, value.openid)
        writer.name("access_token")
        this.stringAdapter.toJson(writer, value.accessToken)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 33 is the result's exact length, 21 + 11 + 1 characters.
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("QQLoginInfo").append(')').toString()
    }
}
