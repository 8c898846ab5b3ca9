/*
 * Converts PayOrderInfo to and from a JSON object. fromJson walks the object's keys, maps each key
 * to an index through a precomputed options table, and decodes its value with a delegate adapter
 * for its type. The PayOrderInfo is built only after the whole object has been consumed. toJson
 * writes all eight keys in a fixed order. The delegate adapters are resolved once, when the
 * adapter is constructed, and are reused for every call.
 */
package com.lorvirix.leplay.core.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayOrderInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayOrderInfo>() {
  /**
   * The order here sets the indexes that selectName returns, from 0 for "id" up to 7 for
   * "user_phone". The when branches in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "order_number",
      "product_price",
      "product_name",
      "terminal",
      "order_status",
      "user_id",
      "user_phone")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * One String adapter is shared by all five string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderNumber")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "productPrice")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "orderStatus")

  /**
   * Every local starts as null so that an absent key can be detected after the loop. A key that is
   * present with a JSON null value throws unexpectedNull at once. If a key appears twice, the
   * later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): PayOrderInfo {
    var id: Long? = null
    var orderNumber: String? = null
    var productPrice: Double? = null
    var productName: String? = null
    var terminal: String? = null
    var orderStatus: Int? = null
    var userId: String? = null
    var userPhone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options. That key and its value are then skipped,
      // so extra fields from the server do not break parsing.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> orderNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumber",
            "order_number", reader)
        2 -> productPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "productPrice", "product_price", reader)
        3 -> productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName",
            "product_name", reader)
        4 -> terminal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terminal",
            "terminal", reader)
        5 -> orderStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderStatus",
            "order_status", reader)
        6 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        7 -> userPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userPhone",
            "user_phone", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required-field checks, so they see every key in the object.
    reader.endObject()
    // Any local still null here means its key never appeared. For example, JSON without
    // "user_phone" throws missingProperty naming both userPhone and user_phone.
    return PayOrderInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "order_number",
            reader),
        productPrice = productPrice ?: throw Util.missingProperty("productPrice", "product_price",
            reader),
        productName = productName ?: throw Util.missingProperty("productName", "product_name",
            reader),
        terminal = terminal ?: throw Util.missingProperty("terminal", "terminal", reader),
        orderStatus = orderStatus ?: throw Util.missingProperty("orderStatus", "order_status",
            reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        userPhone = userPhone ?: throw Util.missingProperty("userPhone", "user_phone", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PayOrderInfo?) {
    // A null value is rejected here. Callers that need to write null must use the nullSafe()
    // wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, whatever order they were read in.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("order_number")
    stringAdapter.toJson(writer, value.orderNumber)
    writer.name("product_price")
    doubleAdapter.toJson(writer, value.productPrice)
    writer.name("product_name")
    stringAdapter.toJson(writer, value.productName)
    writer.name("terminal")
    stringAdapter.toJson(writer, value.terminal)
    writer.name("order_status")
    intAdapter.toJson(writer, value.orderStatus)
    writer.name("user_id")
    stringAdapter.toJson(writer, value.userId)
    writer.name("user_phone")
    stringAdapter.toJson(writer, value.userPhone)
    writer.endObject()
  }

  /**
   * The capacity of 34 equals the result's length: 21 characters for "GeneratedJsonAdapter(", 12
   * for "PayOrderInfo" and 1 for ")".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PayOrderInfo").append(')')
    }
}
