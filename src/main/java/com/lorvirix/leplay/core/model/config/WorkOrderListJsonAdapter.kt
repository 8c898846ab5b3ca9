/*
 * Converts WorkOrderList to and from a JSON object with four required keys: list, an array of
 * WorkOrder, and the integers total, index and num. fromJson stores each key in a nullable local
 * when selectName matches it, and skips any other key together with its value. It builds the
 * object only after endObject, so a missing key or a JSON null throws an error that names the key.
 * toJson always writes all four keys in one fixed order and rejects a null value instead of
 * writing JSON null.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WorkOrderListJsonAdapter(moshi: Moshi) :
    JsonAdapter<WorkOrderList>() {

    /**
     * Positions 0 to 3 here are the indices selectName returns, so the when branches in fromJson
     * must keep this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("list", "total", "index", "num")

    private val listAdapter: JsonAdapter<List<WorkOrder>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            WorkOrder::class.java
        ), emptySet(), "list"
    )

    /**
     * One adapter serves total, index and num; "total" only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "total")

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "WorkOrderList" + ")"

    override fun fromJson(reader: JsonReader): WorkOrderList {
        var list: List<WorkOrder>? = null
        var total: Int? = null
        var index: Int? = null
        var num: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> list = this.listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "list",
                    "list",
                    reader
                )
                1 -> total = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "total",
                    "total",
                    reader
                )
                2 -> index = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "index",
                    "index",
                    reader
                )
                3 -> num = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "num",
                    "num",
                    reader
                )
                -1 -> {
                    // An unrecognised key: skipName and skipValue drop both the name and its
                    // value, so extra keys never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key appears twice, the last value read wins, because each branch overwrites its
        // local.
        return WorkOrderList(
            list ?: throw Util.missingProperty("list", "list", reader),
            total ?: throw Util.missingProperty("total", "total", reader),
            index ?: throw Util.missingProperty("index", "index", reader),
            num ?: throw Util.missingProperty("num", "num", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WorkOrderList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listAdapter.toJson(writer, value_.list)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.name("num")
        intAdapter.toJson(writer, value_.num)
        writer.endObject()
    }
}
