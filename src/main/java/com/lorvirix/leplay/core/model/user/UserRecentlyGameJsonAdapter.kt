/*
 * Reads and writes UserRecentlyGame JSON through Moshi, handing each field to an Int, String or
 * Game adapter fetched once from the Moshi instance. fromJson walks the object key by key, storing
 * each recognised value in a nullable local, and builds the object only after the closing brace.
 * toJson writes all seven keys in a fixed order. Both directions reject nulls rather than
 * producing partial objects.
 */
package com.lorvirix.leplay.core.model.user

import com.lorvirix.leplay.core.model.Game
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserRecentlyGameJsonAdapter(moshi: Moshi) : JsonAdapter<UserRecentlyGame>() {
  /**
   * Each name's position in this list is the number selectName returns in fromJson, so reordering
   * it means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID", "UserId", "GameId", "Count",
      "Mode", "Source", "Game")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * This single String adapter is reused for all five String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val gameAdapter: JsonAdapter<Game> = moshi.adapter(Game::class.java, emptySet(), "game")

  override fun toString(): String = "GeneratedJsonAdapter(UserRecentlyGame)"

  override fun fromJson(reader: JsonReader): UserRecentlyGame {
    var id: Int? = null
    var userId: String? = null
    var gameId: String? = null
    var count: String? = null
    var mode: String? = null
    var source: String? = null
    var game: Game? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any known key throws at once instead of leaving the local unset.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ID", reader)
        1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "UserId",
            reader)
        2 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "GameId",
            reader)
        3 -> count = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "Count",
            reader)
        4 -> mode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "Mode",
            reader)
        5 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
            "Source", reader)
        6 -> game = gameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game", "Game", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value too keeps the reader on the next key; for example, an extra
          // "Extra":{...} is consumed whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null, so construction throws missingProperty;
    // if a key repeats, the last value read wins.
    return UserRecentlyGame(
        id = id ?: throw Util.missingProperty("id", "ID", reader),
        userId = userId ?: throw Util.missingProperty("userId", "UserId", reader),
        gameId = gameId ?: throw Util.missingProperty("gameId", "GameId", reader),
        count = count ?: throw Util.missingProperty("count", "Count", reader),
        mode = mode ?: throw Util.missingProperty("mode", "Mode", reader),
        source = source ?: throw Util.missingProperty("source", "Source", reader),
        game = game ?: throw Util.missingProperty("game", "Game", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserRecentlyGame?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written with the same spelling as the options list, so output read back through
    // fromJson yields an equal object.
    writer.name("ID")
    intAdapter.toJson(writer, value_.id)
    writer.name("UserId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("GameId")
    stringAdapter.toJson(writer, value_.gameId)
    writer.name("Count")
    stringAdapter.toJson(writer, value_.count)
    writer.name("Mode")
    stringAdapter.toJson(writer, value_.mode)
    writer.name("Source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("Game")
    gameAdapter.toJson(writer, value_.game)
    writer.endObject()
  }
}
