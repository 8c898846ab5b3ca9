/*
 * Reads and writes GameAccountInfo as a JSON object whose keys are the property names themselves:
 * gameId, gameName, gameIcon, account and password. fromJson keeps each recognized value in a
 * nullable local and skips unknown keys. It builds the object only once all five are present.
 * toJson writes the five keys in declaration order. A JSON null for any field throws as soon as it
 * is read.
 */
package com.lorvirix.leplay.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameAccountInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GameAccountInfo>() {
    /**
     * The index of each name here is the branch number in the when inside fromJson, from 0 for
     * gameId to 4 for password.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameId", "gameName", "gameIcon", "account", "password")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "gameId")
    /**
     * gameId goes through the Int adapter, while the four string fields all share this adapter,
     * looked up under the name gameName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gameName")
    /**
     * A repeated key overwrites the earlier local, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): GameAccountInfo {
        reader.beginObject()
        var gameId: Int? = null
        var gameName: String? = null
        var gameIcon: String? = null
        var account: String? = null
        var password: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // gameId
                    gameId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
                            "gameId", reader)
                }
                1 -> {
                    // gameName
                    gameName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameName",
                            "gameName", reader)
                }
                2 -> {
                    // gameIcon
                    gameIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameIcon",
                            "gameIcon", reader)
                }
                3 -> {
                    // account
                    account = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account",
                            "account", reader)
                }
                4 -> {
                    // password
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                            "password", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With input that lacks password, the first four checks pass and the fifth throws
        // missingProperty naming password, so no partial object is returned.
        return GameAccountInfo(
            gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
            gameName = gameName ?: throw Util.missingProperty("gameName", "gameName", reader),
            gameIcon = gameIcon ?: throw Util.missingProperty("gameIcon", "gameIcon", reader),
            account = account ?: throw Util.missingProperty("account", "account", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    /**
     * Writes account and password exactly as held; GameAccountInfo.toString passes this adapter a
     * copy with both set to *** before calling it.
     */
    override fun toJson(writer: JsonWriter, value_: GameAccountInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameId")
        intAdapter.toJson(writer, value_.gameId)
        writer.name("gameName")
        stringAdapter.toJson(writer, value_.gameName)
        writer.name("gameIcon")
        stringAdapter.toJson(writer, value_.gameIcon)
        writer.name("account")
        stringAdapter.toJson(writer, value_.account)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }

    /**
     * 37 is the length of GeneratedJsonAdapter(GameAccountInfo), which is 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GameAccountInfo").append(')')
    }
}
