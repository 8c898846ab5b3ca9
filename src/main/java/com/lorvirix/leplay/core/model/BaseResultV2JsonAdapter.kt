/*
 * Converts BaseResultV2 envelopes to and from JSON with Moshi's streaming reader and writer, in
 * the same way as the V1 adapter but without the info field. Field adapters are resolved once at
 * construction, the data adapter from the one type argument, so each instance is tied to a single
 * T. Reading collects each field as it appears, skips unknown keys, and checks the required ones
 * after the closing brace.
 */
package com.lorvirix.leplay.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

class BaseResultV2JsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<BaseResultV2<T>>() {
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * Option indices 0, 1 and 2 drive the when below, so the order here must match its branches;
   * matching is case-sensitive, so a lower-case code key counts as unknown and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Code", "Message", "Data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

  override fun fromJson(reader: JsonReader): BaseResultV2<T> {
    var code: Int? = null
    var message: String? = null
    var data: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code", reader)
        1 -> message = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("message", "Message", reader)
        // Data has no null check: {"Code":0,"Message":"ok"} yields a null data whatever T is.
        2 -> data = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    return BaseResultV2<T>(
        code = code ?: throw Util.missingProperty("code", "Code", reader),
        message = message ?: throw Util.missingProperty("message", "Message", reader),
        data = data as T
    )
  }

  override fun toJson(writer: JsonWriter, value_: BaseResultV2<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Code")
    intAdapter.toJson(writer, value_.code)
    writer.name("Message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("Data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BaseResultV2").append(')') }
}
