/*
 * Reads and writes VersionList as a JSON object whose only known key, version_list, holds an array
 * of VersionInfoBean objects. The list adapter is requested from Moshi for List<VersionInfoBean>,
 * so each element is handled by whatever adapter that Moshi instance supplies for VersionInfoBean.
 * Keys it does not know are skipped when reading.
 */
package com.lorvirix.leplay.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VersionListJsonAdapter(moshi: Moshi) : JsonAdapter<VersionList>() {
    /**
     * With one name, selectName returns either 0 or -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version_list")

    private val listOfVersionInfoBeanAdapter: JsonAdapter<List<VersionInfoBean>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, VersionInfoBean::class.java),
            emptySet(), "versionList")

    override fun fromJson(reader: JsonReader): VersionList {
        var versionList: List<VersionInfoBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws. An empty array still yields an empty list and passes.
                0 -> versionList = listOfVersionInfoBeanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("versionList", "version_list", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // If version_list never appeared, the missingProperty check below throws after the object
        // is closed.
        reader.endObject()
        return VersionList(
                versionList = versionList ?: throw Util.missingProperty("versionList",
                        "version_list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VersionList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version_list")
        // The list goes out through the same parameterized adapter, so each element is written by
        // the VersionInfoBean adapter.
        listOfVersionInfoBeanAdapter.toJson(writer, value_.versionList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VersionList)"
    }
}
