/*
 * Reads and writes ChannelInfo as a JSON object with channel_type, channel_parent and
 * is_user_charge2 keys. fromJson collects each recognized value into a nullable local and skips
 * unknown keys. Only after the object ends does it check that all three were seen. toJson writes
 * the three keys in a fixed order. A JSON null for any field throws at once, while an absent field
 * throws when the object is built.
 */
package com.lorvirix.leplay.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelInfo>() {
    /**
     * Positions in this list are the indexes selectName returns: 0 for channel_type, 1 for
     * channel_parent and 2 for is_user_charge2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel_type", "channel_parent", "is_user_charge2")
    /**
     * One adapter serves both string fields, although it is looked up under the name channelType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channelType")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "isUserCharge2")
    override fun fromJson(reader: JsonReader): ChannelInfo {
        reader.beginObject()
        var channelType: String? = null
        var channelParent: String? = null
        var isUserCharge2: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // channel_type
                    channelType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelType",
                            "channel_type", reader)
                }
                1 -> {
                    // channel_parent
                    channelParent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelParent",
                            "channel_parent", reader)
                }
                2 -> {
                    // is_user_charge2
                    isUserCharge2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUserCharge2",
                            "is_user_charge2", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"channel_type":"a","channel_parent":"b"} the loop ends with isUserCharge2
        // still null, so construction throws missingProperty for is_user_charge2.
        return ChannelInfo(
            channelType = channelType ?: throw Util.missingProperty("channelType", "channel_type",
                    reader),
            channelParent = channelParent ?: throw Util.missingProperty("channelParent",
                    "channel_parent", reader),
            isUserCharge2 = isUserCharge2 ?: throw Util.missingProperty("isUserCharge2",
                    "is_user_charge2", reader)
        )
    }

    /**
     * Throws instead of writing null; callers that want JSON null wrap the adapter with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: ChannelInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel_type")
        stringAdapter.toJson(writer, value_.channelType)
        writer.name("channel_parent")
        stringAdapter.toJson(writer, value_.channelParent)
        writer.name("is_user_charge2")
        intAdapter.toJson(writer, value_.isUserCharge2)
        writer.endObject()
    }

    /**
     * 33 is the length of GeneratedJsonAdapter(ChannelInfo), which is 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ChannelInfo").append(')')
    }
}
