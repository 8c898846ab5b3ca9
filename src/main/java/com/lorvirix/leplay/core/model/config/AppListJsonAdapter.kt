package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppListJsonAdapter(moshi: Moshi) : JsonAdapter<AppList>() {
    /**
     * Index order here must match the when branches below: 0 is app, 1 is app_latest.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app", "app_latest")

    private val appAdapter: JsonAdapter<List<UpdateInfo>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UpdateInfo::class.java),
                    emptySet(), "app")

    private val appLatestAdapter: JsonAdapter<UpdateInfo> =
            moshi.adapter(UpdateInfo::class.java, emptySet(), "appLatest")

    override fun fromJson(reader: JsonReader): AppList {
        reader.beginObject()
        var app: List<UpdateInfo>? = null
        var appLatest: UpdateInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with null throws here; a key absent entirely throws after
                // endObject instead. A repeated key keeps its last value.
                0 -> app = appAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app", "app", reader)
                1 -> appLatest = appLatestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appLatest", "app_latest", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come before skipValue so the reader stays aligned on the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppList(
                app = app ?: throw Util.missingProperty("app", "app", reader),
                appLatest = appLatest ?: throw Util.missingProperty("appLatest",
                        "app_latest", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app")
        appAdapter.toJson(writer, value_.app)
        writer.name("app_latest")
        appLatestAdapter.toJson(writer, value_.appLatest)
        writer.endObject()
    }

    /**
     * Capacity 29 is the exact length: 21 for the prefix, 7 for AppList, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(")
        append("AppList")
        append(')')
    }
}
