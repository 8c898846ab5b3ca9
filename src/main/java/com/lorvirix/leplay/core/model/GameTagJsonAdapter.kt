/*
 * Converts GameTag to and from a JSON object whose keys "ID" and "Name" are both required and
 * non-null. fromJson matches each key against options by index, skips unknown keys, and builds the
 * GameTag only after endObject. toJson writes the two keys in a fixed order. Both child adapters
 * are fetched from the Moshi instance once, at construction, and reused on every call.
 */
package com.lorvirix.leplay.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameTagJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameTag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): GameTag {
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so the when branches must keep the
            // same order as the names listed there. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    id =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ID", reader)
                1 ->
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "Name",
                            reader,
                        )
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws a missing-property error
        // here. An explicit JSON null has already been rejected inside the loop.
        return GameTag(
            id = id ?: throw Util.missingProperty("id", "ID", reader),
            name = name ?: throw Util.missingProperty("name", "Name", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GameTag?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        intAdapter.toJson(writer, value.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 29 is the exact length: 21 characters of prefix, 7 for GameTag and 1 for the
        // parenthesis.
        return buildString(29) {
            append("GeneratedJsonAdapter(")
            append("GameTag")
            append(')')
        }
    }
}
