/*
 * Converts WorkOrderDetail to and from JSON objects with Moshi. fromJson walks the object's keys
 * once, matching each against the options table by index and passing its value to a shared Int,
 * String or List<String> delegate. It builds the data class only after the object closes. toJson
 * writes all eight keys in a fixed order. Each instance resolves its delegates from the Moshi
 * given at construction and reuses them on every call.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class WorkOrderDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WorkOrderDetail>() {
  /**
   * The order of keys here sets the indices that selectName returns, and the branches in fromJson
   * depend on them, so inserting a key shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "create_time", "update_time", "user_id", "image_url", "content", "type", "work_order_id")

  /**
   * One Int adapter serves id, type and work_order_id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by the four String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createTime")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "imageUrl")

  /**
   * A capacity of 37 fits the text exactly: 21 characters for the prefix, 15 for the class name
   * and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("WorkOrderDetail").append(')') }

  override fun fromJson(reader: JsonReader): WorkOrderDetail {
    reader.beginObject()
    // Each slot starts null so that the final step can tell a key that never appeared apart from
    // one that was read.
    var id: Int? = null
    var createTime: String? = null
    var updateTime: String? = null
    var userId: String? = null
    var imageUrl: List<String>? = null
    var content: String? = null
    var type: Int? = null
    var workOrderId: Int? = null

    while (reader.hasNext()) {
      // Returns the key's position in options, or -1 for an unknown key; for example,
      // work_order_id gives 7.
      when (reader.selectName(options)) {
        // A JSON null for a known key throws at once instead of being treated as missing.
        0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> createTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull("createTime",
            "create_time", reader)
        2 -> updateTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull("updateTime",
            "update_time", reader)
        3 -> userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user_id",
            reader)
        4 -> imageUrl = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("imageUrl",
            "image_url", reader)
        5 -> content = stringAdapter.fromJson(reader) ?: throw unexpectedNull("content", "content",
            reader)
        6 -> type = intAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        7 -> workOrderId = intAdapter.fromJson(reader) ?: throw unexpectedNull("workOrderId",
            "work_order_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before validation, so the reader has moved past this object.
    reader.endObject()
    // Any key absent from the input throws missingProperty here, and if a key repeats, the last
    // value read wins.
    return WorkOrderDetail(
        id = id ?: throw missingProperty("id", "id", reader),
        createTime = createTime ?: throw missingProperty("createTime", "create_time", reader),
        updateTime = updateTime ?: throw missingProperty("updateTime", "update_time", reader),
        userId = userId ?: throw missingProperty("userId", "user_id", reader),
        imageUrl = imageUrl ?: throw missingProperty("imageUrl", "image_url", reader),
        content = content ?: throw missingProperty("content", "content", reader),
        type = type ?: throw missingProperty("type", "type", reader),
        workOrderId = workOrderId ?: throw missingProperty("workOrderId", "work_order_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WorkOrderDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes keys in the same order as options, and all eight every time, since no property is
    // nullable.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("create_time")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("update_time")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("image_url")
    listOfStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("work_order_id")
    intAdapter.toJson(writer, value_.workOrderId)
    writer.endObject()
  }
}
