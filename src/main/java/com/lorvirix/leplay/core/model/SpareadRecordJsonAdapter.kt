/*
 * Converts SpareadRecord to and from a JSON object with the keys SpareadRecords and Count. The
 * list goes through a Moshi list adapter for SpareadRecords and the count through an int adapter.
 * Unknown keys are skipped when reading.
 */
package com.lorvirix.leplay.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpareadRecordJsonAdapter(moshi: Moshi) : JsonAdapter<SpareadRecord>() {
   /**
    * The index order here must match the when branches in fromJson.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("SpareadRecords", "Count")

   private val spareadRecordsAdapter: JsonAdapter<List<SpareadRecords>> =
       moshi.adapter(Types.newParameterizedType(List::class.java, SpareadRecords::class.java),
       emptySet(), "spareadRecords")

   private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  override fun fromJson(reader: JsonReader): SpareadRecord {
    var spareadRecords: List<SpareadRecords>? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // There is no null check here, so an explicit null and a missing key both leave the list
        // null.
        0 -> spareadRecords = spareadRecordsAdapter.fromJson(reader)
        1 -> {
          count = intAdapter.fromJson(reader)
          // Count is required: a JSON null throws here, and an absent key throws missingProperty
          // when the object is built.
          if (count == null) {
            throw Util.unexpectedNull("count", "Count", reader)
          }
        }
      }
    }
    reader.endObject()
    return SpareadRecord(
        spareadRecords = spareadRecords,
        count = count ?: throw Util.missingProperty("count", "Count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SpareadRecord?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are always written, in a fixed order.
    writer.name("SpareadRecords")
    spareadRecordsAdapter.toJson(writer, value.spareadRecords)
    writer.name("Count")
    intAdapter.toJson(writer, value.count)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SpareadRecord").append(')') }
}
