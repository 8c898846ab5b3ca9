/*
 * Converts WorkOrderDetailList objects to and from a JSON object with the keys list, total, index
 * and num. fromJson reads the keys in any order, sending each value to a shared list adapter or to
 * one Int adapter. Only after the object closes does it check that all four keys were seen and
 * build the result. toJson writes the same four keys in a fixed order, using the adapters taken
 * once from the Moshi instance passed to the constructor.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WorkOrderDetailListJsonAdapter(moshi: Moshi) :
    JsonAdapter<WorkOrderDetailList>() {

    /**
     * selectName returns a name's position in this list, so the when branches in fromJson depend
     * on this order; inserting a key here shifts every index after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("list", "total", "index", "num")

    private val listAdapter: JsonAdapter<List<WorkOrderDetail>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            WorkOrderDetail::class.java
        ), emptySet(), "list"
    )

    /**
     * One Int adapter serves total, index and num alike; the name passed here does not choose
     * which JSON key it reads.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "total")

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "WorkOrderDetailList" + ")"

    override fun fromJson(reader: JsonReader): WorkOrderDetailList {
        var list: List<WorkOrderDetail>? = null
        var total: Int? = null
        var index: Int? = null
        var num: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null throws here at once, while an absent key is caught only
                // after the loop; if a key repeats, the later value replaces the earlier one.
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
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return WorkOrderDetailList(
            list ?: throw Util.missingProperty("list", "list", reader),
            total ?: throw Util.missingProperty("total", "total", reader),
            index ?: throw Util.missingProperty("index", "index", reader),
            num ?: throw Util.missingProperty("num", "num", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WorkOrderDetailList?) {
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
