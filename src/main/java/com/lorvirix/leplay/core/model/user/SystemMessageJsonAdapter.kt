/*
 * Converts SystemMessage to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each incoming key against a fixed name table, stores the value in a nullable local,
 * skips keys it does not know, and only builds the object after every one of the 18 locals has
 * been filled. toJson writes all 18 keys back in the same table order. One String adapter and one
 * Int adapter, both fetched from the Moshi instance given to the constructor, are shared by every
 * property of their type.
 */
package com.lorvirix.leplay.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi finds and builds this class by reflection, so nothing in the code calls it by name.
 */
@Suppress("unused")
class SystemMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemMessage>() {
    /**
     * selectName returns a key's position in this list, and the `when` in fromJson relies on those
     * positions. For example, "push_type" is index 3 and fills pushType. Reordering or inserting a
     * name here without renumbering the branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content", "attribute", "push_type",
        "push_time", "platform", "msg_type", "url", "image_url", "game_id", "game_name",
        "alias", "describe", "user_icon", "praise_num", "is_read", "my_evaluate_id", "reply_content")

    /**
     * Serves all 12 String properties, from title through replyContent.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Serves the 6 Int properties. The `!!` cannot fail because Int always has a Java primitive
     * type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "pushType")

    /**
     * The capacity of 35 exactly fits "GeneratedJsonAdapter(" (21 characters), "SystemMessage"
     * (13) and ")" (1).
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("SystemMessage").append(')') }

    /**
     * Throws instead of returning a partial object if any key holds null or is absent. The
     * exception names both the Kotlin property and the JSON key, for example "pushType" and
     * "push_type".
     */
    override fun fromJson(reader: JsonReader): SystemMessage {
        // A null local means "not seen yet". If a key appears twice, the later value overwrites
        // the earlier one.
        var title: String? = null
        var content: String? = null
        var attribute: String? = null
        var pushType: Int? = null
        var pushTime: String? = null
        var platform: String? = null
        var msgType: Int? = null
        var url: String? = null
        var imageUrl: String? = null
        var gameId: Int? = null
        var gameName: String? = null
        var alias: String? = null
        var describe: String? = null
        var userIcon: String? = null
        var praiseNum: Int? = null
        var isRead: Int? = null
        var myEvaluateId: Int? = null
        var replyContent: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Compares the next name against the options table and consumes it when it matches.
            // For a name not in the table it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected at once here rather than being left to the
                    // missing-key check below, which would report it less precisely.
                    title = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    content = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("content", "content", reader)
                }
                2 ->
                    attribute = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("attribute", "attribute", reader)
                3 ->
                    pushType = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pushType", "push_type", reader)
                4 ->
                    pushTime = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pushTime", "push_time", reader)
                5 ->
                    platform = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("platform", "platform", reader)
                6 ->
                    msgType = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("msgType", "msg_type", reader)
                7 ->
                    url = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("url", "url", reader)
                8 ->
                    imageUrl = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("imageUrl", "image_url", reader)
                9 ->
                    gameId = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("gameId", "game_id", reader)
                10 ->
                    gameName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("gameName", "game_name", reader)
                11 -> alias = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("alias", "alias", reader)
                12 -> describe = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("describe", "describe", reader)
                13 -> userIcon = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userIcon", "user_icon", reader)
                14 -> praiseNum = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("praiseNum", "praise_num", reader)
                15 -> isRead = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isRead", "is_read", reader)
                16 -> myEvaluateId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("myEvaluateId", "my_evaluate_id", reader)
                17 -> replyContent = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("replyContent", "reply_content", reader)
                -1 -> {
                    // Both the unmatched name and its whole value, including nested objects or
                    // arrays, must be consumed, or the next hasNext/selectName call would start at
                    // the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Confirms the object is closed before the presence checks, so a malformed tail fails as a
        // read error first.
        reader.endObject()

        // Each check both rejects an absent key and lets Kotlin smart-cast the local to non-null,
        // which the constructor call below needs.
        title ?:
            throw Util.missingProperty("title", "title", reader)
        content ?:
            throw Util.missingProperty("content", "content", reader)
        attribute ?:
            throw Util.missingProperty("attribute", "attribute", reader)
        pushType ?:
            throw Util.missingProperty("pushType", "push_type", reader)
        pushTime ?:
            throw Util.missingProperty("pushTime", "push_time", reader)
        platform ?:
            throw Util.missingProperty("platform", "platform", reader)
        msgType ?:
            throw Util.missingProperty("msgType", "msg_type", reader)
        url ?:
            throw Util.missingProperty("url", "url", reader)
        imageUrl ?:
            throw Util.missingProperty("imageUrl", "image_url", reader)
        gameId ?:
            throw Util.missingProperty("gameId", "game_id", reader)
        gameName ?:
            throw Util.missingProperty("gameName", "game_name", reader)
        alias ?:
            throw Util.missingProperty("alias", "alias", reader)
        describe ?:
                throw Util.missingProperty("describe", "describe", reader)
        userIcon ?:
                throw Util.missingProperty("userIcon", "user_icon", reader)
        praiseNum ?:
                throw Util.missingProperty("praiseNum", "praise_num", reader)
        isRead ?:
                throw Util.missingProperty("isRead", "is_read", reader)
        myEvaluateId ?:
                throw Util.missingProperty("myEvaluateId", "my_evaluate_id", reader)
        replyContent ?:
                throw Util.missingProperty("replyContent", "reply_content", reader)
        // Reached only when all 18 values are present and non-null.
        return SystemMessage(
            title = title,
            content = content,
            attribute = attribute,
            pushType = pushType,
            pushTime = pushTime,
            platform = platform,
            msgType = msgType,
            url = url,
            imageUrl = imageUrl,
            gameId = gameId,
            gameName = gameName,
            alias = alias,
            describe = describe,
            userIcon = userIcon,
            praiseNum = praiseNum,
            isRead = isRead,
            myEvaluateId = myEvaluateId,
            replyContent = replyContent
        )
    }

    /**
     * Writes every property on every call; no key is left out for a default or an empty value.
     */
    override fun toJson(writer: JsonWriter, value: SystemMessage?) {
        if (value == null) {
            // This adapter cannot write a null message itself. Callers needing that must wrap it
            // with nullSafe(), which writes JSON null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys come out in the same order as the options table, so output such as
        // {"title":…,"content":…,…,"reply_content":…} can be read back by fromJson without loss.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("attribute")
        stringAdapter.toJson(writer, value.attribute)
        writer.name("push_type")
        intAdapter.toJson(writer, value.pushType)
        writer.name("push_time")
        stringAdapter.toJson(writer, value.pushTime)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("msg_type")
        intAdapter.toJson(writer, value.msgType)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("game_id")
        intAdapter.toJson(writer, value.gameId)
        writer.name("game_name")
        stringAdapter.toJson(writer, value.gameName)
        writer.name("alias")
        stringAdapter.toJson(writer, value.alias)
        writer.name("describe")
        stringAdapter.toJson(writer, value.describe)
        writer.name("user_icon")
        stringAdapter.toJson(writer, value.userIcon)
        writer.name("praise_num")
        intAdapter.toJson(writer, value.praiseNum)
        writer.name("is_read")
        intAdapter.toJson(writer, value.isRead)
        writer.name("my_evaluate_id")
        intAdapter.toJson(writer, value.myEvaluateId)
        writer.name("reply_content")
        stringAdapter.toJson(writer, value.replyContent)
        // Closes the object opened above. Leaving it out would leave the writer in an unfinished
        // object and break the document.
        writer.endObject()
    }
}
