/*
 * Reads and writes QQGroupConfig as a JSON object with five required keys. Parsing takes the keys
 * in any order and stores them in nullable locals. It fails with the JSON path on an explicit
 * null, or on the first absent key once the object has closed. Writing sends the five keys in
 * declaration order. One String adapter and one Int adapter cover every field.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QQGroupConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QQGroupConfig>() {
    /**
     * Positions 0 to 4 here are the branch numbers in fromJson; reordering this list without
     * changing the branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "qq_group_qrcode",
        "qq_group_number", "qq_group_key", "dialog_state", "qq"
    )

    /**
     * Used for four fields: qq_group_qrcode, qq_group_number, qq_group_key and qq.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "qqGroupQRCode")

    /**
     * Only dialog_state is read and written as an Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dialogState")

    override fun fromJson(reader: JsonReader): QQGroupConfig {
        // A local that is still null after the loop means its key was absent; a repeated key keeps
        // its last value.
        var qqGroupQRCode: String? = null
        var qqGroupNumber: String? = null
        var qqGroupKey: String? = null
        var dialogState: Int? = null
        var qq: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not listed are discarded along with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    // An explicit null fails immediately, as it does in every branch, so no field
                    // can end up null.
                    if (result == null) {
                        throw Util.unexpectedNull(
                            "qqGroupQRCode",
                            "qq_group_qrcode", reader
                        )
                    } else {
                        qqGroupQRCode = result
                    }
                }

                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull(
                            "qqGroupNumber",
                            "qq_group_number", reader
                        )
                    } else {
                        qqGroupNumber = result
                    }
                }

                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull(
                            "qqGroupKey",
                            "qq_group_key", reader
                        )
                    } else {
                        qqGroupKey = result
                    }
                }

                3 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull(
                            "dialogState",
                            "dialog_state", reader
                        )
                    } else {
                        dialogState = result
                    }
                }

                4 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("qq", "qq", reader)
                    } else {
                        qq = result
                    }
                }
            }
        }
        reader.endObject()
        // For example, {"qq":"1","dialog_state":0} gets through the loop but fails here first,
        // naming qqGroupQRCode and qq_group_qrcode.
        if (qqGroupQRCode == null) {
            throw Util.missingProperty("qqGroupQRCode", "qq_group_qrcode", reader)
        }
        if (qqGroupNumber == null) {
            throw Util.missingProperty("qqGroupNumber", "qq_group_number", reader)
        }
        if (qqGroupKey == null) {
            throw Util.missingProperty("qqGroupKey", "qq_group_key", reader)
        }
        if (dialogState == null) {
            throw Util.missingProperty("dialogState", "dialog_state", reader)
        }
        if (qq == null) {
            throw Util.missingProperty("qq", "qq", reader)
        }
        // The arguments are positional and must follow the constructor's order: qrcode, number,
        // key, dialogState, qq.
        return QQGroupConfig(qqGroupQRCode, qqGroupNumber, qqGroupKey, dialogState, qq)
    }

    /**
     * Throws on null input instead of writing JSON null; wrap the adapter with nullSafe to allow
     * nullable output.
     */
    override fun toJson(writer: JsonWriter, value_: QQGroupConfig?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("qq_group_qrcode")
        stringAdapter.toJson(writer, value_.qqGroupQRCode)
        writer.name("qq_group_number")
        stringAdapter.toJson(writer, value_.qqGroupNumber)
        writer.name("qq_group_key")
        stringAdapter.toJson(writer, value_.qqGroupKey)
        writer.name("dialog_state")
        intAdapter.toJson(writer, value_.dialogState)
        writer.name("qq")
        stringAdapter.toJson(writer, value_.qq)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 is the exact length of the label: 21 for the prefix, 13 for QQGroupConfig and 1 for
        // the closing parenthesis.
        return StringBuilder(35).apply {
            append("GeneratedJsonAdapter(")
            append("QQGroupConfig")
            append(')')
        }.toString()
    }
}
