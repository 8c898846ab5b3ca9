/*
 * Reads and writes UploadFile as a JSON object holding the single key file_url. fromJson keeps
 * only that key and skips all others. It throws if the value is null or the key never appears.
 * toJson writes the URL back under the same key.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * JSON adapter for [UploadFile]
 */
class UploadFileJsonAdapter(moshi: Moshi) : JsonAdapter<UploadFile>() {
    /**
     * selectName returns 0 for file_url and -1 for any other key.
     */
    private val options = JsonReader.Options.of("file_url")

    private val nullableStringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(),
        "fileUrl"
    )

    override fun toString(): String {
        // 32 is the exact length: 21 for the prefix, 10 for UploadFile and 1 for the closing
        // parenthesis.
        val result = StringBuilder(32)
        result.append("GeneratedJsonAdapter(").append("UploadFile").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): UploadFile {
        reader.beginObject()
        var fileUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated file_url key overwrites the earlier value.
                0 -> fileUrl = nullableStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "fileUrl",
                    "file_url", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches here with fileUrl still null and throws missingProperty for
        // file_url.
        val result = UploadFile(
            fileUrl = fileUrl ?: throw JsonUtil.missingProperty("fileUrl", "file_url", reader)
        )
        return result
    }

    /**
     * Throws on a null value; wrap the adapter in nullSafe() to allow one.
     */
    override fun toJson(writer: JsonWriter, value_: UploadFile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("file_url")
        nullableStringAdapter.toJson(writer, value_.fileUrl)
        writer.endObject()
    }
}
