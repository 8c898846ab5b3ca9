/*
 * Reads and writes PlayTopGame JSON objects with Moshi's streaming API. gameId, name and logoUrl
 * must be present, but svip may be absent. When svip is present, fromJson calls the normal
 * constructor. When it is absent, fromJson finds Kotlin's synthetic default-argument constructor
 * by reflection, so svip takes its declared default, and caches that constructor in a volatile
 * field for later reads. toJson always writes all four keys.
 */
package com.lorvirix.leplay.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

class PlayTopGameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayTopGame>() {
    private val options: JsonReader.Options = JsonReader.Options.of("game_id", "name", "logo_url", "svip")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
	Int::class.javaPrimitiveType, emptySet(),
	"gameId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
	String::class.java, emptySet(),
	"name"
    )

    /**
     * Stays null until the first object without svip is read, and is reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<PlayTopGame>? = null

    override fun fromJson(reader: JsonReader): PlayTopGame {
	var gameId: Int? = null
	var name: String? = null
	var logoUrl: String? = null
	var svip: String? = null
	// Bit 3 (value 8) stands for the fourth constructor parameter, svip; a set bit tells the
	// synthetic constructor to use its default. Starting at -1 sets every bit, and only svip's bit
	// matters because it is the only parameter with a default.
	var mask = -1

	reader.beginObject()
	while (reader.hasNext()) {
	    when (reader.selectName(options)) {
		0 -> gameId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
		    "gameId", "game_id",
		    reader
		)
		1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
		    "name",
		    "name",
		    reader
		)
		2 -> logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
		    "logoUrl",
		    "logo_url", reader
		)
		3 -> {
		    svip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
			"svip",
			"svip",
			reader
		    )
		    // Clearing bit 3 records that svip was supplied: -1 and 0xfffffff7 gives 0xfffffff7.
		    mask = mask and 0xfffffff7.toInt()
		}
		-1 -> {
		    // Unknown name, skip it.
		    reader.skipName()
		    reader.skipValue()
		}
	    }
	}
	reader.endObject()
	// The mask equals 0xfffffff7 only when svip was read, so svip is known to be non-null and the
	// primary constructor is enough.
	return if (mask == 0xfffffff7.toInt()) {
	    PlayTopGame(
		gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
		name = name ?: throw Util.missingProperty("name", "name", reader),
		logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logo_url", reader),
		svip = svip as String
	    )
	} else {
	    // Two threads may both look up the constructor at once; each gets an equivalent result,
	    // and the volatile write publishes it to other threads.
	    val localConstructorRef = this.constructorRef
	    val constructorRef = if (localConstructorRef == null) {
		// The parameter list is the four properties, then an Int mask, then the
		// default-constructor marker, matching the signature Kotlin generates for default
		// arguments.
		val newConstructor = PlayTopGame::class.java.getDeclaredConstructor(
		    Int::class.javaPrimitiveType,
		    String::class.java,
		    String::class.java,
		    String::class.java,
		    Int::class.javaPrimitiveType,
		    Util.DEFAULT_CONSTRUCTOR_MARKER
		)
		    .also { this.constructorRef = it }
		newConstructor
	    } else {
		localConstructorRef
	    }
	    // svip is null here and its mask bit is set, so the constructor substitutes the
	    // empty-string default; the trailing null fills the marker parameter.
	    constructorRef.newInstance(
		gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
		name ?: throw Util.missingProperty("name", "name", reader),
		logoUrl ?: throw Util.missingProperty("logoUrl", "logo_url", reader),
		svip,
		mask,
		null
	    )
	}
    }

    override fun toString(): String = buildString(33) {
	append("GeneratedJsonAdapter(").append("PlayTopGame").append(')')
    }

    override fun toJson(writer: JsonWriter, value: PlayTopGame?) {
	if (value == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
	writer.beginObject()
	writer.name("game_id")
	intAdapter.toJson(writer, value.gameId)
	writer.name("name")
	stringAdapter.toJson(writer, value.name)
	writer.name("logo_url")
	stringAdapter.toJson(writer, value.logoUrl)
	writer.name("svip")
	stringAdapter.toJson(writer, value.svip)
	writer.endObject()
    }
}
