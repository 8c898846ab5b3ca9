/*
 * Converts WorkOrderTypeData to and from a JSON object whose list key holds an array of
 * WorkOrderType, and Moshi's adapter for that type decodes each element. Reading fills one
 * nullable local and ignores every other key. If list never appeared, it throws a missing-property
 * error after endObject. Writing always emits only the list key.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The one key, list, is required, and a JSON null in it throws.
 */
class WorkOrderTypeDataJsonAdapter(moshi: Moshi) : JsonAdapter<WorkOrderTypeData>() {
    /**
     * The only match is index 0; selectName returns -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val listAdapter: JsonAdapter<List<WorkOrderType>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            WorkOrderType::class.java
        ), emptySet(), "list"
    )

    override fun toString(): String = "GeneratedJsonAdapter(" + "WorkOrderTypeData" + ")"

    override fun fromJson(reader: JsonReader): WorkOrderTypeData {
        var list: List<WorkOrderType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> list = this.listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "list",
                    "list",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated list key keeps the last array read.
        return WorkOrderTypeData(
            list ?: throw Util.missingProperty("list", "list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WorkOrderTypeData?) {
        // To write a null object as JSON null, wrap this adapter in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
