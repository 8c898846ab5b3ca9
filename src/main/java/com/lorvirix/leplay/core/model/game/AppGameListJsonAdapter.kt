/*
 * Reads and writes AppGameList JSON, matching each key against a fixed option list and handing the
 * value to an adapter obtained from the given Moshi. fromJson gathers the fields into nullable
 * locals and builds the object only after endObject, so the keys may come in any order.
 */
package com.lorvirix.leplay.core.model.game

import com.lorvirix.leplay.core.model.Game
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppGameListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppGameList>() {
    /**
     * selectName returns positions in this list, so Games must stay 0 and Count 1 to match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Games", "Count")

    private val gamesAdapter: JsonAdapter<List<Game>?> = moshi.adapter<List<Game>?>(Types.newParameterizedType(List::class.java,
        Game::class.java), emptySet(), "game")

    private val countAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "count")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AppGameList").append(')')
    }

    override fun fromJson(reader: JsonReader): AppGameList {
        var games: List<Game>? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> games = gamesAdapter.fromJson(reader)
                // An explicit null Count throws at once, whereas a null or absent Games just
                // leaves game null.
                1 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "Count", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppGameList(
                game = games,
                count = count ?: throw Util.missingProperty("count", "Count", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: AppGameList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Games")
        gamesAdapter.toJson(writer, value.game)
        writer.name("Count")
        countAdapter.toJson(writer, value.count)
        writer.endObject()
    }
}
