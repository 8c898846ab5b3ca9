/*
 * Converts a WXAccessToken to and from a JSON object with snake_case keys, using Moshi. Reading
 * matches each key against a fixed option list and hands the value to a shared String or Int
 * adapter. An explicit null fails at once, while a missing key fails only after the whole object
 * has been read. Unknown keys are skipped. Writing always emits all six keys in a fixed order and
 * refuses a null token.
 */
package com.lorvirix.leplay.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonErrors

class WXAccessTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WXAccessToken>() {
    /**
     * The position of each name here is the index that selectName returns, so 0 (access_token)
     * through 5 (unionid) must match the branches in fromJson. Any other name yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("access_token", "expires_in", "refresh_token",
            "openid", "scope", "unionid")

    /**
     * This one adapter serves all five string fields, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "accessToken"
    )

    /**
     * Only expires_in uses this adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "expiresIn"
    )

    override fun fromJson(reader: JsonReader): WXAccessToken {
        reader.beginObject()

        var accessToken: String? = null
        var expiresIn: Int? = null
        var refreshToken: String? = null
        var openId: String? = null
        var scope: String? = null
        var unionId: String? = null

        // A repeated key is not rejected: its later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = stringAdapter.fromJson(reader)
                    // This catches a key present with a JSON null, as distinct from a key that is
                    // absent.
                    if (accessToken == null) {
                        throw JsonErrors.unexpectedNull("accessToken", "access_token", reader)
                    }
                }

                1 -> {
                    expiresIn = intAdapter.fromJson(reader)
                    if (expiresIn == null) {
                        throw JsonErrors.unexpectedNull("expiresIn", "expires_in", reader)
                    }
                }

                2 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    if (refreshToken == null) {
                        throw JsonErrors.unexpectedNull("refreshToken", "refresh_token", reader)
                    }
                }

                3 -> {
                    openId = stringAdapter.fromJson(reader)
                    if (openId == null) {
                        throw JsonErrors.unexpectedNull("openId", "openid", reader)
                    }
                }

                4 -> {
                    scope = stringAdapter.fromJson(reader)
                    if (scope == null) {
                        throw JsonErrors.unexpectedNull("scope", "scope", reader)
                    }
                }

                5 -> {
                    unionId = stringAdapter.fromJson(reader)
                    if (unionId == null) {
                        throw JsonErrors.unexpectedNull("unionId", "unionid", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array whole, so extra keys of any
                    // shape are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The absence checks run after endObject, so an object lacking, say, unionid fails with
        // missingProperty for unionId instead of producing a partly filled token.
        return WXAccessToken(
            accessToken = accessToken ?: throw JsonErrors.missingProperty("accessToken", "access_token", reader),
            expiresIn = expiresIn ?: throw JsonErrors.missingProperty("expiresIn", "expires_in", reader),
            refreshToken = refreshToken ?: throw JsonErrors.missingProperty("refreshToken", "refresh_token", reader),
            openId = openId ?: throw JsonErrors.missingProperty("openId", "openid", reader),
            scope = scope ?: throw JsonErrors.missingProperty("scope", "scope", reader),
            unionId = unionId ?: throw JsonErrors.missingProperty("unionId", "unionid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WXAccessToken?) {
        // The signature allows null, but this adapter does not write it; callers must wrap it with
        // nullSafe() to emit a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output order is fixed whatever order the input had, and no field is ever omitted.
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("expires_in")
        intAdapter.toJson(writer, value_.expiresIn)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("openid")
        stringAdapter.toJson(writer, value_.openId)
        writer.name("scope")
        stringAdapter.toJson(writer, value_.scope)
        writer.name("unionid")
        stringAdapter.toJson(writer, value_.unionId)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(${"WXAccessToken"})"
    }
}
