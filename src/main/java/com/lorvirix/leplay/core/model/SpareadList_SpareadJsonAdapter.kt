/*
 * Converts SpareadList.Sparead to and from JSON, reading the ID, name and index keys and writing
 * them back in that order. All three are required. A JSON null fails at once, and a key still
 * absent after the whole object is read fails when the object is built.
 */
package com.lorvirix.leplay.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonUtil

class SpareadList_SpareadJsonAdapter(moshi: Moshi) :
    JsonAdapter<SpareadList.Sparead>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "name", "index")
    /**
     * Shared by both id and index, since both are plain ints.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType, emptySet(),
            "id"
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name"
        )

    override fun fromJson(reader: JsonReader): SpareadList.Sparead {
        var id: Int? = null
        var name: String? = null
        var index: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, and if a key repeats, the last value
            // wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Throws as soon as the value is null rather than waiting for the end of the
                    // object.
                    id = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "id",
                        "ID",
                        reader
                    )
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "name",
                        "name", reader
                    )
                }

                2 -> {
                    index = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "index",
                        "index", reader
                    )
                }

            }
        }
        reader.endObject()
        // Each missing key throws naming both the property and its JSON key. Keys are checked in
        // the order id, name, index, so only the first gap is reported.
        return SpareadList.Sparead(
            id ?: throw JsonUtil.missingProperty("id", "ID",
                reader
            ),
            name ?: throw JsonUtil.missingProperty("name", "name",
                reader
            ),
            index ?: throw JsonUtil.missingProperty("index", "index",
                reader
            )
        )
    }

    /**
     * Writes keys in the same order the reader lists them, and the values go through the same
     * adapters used for reading.
     */
    override fun toJson(writer: JsonWriter, value_: SpareadList.Sparead?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(41).append("GeneratedJsonAdapter(").append("SpareadList.Sparead").append(')').toString()
}
