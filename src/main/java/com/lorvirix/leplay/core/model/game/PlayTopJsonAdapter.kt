/*
 * Converts a PlayTop to and from a JSON object with the keys count and data. Each element of the
 * list goes through Moshi's adapter for PlayTopGame. Both keys are required and must not be null,
 * and unknown keys are skipped.
 */
package com.lorvirix.leplay.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.collections.emptySet

class PlayTopJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayTop>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
	Int::class.javaPrimitiveType, emptySet(),
	"count"
    )

    /**
     * Asking for the parameterized List type makes Moshi supply its collection adapter, which
     * reads and writes elements through the PlayTopGame adapter.
     */
    private val listOfPlayTopGameAdapter: JsonAdapter<List<PlayTopGame>> =
	moshi.adapter(Types.newParameterizedType(List::class.java, PlayTopGame::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): PlayTop {
	var count: Int? = null
	var data_: List<PlayTopGame>? = null

	reader.beginObject()
	while (reader.hasNext()) {
	    when (reader.selectName(options)) {
		0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
		    "count",
		    "count",
		    reader
		)
		// A JSON null list fails immediately; an empty array gives an empty list.
		1 -> data_ = listOfPlayTopGameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
		    "data_",
		    "data", reader
		)
		else -> {
		    // The unmatched name is still unread, so it is consumed before its value is skipped.
		    reader.skipName()
		    reader.skipValue()
		}
	    }
	}
	reader.endObject()
	// count is taken as given and is not compared with the size of data.
	return PlayTop(
	    count = count ?: throw Util.missingProperty("count", "count", reader),
	    data = data_ ?: throw Util.missingProperty("data_", "data", reader)
	)
    }

    /**
     * A null value is rejected instead of written as JSON null; callers that need nulls must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PlayTop?) {
	if (value == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
	writer.beginObject()
	writer.name("count")
	intAdapter.toJson(writer, value.count)
	writer.name("data")
	listOfPlayTopGameAdapter.toJson(writer, value.data)
	writer.endObject()
    }

    override fun toString(): String = buildString(29) {
	append("GeneratedJsonAdapter(").append("PlayTop").append(')')
    }
}
