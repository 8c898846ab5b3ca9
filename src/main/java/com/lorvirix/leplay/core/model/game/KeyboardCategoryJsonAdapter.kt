/*
 * Converts KeyboardCategory objects to and from a flat JSON object with the keys id, detail_count,
 * create_time, name and sort, mapping those keys onto the Kotlin properties. fromJson stores each
 * field in a nullable local while it scans the object, and builds the model only after every key
 * has been seen. toJson writes all five keys back in a fixed order. The two delegate adapters are
 * fetched from the Moshi instance once, at construction, and reused on every call.
 */
package com.lorvirix.leplay.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonErrors

class KeyboardCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KeyboardCategory>() {
  /**
   * The position of each key in this list is the index that selectName returns below, so
   * reordering the names means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "detail_count", "create_time", "name", "sort")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createTime")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): KeyboardCategory {
    var id: Int? = null
    var detailCount: Int? = null
    var createTime: String? = null
    var name: String? = null
    var sort: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and a repeated key overwrites the value read earlier. Any
      // name not in options yields -1.
      when (reader.selectName(options)) {
        0 -> id =
            intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
        1 -> detailCount =
            intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("detailCount", "detail_count",
                reader)
        2 -> createTime =
            stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("createTime", "create_time",
                reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("name", "name",
            reader)
        4 -> sort = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("sort", "sort", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null, so construction throws a
    // JsonDataException naming both the property and the JSON key; for example, a missing
    // detail_count reports detailCount and detail_count.
    return KeyboardCategory(
        id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
        detailCount = detailCount ?: throw JsonErrors.missingProperty("detailCount", "detail_count",
            reader),
        createTime = createTime ?: throw JsonErrors.missingProperty("createTime", "create_time",
            reader),
        name = name ?: throw JsonErrors.missingProperty("name", "name", reader),
        sort = sort ?: throw JsonErrors.missingProperty("sort", "sort", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: KeyboardCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("detail_count")
    intAdapter.toJson(writer, value_.detailCount)
    writer.name("create_time")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("sort")
    intAdapter.toJson(writer, value_.sort)
    writer.endObject()
  }

  /**
   * 38 is the exact length of the text built here: 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("KeyboardCategory").append(')')
  }
}
