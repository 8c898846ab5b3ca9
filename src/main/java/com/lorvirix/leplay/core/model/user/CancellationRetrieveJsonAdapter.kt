/*
 * Reads and writes CancellationRetrieve as a JSON object with one is_exists key. fromJson matches
 * each key against the options table, decodes a match with Moshi's Boolean adapter and skips
 * everything else. toJson writes the key back. Neither direction substitutes a default for a
 * missing or null value.
 */
package com.lorvirix.leplay.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancellationRetrieveJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancellationRetrieve>() {
    /**
     * selectName returns 0 for is_exists and -1 for any other key, and that value picks the branch
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_exists")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isExists")
    override fun fromJson(reader: JsonReader): CancellationRetrieve {
        reader.beginObject()
        var isExists: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // is_exists
                    isExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExists",
                            "is_exists", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated is_exists leaves the last value read, while an absent one throws here, after
        // the object is already closed.
        return CancellationRetrieve(
            isExists = isExists ?: throw Util.missingProperty("isExists", "is_exists", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CancellationRetrieve?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_exists")
        booleanAdapter.toJson(writer, value_.isExists)
        writer.endObject()
    }

    /**
     * The capacity 42 is the length of GeneratedJsonAdapter(CancellationRetrieve), which is 21 +
     * 20 + 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CancellationRetrieve").append(')')
    }
}
