/*
 * Converts between a Keyboard and a JSON object with string fields keyboard and keyboardType,
 * using Moshi's streaming reader and writer and one shared string adapter. fromJson accepts the
 * two keys in any order and builds the Keyboard only after the object closes, while toJson writes
 * both keys in a fixed order.
 */
package com.lorvirix.leplay.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KeyboardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Keyboard>() {
    /**
     * selectName returns 0 for keyboard, 1 for keyboardType, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("keyboard", "keyboardType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
	String::class.java, emptySet(),
	"keyboard"
    )

    override fun fromJson(reader: JsonReader): Keyboard {
	var keyboard: String? = null
	var keyboardType: String? = null

	reader.beginObject()
	while (reader.hasNext()) {
	    when (reader.selectName(options)) {
		// An explicit JSON null fails here at once instead of being treated as an absent key.
		0 -> keyboard = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
		    "keyboard",
		    "keyboard",
		    reader
		)
		1 -> keyboardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
		    "keyboardType",
		    "keyboardType",
		    reader
		)
		else -> {
		    // A key that does not match is left unread by selectName, so the name must be consumed
		    // before its value can be skipped.
		    reader.skipName()
		    reader.skipValue()
		}
	    }
	}
	reader.endObject()
	// A key that never appeared is still null here and raises a missing-property error naming it.
	return Keyboard(
	    keyboard = keyboard ?: throw Util.missingProperty("keyboard", "keyboard", reader),
	    keyboardType = keyboardType ?: throw Util.missingProperty(
		"keyboardType",
		"keyboardType", reader
	    )
	)
    }

    override fun toJson(writer: JsonWriter, value: Keyboard?) {
	if (value == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
	writer.beginObject()
	writer.name("keyboard")
	stringAdapter.toJson(writer, value.keyboard)
	writer.name("keyboardType")
	stringAdapter.toJson(writer, value.keyboardType)
	writer.endObject()
    }

    override fun toString(): String = buildString(30) {
	append("GeneratedJsonAdapter(").append("Keyboard").append(')')
    }
}
