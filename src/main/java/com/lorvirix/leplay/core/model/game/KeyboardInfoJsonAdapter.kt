/*
 * Reads and writes KeyboardInfo as a flat JSON object of eight keys, translating keys such as
 * hotkey_id and collect_count into the Kotlin properties. fromJson gathers the fields into
 * nullable locals in whatever order the keys appear and skips unknown keys. It builds the model
 * only after the closing brace, and fails if any key is missing or null. toJson emits all eight
 * keys in a fixed order. The keyboard key is read and written as a plain string, so its nested
 * JSON stays unparsed here.
 */
package com.lorvirix.leplay.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonErrors

class KeyboardInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KeyboardInfo>() {
  /**
   * selectName returns an entry's position in this list, and the when branches 0 to 7 match on
   * that position, so the list order and the branch numbers must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "create_time", "hotkey_id", "hotkey_name", "keyboard", "user_id", "is_top",
      "collect_count")

  /**
   * This single adapter is reused for id, hotkey_id, is_top and collect_count, even though it is
   * requested under the name id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createTime")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): KeyboardInfo {
    var id: Int? = null
    var createTime: String? = null
    var hotkeyId: Int? = null
    var hotkeyName: String? = null
    var keyboard: String? = null
    var userId: String? = null
    var isTop: Int? = null
    var collectCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id =
            intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
        1 -> createTime =
            stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("createTime", "create_time",
                reader)
        2 -> hotkeyId =
            intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("hotkeyId", "hotkey_id",
                reader)
        3 -> hotkeyName =
            stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("hotkeyName", "hotkey_name",
                reader)
        // keyboard arrives as a JSON string and is stored without being parsed. An empty string
        // passes here and is only treated as absent by KeyboardInfo.parseKeyboard.
        4 -> keyboard = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("keyboard",
            "keyboard", reader)
        5 -> userId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("userId",
            "user_id", reader)
        6 -> isTop = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isTop", "is_top",
            reader)
        7 -> collectCount =
            intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("collectCount",
                "collect_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws with both names, even if every other key was read; for example, an
    // object lacking is_top fails reporting isTop and is_top.
    return KeyboardInfo(
        id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
        createTime = createTime ?: throw JsonErrors.missingProperty("createTime", "create_time",
            reader),
        hotkeyId = hotkeyId ?: throw JsonErrors.missingProperty("hotkeyId", "hotkey_id", reader),
        hotkeyName = hotkeyName ?: throw JsonErrors.missingProperty("hotkeyName", "hotkey_name",
            reader),
        keyboard = keyboard ?: throw JsonErrors.missingProperty("keyboard", "keyboard", reader),
        userId = userId ?: throw JsonErrors.missingProperty("userId", "user_id", reader),
        isTop = isTop ?: throw JsonErrors.missingProperty("isTop", "is_top", reader),
        collectCount = collectCount ?: throw JsonErrors.missingProperty("collectCount", "collect_count",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: KeyboardInfo?) {
    // Null is rejected rather than written as JSON null, so callers that need null output must
    // wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("create_time")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("hotkey_id")
    intAdapter.toJson(writer, value_.hotkeyId)
    writer.name("hotkey_name")
    stringAdapter.toJson(writer, value_.hotkeyName)
    writer.name("keyboard")
    stringAdapter.toJson(writer, value_.keyboard)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("is_top")
    intAdapter.toJson(writer, value_.isTop)
    writer.name("collect_count")
    intAdapter.toJson(writer, value_.collectCount)
    writer.endObject()
  }

  /**
   * 34 is the exact length of the text built here: 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("KeyboardInfo").append(')')
    }
}
