/*
 * Parses and writes GameType JSON, mapping the keys ID, Name, Index and channel onto the four
 * constructor arguments. One Int adapter serves both id and index, and one String adapter serves
 * both typeName and channel. Every field is required: fromJson throws on an explicit null during
 * the loop and on a missing key after endObject, before any GameType is built.
 */
package com.lorvirix.leplay.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameTypeJsonAdapter(moshi: Moshi) : JsonAdapter<GameType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Name", "Index", "channel")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "typeName")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("GameType").append(')')
    }

    override fun fromJson(reader: JsonReader): GameType {
        var id: Int? = null
        var typeName: String? = null
        var index: Int? = null
        var channel: String? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ID", reader)
                1 -> typeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeName", "Name", reader)
                2 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "Index", reader)
                3 -> channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input holding only ID and Name, this throws on index, the first missing field
        // checked.
        return GameType(
                id = id ?: throw Util.missingProperty("id", "ID", reader),
                typeName = typeName ?: throw Util.missingProperty("typeName", "Name", reader),
                index = index ?: throw Util.missingProperty("index", "Index", reader),
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GameType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        intAdapter.toJson(writer, value.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value.typeName)
        writer.name("Index")
        intAdapter.toJson(writer, value.index)
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.endObject()
    }
}
