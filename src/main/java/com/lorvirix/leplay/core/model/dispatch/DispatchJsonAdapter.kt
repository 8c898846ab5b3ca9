/*
 * Converts one dispatch JSON object to and from a Dispatch, using snake_case keys in the JSON and
 * one shared String adapter and one shared Int adapter taken from the supplied Moshi. Reading
 * matches each key against a fixed table of twelve names, stores the value in a local, and checks
 * that every field was seen only after the object closes, then builds the result. Writing emits
 * the same twelve keys in the order the table lists them.
 */
package com.lorvirix.leplay.core.model.dispatch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

class DispatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Dispatch>() {
    /**
     * selectName returns indices into this table, and the when branches in fromJson depend on them
     * by position: for example the key status is at index 9 and lands in the status local, so
     * inserting or reordering a name here must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "create_time", "dispatch_addr", "dispatch_addr_bak", "dispatch_addr_bak_wss",
        "dispatch_addr_wss", "fast_queue_dev_per", "id", "name", "special_channel_dev_per",
        "status", "update_time", "vip_dev_per"
    )

    /**
     * This adapter serves every String field, and the Int adapter below serves every Int field;
     * the name passed to each is the first field that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "createTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "fastQueueDevPer")

    /**
     * Each local stays null until its key is read. A repeated key overwrites the earlier value,
     * and a key present with a JSON null throws at once rather than waiting for the missing-field
     * checks.
     */
    override fun fromJson(reader: JsonReader): Dispatch {
        reader.beginObject()
        var createTime: String? = null
        var dispatchAddr: String? = null
        var dispatchAddrBak: String? = null
        var dispatchAddrBakWss: String? = null
        var dispatchAddrWss: String? = null
        var fastQueueDevPer: Int? = null
        var id: Int? = null
        var name: String? = null
        var specialChannelDevPer: Int? = null
        var status: Int? = null
        var updateTime: String? = null
        var vipDevPer: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys give -1, and both the name and its whole value, nested or not,
                    // must be skipped so the reader sits at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // The error carries both the Kotlin property name and the JSON key, such as
                // createTime and create_time, so it points to either side of the mapping.
                0 -> createTime = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("createTime",
                        "create_time", reader)
                1 -> dispatchAddr = stringAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("dispatchAddr",
                            "dispatch_addr", reader)
                2 -> dispatchAddrBak = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("dispatchAddrBak",
                        "dispatch_addr_bak", reader)
                3 -> dispatchAddrBakWss = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("dispatchAddrBakWss",
                        "dispatch_addr_bak_wss", reader)
                4 -> dispatchAddrWss = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("dispatchAddrWss",
                        "dispatch_addr_wss", reader)
                5 -> fastQueueDevPer = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("fastQueueDevPer",
                        "fast_queue_dev_per", reader)
                6 -> id = intAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("id",
                            "id", reader)
                7 -> name = stringAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("name",
                            "name", reader)
                8 -> specialChannelDevPer = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("specialChannelDevPer",
                        "special_channel_dev_per", reader)
                9 -> status = intAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("status",
                            "status", reader)
                10 -> updateTime = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("updateTime",
                        "update_time", reader)
                11 -> vipDevPer = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("vipDevPer",
                        "vip_dev_per", reader)
                else -> Unit
            }
        }
        // Presence is checked only after the whole object has been consumed, and when several keys
        // are absent the exception names the first one in the order below.
        reader.endObject()
        if (createTime == null) {
            throw JsonErrors.missingProperty("createTime", "create_time", reader)
        }
        if (dispatchAddr == null) {
            throw JsonErrors.missingProperty("dispatchAddr",
                "dispatch_addr", reader)
        }
        if (dispatchAddrBak == null) {
            throw JsonErrors.missingProperty("dispatchAddrBak",
                "dispatch_addr_bak", reader)
        }
        if (dispatchAddrBakWss == null) {
            throw JsonErrors.missingProperty("dispatchAddrBakWss",
                "dispatch_addr_bak_wss", reader)
        }
        if (dispatchAddrWss == null) {
            throw JsonErrors.missingProperty("dispatchAddrWss",
                "dispatch_addr_wss", reader)
        }
        if (fastQueueDevPer == null) {
            throw JsonErrors.missingProperty("fastQueueDevPer",
                "fast_queue_dev_per", reader)
        }
        if (id == null) {
            throw JsonErrors.missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw JsonErrors.missingProperty("name", "name", reader)
        }
        if (specialChannelDevPer == null) {
            throw JsonErrors.missingProperty("specialChannelDevPer",
                "special_channel_dev_per", reader)
        }
        if (status == null) {
            throw JsonErrors.missingProperty("status", "status", reader)
        }
        if (updateTime == null) {
            throw JsonErrors.missingProperty("updateTime",
                "update_time", reader)
        }
        if (vipDevPer == null) {
            throw JsonErrors.missingProperty("vipDevPer",
                "vip_dev_per", reader)
        }
        // Arguments go by position, so this order must stay in step with the Dispatch constructor.
        // By this point the checks above have smart-cast every local to non-null.
        return Dispatch(createTime, dispatchAddr, dispatchAddrBak, dispatchAddrBakWss, dispatchAddrWss, fastQueueDevPer, id, name, specialChannelDevPer, status, updateTime, vipDevPer)
    }

    override fun toJson(writer: JsonWriter,
                        value: Dispatch?) {
        // This adapter writes only whole objects, so a caller that needs to write null must wrap
        // it with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve keys are written every time, in the same order as options.
        writer.beginObject()
        writer.name("create_time")
        stringAdapter.toJson(writer, value.createTime)
        writer.name("dispatch_addr")
        stringAdapter.toJson(writer, value.dispatchAddr)
        writer.name("dispatch_addr_bak")
        stringAdapter.toJson(writer, value.dispatchAddrBak)
        writer.name("dispatch_addr_bak_wss")
        stringAdapter.toJson(writer, value.dispatchAddrBakWss)
        writer.name("dispatch_addr_wss")
        stringAdapter.toJson(writer, value.dispatchAddrWss)
        writer.name("fast_queue_dev_per")
        intAdapter.toJson(writer, value.fastQueueDevPer)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("special_channel_dev_per")
        intAdapter.toJson(writer, value.specialChannelDevPer)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("update_time")
        stringAdapter.toJson(writer, value.updateTime)
        writer.name("vip_dev_per")
        intAdapter.toJson(writer, value.vipDevPer)
        writer.endObject()
    }

    /**
     * The capacity 30 is exactly the length of GeneratedJsonAdapter(Dispatch): 21 characters for
     * the prefix, 8 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Dispatch")
        append(')')
    }
}
