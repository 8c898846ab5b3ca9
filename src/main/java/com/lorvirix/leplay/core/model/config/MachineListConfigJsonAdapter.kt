/*
 * Converts MachineListConfig to and from a JSON object, matching each key by its position in a
 * fixed option table. Reading stores each value in a nullable local while it walks the keys, so
 * the keys may come in any order. Required values are checked only after the object closes.
 * Writing sends every key in one fixed order. One Int adapter and one String adapter are shared by
 * all fields of their type, and a separate adapter handles the TitleContext list.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MachineListConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MachineListConfig>() {
    /**
     * Each name's index here is the number selectName returns, so the when branches 0 to 6 depend
     * on this order; inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "vip_cost",
        "normal_cost",
        "name",
        "environment",
        "home_intrd",
        "title_context"
    )

    /**
     * This one adapter serves id, vip_cost, normal_cost and environment; the configId label does
     * not tie it to that field alone.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "configId")

    /**
     * Serves both name and home_intrd.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Built from a parameterized List<TitleContext> type, so each element is decoded with
     * TitleContext's adapter.
     */
    private val titleContextAdapter: JsonAdapter<List<TitleContext>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TitleContext::class.java), emptySet(),
        "titleContext"
    )

    override fun fromJson(reader: JsonReader): MachineListConfig {
        // A local that is still null after the loop means its key never appeared; if a key
        // repeats, the later value overwrites the earlier one.
        var configId: Int? = null
        var vipCost: Int? = null
        var normalCost: Int? = null
        var name: String? = null
        var environment: Int? = null
        var homeIntrd: String? = null
        var titleContext: List<TitleContext>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested content
                    // included, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val result = intAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here at once and reports the
                    // JSON path, before any missing-key check runs.
                    if (result == null) {
                        throw Util.unexpectedNull("configId", "id", reader)
                    } else {
                        configId = result
                    }
                }

                1 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("vipCost", "vip_cost", reader)
                    } else {
                        vipCost = result
                    }
                }

                2 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull(
                            "normalCost",
                            "normal_cost",
                            reader
                        )
                    } else {
                        normalCost = result
                    }
                }

                3 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    } else {
                        name = result
                    }
                }

                4 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull(
                            "environment",
                            "environment",
                            reader
                        )
                    } else {
                        environment = result
                    }
                }

                5 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull(
                            "homeIntrd",
                            "home_intrd",
                            reader
                        )
                    } else {
                        homeIntrd = result
                    }
                }

                6 -> {
                    // There is no null check here, so an explicit null and an absent key both
                    // leave titleContext null, which the constructor accepts.
                    titleContext = titleContextAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Required keys are checked in declaration order, so the first absent one is reported; for
        // example, an object with only id and name fails on vip_cost.
        if (configId == null) {
            throw Util.missingProperty("configId", "id", reader)
        }
        if (vipCost == null) {
            throw Util.missingProperty("vipCost", "vip_cost", reader)
        }
        if (normalCost == null) {
            throw Util.missingProperty("normalCost", "normal_cost", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (environment == null) {
            throw Util.missingProperty("environment", "environment", reader)
        }
        if (homeIntrd == null) {
            throw Util.missingProperty("homeIntrd", "home_intrd", reader)
        }
        // Every required local is smart-cast to non-null by this point, so the constructor gets
        // plain values.
        return MachineListConfig(
            configId = configId,
            vipCost = vipCost,
            normalCost = normalCost,
            name = name,
            environment = environment,
            homeIntrd = homeIntrd,
            titleContext = titleContext
        )
    }

    /**
     * A null value is rejected instead of being written as JSON null; callers who need null output
     * must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: MachineListConfig?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.configId)
        writer.name("vip_cost")
        intAdapter.toJson(writer, value_.vipCost)
        writer.name("normal_cost")
        intAdapter.toJson(writer, value_.normalCost)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("environment")
        intAdapter.toJson(writer, value_.environment)
        writer.name("home_intrd")
        stringAdapter.toJson(writer, value_.homeIntrd)
        writer.name("title_context")
        titleContextAdapter.toJson(writer, value_.titleContext)
        writer.endObject()
    }

    override fun toString(): String {
        // The label GeneratedJsonAdapter(MachineListConfig) is 21 + 17 + 1 = 39 characters, which
        // matches the builder's initial capacity exactly.
        return StringBuilder(39).apply {
            append("GeneratedJsonAdapter(")
            append("MachineListConfig")
            append(')')
        }.toString()
    }
}
