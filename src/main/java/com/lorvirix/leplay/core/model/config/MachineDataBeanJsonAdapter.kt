package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MachineDataBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MachineDataBean>() {
    /**
     * Positions 0 to 4 here are the when branch numbers below; reordering one without the other
     * assigns values to the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("config_id", "name", "status", "room_list", "config")

    /**
     * Shared by config_id and status, since both are plain Int.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "configId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val roomListAdapter: JsonAdapter<List<ServerListBean>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ServerListBean::class.java), emptySet(), "roomList")

    private val configInfoAdapter: JsonAdapter<MachineListConfig> =
            moshi.adapter(MachineListConfig::class.java, emptySet(), "configInfo")

    override fun fromJson(reader: JsonReader): MachineDataBean {
        reader.beginObject()
        var configId: Int? = null
        var name: String? = null
        var status: Int? = null
        var roomList: List<ServerListBean>? = null
        var configInfo: MachineListConfig? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each field rejects an explicit JSON null at once; a repeated key overwrites the
                // earlier value.
                0 -> configId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("configId", "config_id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                3 -> roomList = roomListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("roomList", "room_list", reader)
                4 -> configInfo = configInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("configInfo", "config", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped whole, nested values included, so they never fail
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the five keys is absent, this throws, naming the first missing one in argument
        // order.
        return MachineDataBean(
                configId = configId ?: throw Util.missingProperty("configId", "config_id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                roomList = roomList ?: throw Util.missingProperty("roomList", "room_list", reader),
                configInfo = configInfo ?: throw Util.missingProperty("configInfo", "config", reader)
        )
    }

    /**
     * Writes all five keys in a fixed order; a null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MachineDataBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("config_id")
        intAdapter.toJson(writer, value_.configId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("room_list")
        roomListAdapter.toJson(writer, value_.roomList)
        writer.name("config")
        configInfoAdapter.toJson(writer, value_.configInfo)
        writer.endObject()
    }

    /**
     * 37 = 21 for the prefix + 15 for MachineDataBean + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("MachineDataBean")
        append(')')
    }
}
