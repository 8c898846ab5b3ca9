/*
 * Converts FindGame to and from JSON with the same key-matching loop as the AppGameList adapter,
 * except that Games is required here as well as Count. Both fields are gathered into nullable
 * locals while reading and checked only once the object is closed, so either key order is
 * accepted.
 */
package com.lorvirix.leplay.core.model.game

import com.lorvirix.leplay.core.model.Game
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FindGameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FindGame>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Games", "Count")

    private val gameListAdapter: JsonAdapter<List<Game>> = moshi.adapter<List<Game>>(Types.newParameterizedType(List::class.java, Game::class.java), emptySet(),
            "gameList")

    private val countAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "count")

    /**
     * The capacity 30 is the exact length: 21 characters of prefix, 8 of the class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("FindGame").append(')')
    }

    override fun fromJson(reader: JsonReader): FindGame {
        var gameList: List<Game>? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike AppGameList, a JSON null for Games throws here instead of producing a
                // null list.
                0 -> gameList = gameListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameList", "Games", reader)
                1 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "Count", reader)
                -1 -> {
                    // An unknown key is consumed name first, then value, so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FindGame(
                gameList = gameList ?: throw Util.missingProperty("gameList", "Games", reader),
            count = count ?: throw Util.missingProperty("count", "Count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FindGame?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Games")
        gameListAdapter.toJson(writer, value.gameList)
        writer.name("Count")
        countAdapter.toJson(writer, value.count)
        writer.endObject()
    }
}
