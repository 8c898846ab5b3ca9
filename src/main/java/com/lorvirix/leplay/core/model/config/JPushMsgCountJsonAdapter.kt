package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JPushMsgCountJsonAdapter(moshi: Moshi) : JsonAdapter<JPushMsgCount>() {
    /**
     * With a single option, selectName yields 0 for no_read_count and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("no_read_count")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "noReadCount")

    override fun fromJson(reader: JsonReader): JPushMsgCount {
        reader.beginObject()
        var noReadCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> noReadCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noReadCount", "no_read_count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so an absent key is reported here, not inside the loop.
        return JPushMsgCount(
                noReadCount = noReadCount ?: throw Util.missingProperty("noReadCount", "no_read_count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JPushMsgCount?) {
        // Null is rejected; callers that need null output wrap this adapter in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("no_read_count")
        intAdapter.toJson(writer, value_.noReadCount)
        writer.endObject()
    }

    /**
     * 35 = 21 for the prefix + 13 for JPushMsgCount + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("JPushMsgCount")
        append(')')
    }
}
