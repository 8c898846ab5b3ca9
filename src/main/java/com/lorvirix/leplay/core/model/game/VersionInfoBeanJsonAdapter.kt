/*
 * Converts VersionInfoBean to and from a JSON object with seven snake_case keys. fromJson reads
 * the keys in any order into nullable locals, matching each name against the shared options table,
 * and builds the bean only after the object closes. toJson writes the same seven keys in a fixed
 * order. Both directions go through three delegate adapters that are taken from the Moshi instance
 * once, at construction.
 */
package com.lorvirix.leplay.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersionInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<VersionInfoBean>() {
    /**
     * The position of each name here is its branch number in fromJson, so reordering or inserting
     * names without renumbering the when cases would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "shark_goods_id", "platform",
            "shark_cost_price", "price", "original_price", "supplier")

    /**
     * Shared by the four string fields: type, platform, price and original_price.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "type")

    /**
     * Also used for supplier, so both integer fields go through this one adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "sharkGoodsId")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "sharkCostPrice")

    override fun fromJson(reader: JsonReader): VersionInfoBean {
        // Each local stays null until its key is seen, so a null after the loop means the key was
        // absent.
        var type: String? = null
        var sharkGoodsId: Int? = null
        var platform: String? = null
        var sharkCostPrice: Float? = null
        var price: String? = null
        var originalPrice: String? = null
        var supplier: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matching name in options, or -1 for a name that is
            // not listed.
            when (reader.selectName(options)) {
                // A JSON null under any known key throws here at once. A repeated key simply
                // overwrites the earlier value.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> sharkGoodsId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sharkGoodsId", "shark_goods_id", reader)
                2 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                        "platform", reader)
                3 -> sharkCostPrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sharkCostPrice", "shark_cost_price", reader)
                4 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                        "price", reader)
                5 -> originalPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "originalPrice", "original_price", reader)
                6 -> supplier = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supplier",
                        "supplier", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: selectName leaves an unmatched name unconsumed, and
                    // its value must also be read past before hasNext can reach the next key.
                    reader.skipValue()
                }
            }
        }
        // The checks for missing keys run only after the closing brace. For example, an object
        // without price gets through the loop and then throws missingProperty naming both price
        // and its JSON key.
        reader.endObject()
        return VersionInfoBean(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                sharkGoodsId = sharkGoodsId ?: throw Util.missingProperty("sharkGoodsId",
                        "shark_goods_id", reader),
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
                sharkCostPrice = sharkCostPrice ?: throw Util.missingProperty("sharkCostPrice",
                        "shark_cost_price", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                originalPrice = originalPrice ?: throw Util.missingProperty("originalPrice",
                        "original_price", reader),
                supplier = supplier ?: throw Util.missingProperty("supplier", "supplier", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VersionInfoBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the options order, whatever order fromJson read them in.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("shark_goods_id")
        intAdapter.toJson(writer, value_.sharkGoodsId)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("shark_cost_price")
        floatAdapter.toJson(writer, value_.sharkCostPrice)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("original_price")
        stringAdapter.toJson(writer, value_.originalPrice)
        writer.name("supplier")
        intAdapter.toJson(writer, value_.supplier)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VersionInfoBean)"
    }
}
