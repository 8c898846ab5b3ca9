/*
 * Reads and writes BaseResultV1 envelopes by hand with Moshi's streaming API. One adapter per
 * field is resolved once at construction, with the data adapter taken from the single type
 * argument, so each instance is bound to one concrete T. fromJson walks the object, matching names
 * against a fixed option table, and then checks that code and msg were seen; toJson writes all
 * four keys in a fixed order.
 */
package com.lorvirix.leplay.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

class BaseResultV1JsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<BaseResultV1<T>>() {
  init {
    // Exactly one type argument is accepted, matching T; for example, BaseResultV1<List<GameTag>>
    // supplies one.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "info", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "info")

  private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

  override fun fromJson(reader: JsonReader): BaseResultV1<T> {
    var code: Int? = null
    var message: String? = null
    var info: Any? = null
    var data: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for code or msg fails at once, while an absent key fails only
        // after the object ends.
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> message = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("message", "msg", reader)
        2 -> info = anyAdapter.fromJson(reader)
        // A null or missing data key leaves data null, and the unchecked cast below passes that
        // null through even when T is non-null.
        3 -> data = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    return BaseResultV1<T>(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "msg", reader),
        info = info,
        data = data as T
    )
  }

  override fun toJson(writer: JsonWriter, value_: BaseResultV1<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("msg")
    stringAdapter.toJson(writer, value_.message)
    writer.name("info")
    anyAdapter.toJson(writer, value_.info)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BaseResultV1").append(')') }
}
