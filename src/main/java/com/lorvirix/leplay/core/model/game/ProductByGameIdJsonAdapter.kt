/*
 * Converts ProductByGameId to and from JSON, mapping each snake_case key to its property. fromJson
 * reads keys in any order into nullable locals, matching each name by index against a fixed
 * options table. It builds the object only after the whole JSON object is consumed. toJson writes
 * the eight fields in a fixed order. One Int adapter and one String adapter, both taken from the
 * given Moshi at construction, serve all fields.
 */
package com.lorvirix.leplay.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ProductByGameIdJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductByGameId>() {
  /**
   * Order matters: selectName returns the position of the matched name in this table, so index 0
   * is id and 7 is shark_version_info. The when branches in fromJson must follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "product_name",
      "first_type", "shark_game_id", "shark_product_kind", "shark_product_desc",
      "shark_cdk_version_info", "shark_version_info")

  /**
   * Shared by the id, first_type and shark_game_id fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by all five String fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productName")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProductByGameId").append(')')
  }

  /**
   * A key that appears twice keeps its last value, so {"id":1,"id":2} gives id 2. An explicit JSON
   * null throws at once through unexpectedNull. A key that never appears throws missingProperty
   * after the object ends.
   */
  override fun fromJson(reader: JsonReader): ProductByGameId {
    var id: Int? = null
    var productName: String? = null
    var firstType: Int? = null
    var sharkGameId: Int? = null
    var sharkProductKind: String? = null
    var sharkProductDesc: String? = null
    var sharkCdkVersionInfo: String? = null
    var sharkVersionInfo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> productName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productName", "product_name", reader)
        2 -> firstType = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("firstType", "first_type", reader)
        3 -> sharkGameId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sharkGameId", "shark_game_id", reader)
        4 -> sharkProductKind = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sharkProductKind", "shark_product_kind", reader)
        5 -> sharkProductDesc = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sharkProductDesc", "shark_product_desc", reader)
        6 -> sharkCdkVersionInfo = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sharkCdkVersionInfo", "shark_cdk_version_info", reader)
        7 -> sharkVersionInfo = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sharkVersionInfo", "shark_version_info", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are skipped along with their whole value, so extra keys, even nested
          // objects or arrays, do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is required: the first absent one, checked in declaration order, is the one
    // reported.
    return ProductByGameId(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        productName = productName ?: throw Util.missingProperty("productName", "product_name",
            reader),
        firstType = firstType ?: throw Util.missingProperty("firstType", "first_type", reader),
        sharkGameId = sharkGameId ?: throw Util.missingProperty("sharkGameId", "shark_game_id",
            reader),
        sharkProductKind = sharkProductKind ?: throw Util.missingProperty("sharkProductKind",
            "shark_product_kind", reader),
        sharkProductDesc = sharkProductDesc ?: throw Util.missingProperty("sharkProductDesc",
            "shark_product_desc", reader),
        sharkCdkVersionInfo = sharkCdkVersionInfo ?: throw
            Util.missingProperty("sharkCdkVersionInfo", "shark_cdk_version_info", reader),
        sharkVersionInfo = sharkVersionInfo ?: throw Util.missingProperty("sharkVersionInfo",
            "shark_version_info", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductByGameId?) {
    // A null value is rejected rather than written as JSON null; callers that want null output
    // must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("product_name")
    stringAdapter.toJson(writer, value_.productName)
    writer.name("first_type")
    intAdapter.toJson(writer, value_.firstType)
    writer.name("shark_game_id")
    intAdapter.toJson(writer, value_.sharkGameId)
    writer.name("shark_product_kind")
    stringAdapter.toJson(writer, value_.sharkProductKind)
    writer.name("shark_product_desc")
    stringAdapter.toJson(writer, value_.sharkProductDesc)
    writer.name("shark_cdk_version_info")
    stringAdapter.toJson(writer, value_.sharkCdkVersionInfo)
    writer.name("shark_version_info")
    stringAdapter.toJson(writer, value_.sharkVersionInfo)
    writer.endObject()
  }
}
