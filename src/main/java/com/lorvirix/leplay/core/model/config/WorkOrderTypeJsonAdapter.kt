/*
 * Converts WorkOrderType to and from a JSON object with the keys id, name and notice. fromJson
 * reads each matched key into a nullable local, using the Int adapter for id and one shared String
 * adapter for both strings. It drops unrecognised keys with their values. After endObject it
 * builds the object, and the first absent key in id, name, notice order raises the
 * missing-property error. toJson writes the three keys in that same order.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * All three keys are required, and a JSON null in any of them throws.
 */
class WorkOrderTypeJsonAdapter(moshi: Moshi) : JsonAdapter<WorkOrderType>() {
    /**
     * Positions in this list are the indices selectName returns, so the when branches in fromJson
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "notice")

    /**
     * Used only for id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by name and notice; "name" only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(" + "WorkOrderType" + ")"

    override fun fromJson(reader: JsonReader): WorkOrderType {
        var id: Int? = null
        var name: String? = null
        var notice: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                2 -> notice = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "notice",
                    "notice",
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
        // An empty string is accepted for name or notice; only an absent key or a JSON null fails.
        return WorkOrderType(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            notice ?: throw Util.missingProperty("notice", "notice", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WorkOrderType?) {
        // A null value throws here instead of writing null; nullSafe() is the wrapper that permits
        // it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("notice")
        stringAdapter.toJson(writer, value_.notice)
        writer.endObject()
    }
}
