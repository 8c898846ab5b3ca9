/*
 * Converts a paged dispatch response to and from a DispatchList, handing each entry of list to the
 * Dispatch adapter that Moshi supplies inside its List<Dispatch> adapter. Reading collects the
 * three keys into locals, skips unknown ones, and requires all three before building the result.
 * Writing emits them in the same order.
 */
package com.lorvirix.leplay.core.model.dispatch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonErrors

class DispatchListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DispatchList>() {
    /**
     * The when branches in fromJson depend on these indices: list is 0, page_count is 1 and
     * total_count is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list",
        "page_count", "total_count")

    /**
     * Moshi builds this adapter from a parameterized List<Dispatch> type, so each element goes
     * through the Dispatch adapter that Moshi resolves.
     */
    private val listAdapter: JsonAdapter<List<Dispatch>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Dispatch::class.java), emptySet(), "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "pageCount")

    override fun fromJson(reader: JsonReader): DispatchList {
        reader.beginObject()
        var list: List<Dispatch>? = null
        var pageCount: Int? = null
        var totalCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty JSON array yields an empty list and is accepted, while an explicit null
                // fails here at once.
                0 -> list = listAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("list", "list", reader)
                1 -> pageCount = intAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("pageCount",
                            "page_count", reader)
                2 -> totalCount = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("totalCount",
                        "total_count", reader)
                else -> Unit
            }
        }
        // A missing key fails only after the object has closed, and a duplicate key keeps its last
        // value.
        reader.endObject()
        if (list == null) {
            throw JsonErrors.missingProperty("list", "list", reader)
        }
        if (pageCount == null) {
            throw JsonErrors.missingProperty("pageCount",
                "page_count", reader)
        }
        if (totalCount == null) {
            throw JsonErrors.missingProperty("totalCount",
                "total_count", reader)
        }
        return DispatchList(list, pageCount, totalCount)
    }

    override fun toJson(writer: JsonWriter,
                        value: DispatchList?) {
        // As with the Dispatch adapter, writing a null value requires wrapping with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listAdapter.toJson(writer, value.list)
        writer.name("page_count")
        intAdapter.toJson(writer, value.pageCount)
        writer.name("total_count")
        intAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }

    /**
     * 34 is the length of GeneratedJsonAdapter(DispatchList): 21 characters for the prefix, 12 for
     * the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DispatchList")
        append(')')
    }
}
