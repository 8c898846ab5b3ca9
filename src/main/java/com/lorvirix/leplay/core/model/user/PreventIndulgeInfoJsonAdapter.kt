/*
 * Converts PreventIndulgeInfo to and from a JSON object with ten required keys. Reading fills one
 * nullable local per key while walking the object, and builds the instance only after the whole
 * object is consumed, so key order in the input does not matter. Writing emits the keys in one
 * fixed order. Three per-type adapters, taken from the Moshi passed in, handle each value. The
 * options table ties each key to the branch that stores it.
 */
package com.lorvirix.leplay.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PreventIndulgeInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PreventIndulgeInfo>() {
    /**
     * Order matters: selectName returns a key's position in this list, and the when branches in
     * fromJson use those positions. Adding a key means adding a branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "platform", "status", "indulge_type", "ca_type", "primary_status", "channel", "create_time", "update_time", "start_up_type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "platform")
    /**
     * One adapter per value type serves every field of that type; for example, this one reads
     * status, indulge_type, ca_type, primary_status and start_up_type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "status")

    /**
     * Each local stays null until its key is read, which is how a missing key is detected after
     * the loop.
     */
    override fun fromJson(reader: JsonReader): PreventIndulgeInfo {
        var id: Long? = null
        var platform: String? = null
        var status: Int? = null
        var indulgeType: Int? = null
        var caType: Int? = null
        var primaryStatus: Int? = null
        var channel: String? = null
        var createTime: String? = null
        var updateTime: String? = null
        var startUpType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options gives -1. Its name and value are both skipped, so extra keys
            // are dropped and will not appear when the object is written again.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once with an exception naming both the Kotlin
                // property and the JSON key. A repeated key simply overwrites the earlier value.
                0 -> id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> platform = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                2 -> status = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                3 -> indulgeType = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("indulgeType", "indulge_type", reader)
                4 -> caType = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("caType", "ca_type", reader)
                5 -> primaryStatus = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryStatus", "primary_status", reader)
                6 -> channel = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
                7 -> createTime = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "create_time", reader)
                8 -> updateTime = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "update_time", reader)
                9 -> startUpType = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startUpType", "start_up_type", reader)
            }
        }
        // The object must be closed before building, so every key has been seen before the
        // missing-key checks below run.
        reader.endObject()
        // Any key never seen leaves its local null and throws here, checked in constructor order.
        // For example, {"id":5} passes id and then fails on platform, the first absent key.
        return PreventIndulgeInfo(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                indulgeType = indulgeType ?: throw Util.missingProperty("indulgeType", "indulge_type", reader),
                caType = caType ?: throw Util.missingProperty("caType", "ca_type", reader),
                primaryStatus = primaryStatus ?: throw Util.missingProperty("primaryStatus", "primary_status", reader),
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                createTime = createTime ?: throw Util.missingProperty("createTime", "create_time", reader),
                updateTime = updateTime ?: throw Util.missingProperty("updateTime", "update_time", reader),
                startUpType = startUpType ?: throw Util.missingProperty("startUpType", "start_up_type", reader)
        )
    }

    /**
     * Writes all ten keys in a fixed order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value: PreventIndulgeInfo?) {
        // A null value is rejected here; callers that must write null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value.id)
        writer.name("platform")
        this.stringAdapter.toJson(writer, value.platform)
        writer.name("status")
        this.intAdapter.toJson(writer, value.status)
        writer.name("indulge_type")
        this.intAdapter.toJson(writer, value.indulgeType)
        writer.name("ca_type")
        this.intAdapter.toJson(writer, value.caType)
        writer.name("primary_status")
        this.intAdapter.toJson(writer, value.primaryStatus)
        writer.name("channel")
        this.stringAdapter.toJson(writer, value.channel)
        writer.name("create_time")
        this.stringAdapter.toJson(writer, value.createTime)
        writer.name("update_time")
        this.stringAdapter.toJson(writer, value.updateTime)
        writer.name("start_up_type")
        this.intAdapter.toJson(writer, value.startUpType)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 40 equals the result's exact length, 21 + 18 + 1 characters, so the builder
        // never resizes.
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("PreventIndulgeInfo").append(')').toString()
    }
}
