/*
 * Turns a JSON work-order object into a WorkOrder and back. fromJson reads the keys in any order
 * and routes each through one of three shared adapters: an Int adapter for id and status, a String
 * adapter for the seven text fields, and a string-list adapter for image_url. All ten keys are
 * required and must not be null, but the check for absent keys runs only after the whole object
 * has been read. toJson writes all ten keys in a fixed order, under the same snake_case names it
 * reads.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WorkOrderJsonAdapter(moshi: Moshi) : JsonAdapter<WorkOrder>() {
    /**
     * selectName returns an entry's position in this list, 0 to 9, or -1 when the key is not
     * listed, so the numbers in the when below must follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "create_time",
            "update_time",
            "user_id",
            "name",
            "image_url",
            "type_id",
            "type_name",
            "content",
            "status"
        )

    /**
     * Shared by id and status; the "id" label does not tie it to the id key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One String adapter is reused for create_time, update_time, user_id, name, type_id, type_name
     * and content.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "create_time")

    /**
     * Reads image_url as a JSON array of strings. An empty array passes, because only a null
     * result from this adapter throws below.
     */
    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "imageUrl"
        )

    /**
     * Each local stays null until its key is read, which is how the checks after the loop tell
     * that a key was missing.
     */
    override fun fromJson(reader: JsonReader): WorkOrder {
        var id: Int? = null
        var status: Int? = null
        var create_time: String? = null
        var update_time: String? = null

        var user_id: String? = null
        var name: String? = null
        var content: String? = null
        var image_url: List<String>? = null
        var type_id: String? = null
        var type_name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> create_time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "create_time",
                    "create_time",
                    reader
                )
                2 -> update_time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "update_time",
                    "update_time",
                    reader
                )
                // The first argument is the Kotlin property name and the second the JSON key, so
                // the error can name both, here userId and user_id.
                3 -> user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId",
                    "user_id",
                    reader
                )
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                5 -> image_url = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageUrl",
                    "image_url",
                    reader
                )
                6 -> type_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "typeId",
                    "type_id",
                    reader
                )

                7 -> type_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "typeName",
                    "type_name",
                    reader
                )

                8 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "content",
                    "content",
                    reader
                )

                9 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Arguments go by position, so this list must keep the order of WorkOrder's constructor
        // parameters; swapping two String fields would still compile and would quietly mix their
        // values.
        return WorkOrder(
            id ?: throw Util.missingProperty("id", "id", reader),
            create_time ?: throw Util.missingProperty("create_time", "create_time", reader),
            update_time ?: throw Util.missingProperty("update_time", "update_time", reader),
            user_id ?: throw Util.missingProperty("userId", "user_id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            image_url ?: throw Util.missingProperty("imageUrl", "image_url", reader),
            type_id ?: throw Util.missingProperty("typeId", "type_id", reader),
            type_name ?: throw Util.missingProperty("typeName", "type_name", reader),
            content ?: throw Util.missingProperty("content", "content", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkOrder?) {
        if (value == null) {
            // To write null, wrap the adapter with nullSafe(), which emits JSON null instead of
            // reaching this throw.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same snake_case form that fromJson expects, so an object written
        // here can be read back through this adapter.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("create_time")
        stringAdapter.toJson(writer, value.createTime)
        writer.name("update_time")
        stringAdapter.toJson(writer, value.updateTime)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image_url")
        listAdapter.toJson(writer, value.imageUrl)
        writer.name("type_id")
        stringAdapter.toJson(writer, value.typeId)
        writer.name("type_name")
        stringAdapter.toJson(writer, value.typeName)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "WorkOrder" + ")"
}
