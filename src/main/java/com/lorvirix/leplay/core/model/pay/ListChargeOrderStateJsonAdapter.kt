/*
 * Reads and writes ListChargeOrderState as a one-key JSON object. fromJson keeps the last status
 * seen if the key repeats and skips unknown keys. It throws after endObject if status never
 * appeared, and throws immediately on a JSON null. toJson refuses a null value.
 */
package com.lorvirix.leplay.core.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ListChargeOrderStateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ListChargeOrderState>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  override fun fromJson(reader: JsonReader): ListChargeOrderState {
    var status: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, so an
          // unknown nested object or array is passed over whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ListChargeOrderState(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ListChargeOrderState?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  /**
   * Capacity 42 is the exact length: 21 for GeneratedJsonAdapter( plus 20 for the class name plus
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ListChargeOrderState").append(')')
      }
}
