/*
 * Converts Sparead to and from a JSON object with fifteen optional, nullable keys, from ID to
 * svip. fromJson records which keys appeared in the bit mask mask0. When all fifteen appeared, it
 * calls the regular constructor. Otherwise it calls Kotlin's default-argument constructor through
 * reflection and passes the mask, so absent properties take their declared defaults. That
 * constructor is looked up when first needed and cached in constructorRef for later calls. toJson
 * always writes all fifteen keys in options order.
 */
package com.lorvirix.leplay.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SpareadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Sparead>() {
    /**
     * Option indices 0 to 14 correspond to bits 0x1 through 0x4000 of mask0. Adding a key means
     * extending options, the when branches, the mask, both constructor calls and toJson together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ID",
            "CreatedAt",
            "UpdatedAt",
            "DeletedAt",
            "name",
            "index",
            "status",
            "channel",
            "platform_win",
            "platform_android",
            "platform_mac",
            "platform_ott",
            "platform_web",
            "platform_ios",
            "svip",
        )

    /**
     * The boxed Int type makes this adapter accept JSON null, so no property here throws on null.
     * It serves all nine Int properties, and stringAdapter serves the six String ones.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "ID")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "CreatedAt")

    /**
     * Volatile makes a constructor stored by one thread visible to other threads. Two threads
     * racing here may both perform the lookup, and either stored result works.
     */
    @Volatile
    private var constructorRef: Constructor<Sparead>? = null

    override fun fromJson(reader: JsonReader): Sparead {
        var id: Int? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        var name: String? = null
        var index: Int? = null
        var status: Int? = null
        var channel: String? = null
        var platformWin: Int? = null
        var platformAndroid: Int? = null
        var platformMac: Int? = null
        var platformOtt: Int? = null
        var platformWeb: Int? = null
        var platformIos: Int? = null
        var svip: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, and leaves mask0 unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than its default.
                    id = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    deletedAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    index = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    status = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    channel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    platformWin = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    platformAndroid = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    platformMac = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    platformOtt = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    platformWeb = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    platformIos = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    svip = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // -32768 is -1 with the low fifteen bits cleared (0xFFFF8000), which means every key
        // appeared. If only ID was absent, mask0 is -32767: bit 0 stays set, and the reflective
        // path below lets ID take its default.
        if (mask0 == -32768) {
            return Sparead(
                id = id,
                createdAt = createdAt,
                updatedAt = updatedAt,
                deletedAt = deletedAt,
                name = name,
                index = index,
                status = status,
                channel = channel,
                platformWin = platformWin,
                platformAndroid = platformAndroid,
                platformMac = platformMac,
                platformOtt = platformOtt,
                platformWeb = platformWeb,
                platformIos = platformIos,
                svip = svip,
            )
        }
        // Some properties are absent: the synthetic defaults constructor fills them in.
        val localConstructor: Constructor<Sparead> =
            constructorRef
                ?: Sparead::class.java
                    .getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
        // The arguments follow the parameter types of the lookup above, with mask0 as the default
        // bitmask and null for the marker parameter. For each set bit, the constructor ignores the
        // value passed and uses the property's default.
        return localConstructor.newInstance(
            id,
            createdAt,
            updatedAt,
            deletedAt,
            name,
            index,
            status,
            channel,
            platformWin,
            platformAndroid,
            platformMac,
            platformOtt,
            platformWeb,
            platformIos,
            svip,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Sparead?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null values go to the writer like any other value. With Moshi's JsonWriter they appear
        // as JSON null only when serializeNulls is on; otherwise the key is left out.
        writer.beginObject()
        writer.name("ID")
        intAdapter.toJson(writer, value.id)
        writer.name("CreatedAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("UpdatedAt")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("DeletedAt")
        stringAdapter.toJson(writer, value.deletedAt)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("platform_win")
        intAdapter.toJson(writer, value.platformWin)
        writer.name("platform_android")
        intAdapter.toJson(writer, value.platformAndroid)
        writer.name("platform_mac")
        intAdapter.toJson(writer, value.platformMac)
        writer.name("platform_ott")
        intAdapter.toJson(writer, value.platformOtt)
        writer.name("platform_web")
        intAdapter.toJson(writer, value.platformWeb)
        writer.name("platform_ios")
        intAdapter.toJson(writer, value.platformIos)
        writer.name("svip")
        stringAdapter.toJson(writer, value.svip)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 29 is the exact length: a 21-character prefix, 7 for Sparead and 1 for the
        // parenthesis.
        return buildString(29) {
            append("GeneratedJsonAdapter(")
            append("Sparead")
            append(')')
        }
    }
}
