/*
 * Converts TitleContext to and from a JSON object with the keys title and context. Reading walks
 * the object once, matching each key against a fixed options table and passing both values through
 * one shared String adapter. Unknown keys are skipped, while a null value or an absent key makes
 * the read throw. Writing emits both keys from the object's properties.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * JSON adapter for [TitleContext]
 */
class TitleContextJsonAdapter(moshi: Moshi) : JsonAdapter<TitleContext>() {
    /**
     * Key order here fixes the indices selectName returns: 0 means title and 1 means context.
     */
    private val options = JsonReader.Options.of("title", "context")

    private val nullableStringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "title"
    )

    override fun toString(): String {
        // Capacity 34 is the exact length: 21 for the prefix, 12 for TitleContext and 1 for the
        // closing parenthesis.
        val result = StringBuilder(34)
        result.append("GeneratedJsonAdapter(").append("TitleContext").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): TitleContext {
        reader.beginObject()
        var title: String? = null
        var context: String? = null
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "title",
                    "title", reader
                )

                1 -> context = nullableStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "context",
                    "context", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops only the key, so skipValue must follow to drop its value,
                    // nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Title is checked before context, so an empty object {} reports the missing title first.
        val result = TitleContext(
            title = title ?: throw JsonUtil.missingProperty("title", "title", reader),
            context = context ?: throw JsonUtil.missingProperty("context", "context", reader)
        )
        return result
    }

    /**
     * A null value throws; only a non-null TitleContext can be written unless the adapter is
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TitleContext?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("context")
        nullableStringAdapter.toJson(writer, value_.context)
        writer.endObject()
    }
}
