/*
 * Reads and writes LogoDetail2 as a JSON object with required, non-null keys uid, url and status.
 * fromJson collects each recognised key into a local, skips any other key, and constructs the
 * value only once the object is closed. toJson emits the three keys in the same order as options.
 */
package com.lorvirix.leplay.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoDetail2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogoDetail2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "url", "status")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "uid")

    /**
     * This one String adapter is used for both url and status.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): LogoDetail2 {
        var uid: Long? = null
        var url: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    uid =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                1 ->
                    url =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                2 ->
                    status =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader,
                        )
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are missing, the error names uid
        // first, then url, then status.
        return LogoDetail2(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LogoDetail2?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value.uid)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 33 is the exact length: a 21-character prefix, 11 for LogoDetail2 and 1 for the
        // parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("LogoDetail2")
            append(')')
        }
    }
}
