/*
 * Converts SpareadList to and from JSON with Moshi, passing the list to a parameterized list
 * adapter and the count to an int adapter. Reading walks the object's keys and records in a bit
 * mask whether Spareads was seen. It then picks either the primary constructor or a defaulting
 * constructor found by reflection. Count is required in both paths, while Spareads may be absent.
 */
package com.lorvirix.leplay.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonUtil

class SpareadListJsonAdapter(moshi: Moshi) :
    JsonAdapter<SpareadList>() {
    /**
     * Selection order sets the indices matched in fromJson: 0 for Spareads, 1 for Count.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Spareads", "Count")
    private val spareadsAdapter: JsonAdapter<List<SpareadList.Sparead>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, SpareadList.Sparead::class.java
            ),
            emptySet(),
            "spareads"
        )
    private val countAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType, emptySet(),
            "count"
        )

    /**
     * Caches the reflective defaulting constructor. It is volatile so a value set by one thread is
     * seen by others, and concurrent first calls at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SpareadList>? = null
    override fun fromJson(reader: JsonReader): SpareadList {
        var spareads: List<SpareadList.Sparead>? = null
        var count: Int? = null
        // All bits set means every defaulted parameter is still missing, and bit 0 stands for
        // spareads.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values, and a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    spareads = spareadsAdapter.fromJson(reader)
                    if (spareads == null) {
                        throw JsonUtil.unexpectedNull(
                            "spareads",
                            "Spareads",
                            reader
                        )
                    }
                    // Clears bit 0, turning -1 into 0xfffffffe, the value the check below looks
                    // for.
                    mask0 = mask0 and 0x0000000000000001.inv().toInt()
                }

                1 -> {
                    count = countAdapter.fromJson(reader)
                    if (count == null) {
                        throw JsonUtil.unexpectedNull(
                            "count",
                            "Count",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used directly.
        if (mask0 == 0xfffffffe.toInt()) {
            return SpareadList(spareads!!, count ?: throw JsonUtil.missingProperty(
                "count",
                "Count",
                reader
            )
            )
        } else {
            // Example: {"Count":3} leaves mask0 at -1, so this constructor gets null spareads with
            // bit 0 set and uses the empty-list default.
            val localConstructor: Constructor<SpareadList> = this.constructorRef ?: SpareadList::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(spareads, count ?: throw JsonUtil.missingProperty(
                "count",
                "Count",
                reader
            ), mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SpareadList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Spareads")
        spareadsAdapter.toJson(writer, value_.spareads)
        writer.name("Count")
        countAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(33).append("GeneratedJsonAdapter(").append("SpareadList").append(')').toString()
}
