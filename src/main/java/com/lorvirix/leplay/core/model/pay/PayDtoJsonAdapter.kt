/*
 * Converts PayDto to and from a JSON object with Moshi, using one shared String adapter and one
 * Int adapter. fromJson matches keys by index against the options list, overwrites a value if its
 * key repeats and skips unknown keys. All five fields are required: a JSON null throws as soon as
 * it is read, and an absent key throws when the object is built after endObject. toJson writes
 * every key in options order and rejects a null PayDto.
 */
package com.lorvirix.leplay.core.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PayDto>() {
  /**
   * Index order here must match the when branches: noncestr 0, order_no 1, param_id 2, sign 3, url
   * 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("noncestr", "order_no",
      "param_id", "sign", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "noncestr")

  /**
   * param_id goes through Moshi's primitive Int adapter, so a fractional number such as 2.5 fails
   * instead of being truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "paramId")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): PayDto {
    var noncestr: String? = null
    var orderNumber: String? = null
    var paramId: Int? = null
    var sign: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          noncestr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noncestr",
              "noncestr", reader)
        }
        1 -> {
          orderNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumber",
              "order_no", reader)
        }
        2 -> {
          paramId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paramId", "param_id",
              reader)
        }
        3 -> {
          sign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sign", "sign", reader)
        }
        4 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in constructor order, so with noncestr and sign both missing, the exception names
    // noncestr.
    return PayDto(
        noncestr = noncestr ?: throw Util.missingProperty("noncestr", "noncestr", reader),
        orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "order_no", reader),
        paramId = paramId ?: throw Util.missingProperty("paramId", "param_id", reader),
        sign = sign ?: throw Util.missingProperty("sign", "sign", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PayDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order follows the code rather than the input, so a round trip may reorder keys and
    // drop any unknown ones.
    writer.beginObject()
    writer.name("noncestr")
    stringAdapter.toJson(writer, value.noncestr)
    writer.name("order_no")
    stringAdapter.toJson(writer, value.orderNumber)
    writer.name("param_id")
    intAdapter.toJson(writer, value.paramId)
    writer.name("sign")
    stringAdapter.toJson(writer, value.sign)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  /**
   * Capacity 28 equals 21 for GeneratedJsonAdapter( plus 6 for PayDto plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("PayDto").append(')') }
}
