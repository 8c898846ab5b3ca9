/*
 * Converts CloudGameReconnectState to and from a JSON object using Moshi's streaming reader and
 * writer. When the adapter is built, it gets three delegate adapters from the Moshi instance: one
 * for String, one for Int and one for Boolean. Each matching property uses one of these. fromJson
 * collects values into nullable locals while it scans the keys. It builds the object only after
 * the whole object has been read, and it throws if any property was null or absent. toJson writes
 * all seven keys in a fixed order.
 */
package com.lorvirix.leplay.core.model.dispatch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CloudGameReconnectStateJsonAdapter(moshi: Moshi) : JsonAdapter<CloudGameReconnectState>() {

    /**
     * selectName returns the position of a key in this list, so the when branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "action", "config_id", "game_id", "is_cloud_game", "room_id", "user_id", "is_hang_up"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")
    /**
     * This single Int adapter serves configId, gameId, isCloudGame and roomId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "configId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isHangUp")

    override fun fromJson(reader: JsonReader): CloudGameReconnectState {
        reader.beginObject()
        var action: String? = null
        var configId: Int? = null
        var gameId: Int? = null
        var isCloudGame: Int? = null
        var roomId: Int? = null
        var userId: String? = null
        var isHangUp: Boolean? = null

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their value, so extra fields do not
            // fail parsing. If a key is repeated, its last value wins.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null for a present key throws at once, which is separate from
                // the missing-key check below.
                0 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                1 -> configId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configId", "config_id", reader)
                2 -> gameId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "game_id", reader)
                3 -> isCloudGame = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCloudGame", "is_cloud_game", reader)
                4 -> roomId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId", "room_id", reader)
                5 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                6 -> isHangUp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHangUp", "is_hang_up", reader)
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null. For example, an object with no "room_id"
        // throws here even if the other six keys are present.
        return CloudGameReconnectState(
            action = action ?: throw Util.missingProperty("action", "action", reader),
            configId = configId ?: throw Util.missingProperty("configId", "config_id", reader),
            gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
            isCloudGame = isCloudGame ?: throw Util.missingProperty("isCloudGame", "is_cloud_game", reader),
            roomId = roomId ?: throw Util.missingProperty("roomId", "room_id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            isHangUp = isHangUp ?: throw Util.missingProperty("isHangUp", "is_hang_up", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CloudGameReconnectState?) {
        // Nulls are rejected here, so callers that need them must use a nullSafe wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("action"); stringAdapter.toJson(writer, value.action)
        writer.name("config_id"); intAdapter.toJson(writer, value.configId)
        writer.name("game_id"); intAdapter.toJson(writer, value.gameId)
        writer.name("is_cloud_game"); intAdapter.toJson(writer, value.isCloudGame)
        writer.name("room_id"); intAdapter.toJson(writer, value.roomId)
        writer.name("user_id"); stringAdapter.toJson(writer, value.userId)
        writer.name("is_hang_up"); booleanAdapter.toJson(writer, value.isHangUp)
        writer.endObject()
    }

    /**
     * Produces "GeneratedJsonAdapter(CloudGameReconnectState)". The 45 is only the builder's
     * initial capacity.
     */
    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("CloudGameReconnectState").append(')') }
}
