/*
 * Converts between JSON objects with snake_case keys and UseDetailData values for Moshi. fromJson
 * walks the object once and matches each key against the options table by index. It stores each
 * value in a local and skips unknown keys, then checks after the object closes that every required
 * value arrived before building the result. user_charge2_is_use_coin is the only key that may be
 * absent: a bit in a local mask records whether it was seen, and that bit decides between calling
 * the constructor directly and calling a reflective default-argument constructor cached in
 * constructorRef. toJson writes the same sixteen keys back in table order, and three shared
 * adapters handle every Int, String and Long property.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Adapters are resolved once from the given Moshi when this object is built, and the only mutable
 * field afterwards is constructorRef.
 */
class UseDetailDataJsonAdapter(moshi: Moshi) : JsonAdapter<UseDetailData>() {
    /**
     * A name's position in this list is the index selectName returns and the branch number in
     * fromJson, so any insertion or reordering here must be matched in the when branches; for
     * example, user_charge2_is_use_coin is entry 15.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "config_id",
        "config_name",
        "connect_id",
        "duration",
        "residue_coin",
        "time_value",
        "used_coin",
        "user_id",
        "user_name",
        "used_cy_coin",
        "residue_cy_coin",
        "card_status",
        "vip_time",
        "free_time",
        "vip_residue_time",
        "user_charge2_is_use_coin",
    )
    /**
     * javaPrimitiveType asks for the primitive int adapter, and this one instance is reused for
     * all nine Int properties, not only configId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "configId",
    )
    /**
     * Shared by the five String properties: configName, connectId, duration, userId and userName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "configName",
    )
    /**
     * Shared by the two Long properties, timeValue and freeTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "timeValue",
    )

    @Volatile
    private var constructorRef: Constructor<UseDetailData>? = null
    /**
     * Consumes exactly one JSON object. A JSON null for any known key throws at once, while absent
     * required keys are reported only after endObject. A key repeated in the object overwrites its
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): UseDetailData {
        // In these nullable locals, null means only "not seen yet", because every branch rejects a
        // JSON null before assigning.
        var configId: Int? = null
        var configName: String? = null
        var connectId: String? = null
        var duration: String? = null
        var residueCoin: Int? = null
        var timeValue: Long? = null
        var usedCoin: Int? = null
        var userId: String? = null
        var userName: String? = null
        var usedCyCoin: Int? = null
        var residueCyCoin: Int? = null
        var cardStatus: Int? = null
        var vipTime: Int? = null
        var freeTime: Long? = null
        var vipResidueTime: Int? = null
        // Starts at 0 rather than null. On the default path this value only fills the parameter
        // slot, and on the direct path it has been overwritten by the read value, so the later !!
        // cannot fail.
        var userCharge2IsUseCoin: Int? = 0
        // Bit 15 is cleared once user_charge2_is_use_coin is read; otherwise its default is used.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching entry in options, or -1 for any other
            // name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, including nested
                    // objects or arrays, so extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Each branch reads through its shared adapter and turns a JSON null into a
                    // JsonDataException that names both the Kotlin property and the JSON key.
                    configId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "configId",
                        "config_id",
                        reader,
                    )
                }

                1 -> {
                    configName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "configName",
                        "config_name",
                        reader,
                    )
                }

                2 -> {
                    connectId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "connectId",
                        "connect_id",
                        reader,
                    )
                }

                3 -> {
                    duration = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "duration",
                        "duration",
                        reader,
                    )
                }

                4 -> {
                    residueCoin = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "residueCoin",
                        "residue_coin",
                        reader,
                    )
                }

                5 -> {
                    // time_value and free_time go through the Long adapter; every other numeric
                    // key is read as Int.
                    timeValue = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "timeValue",
                        "time_value",
                        reader,
                    )
                }

                6 -> {
                    usedCoin = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "usedCoin",
                        "used_coin",
                        reader,
                    )
                }

                7 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "userId",
                        "user_id",
                        reader,
                    )
                }

                8 -> {
                    userName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "userName",
                        "user_name",
                        reader,
                    )
                }

                9 -> {
                    usedCyCoin = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "usedCyCoin",
                        "used_cy_coin",
                        reader,
                    )
                }

                10 -> {
                    residueCyCoin = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "residueCyCoin",
                        "residue_cy_coin",
                        reader,
                    )
                }

                11 -> {
                    cardStatus = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "cardStatus",
                        "card_status",
                        reader,
                    )
                }

                12 -> {
                    vipTime = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "vipTime",
                        "vip_time",
                        reader,
                    )
                }

                13 -> {
                    freeTime = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "freeTime",
                        "free_time",
                        reader,
                    )
                }

                14 -> {
                    vipResidueTime = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "vipResidueTime",
                        "vip_residue_time",
                        reader,
                    )
                }

                15 -> {
                    userCharge2IsUseCoin = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "userCharge2IsUseCoin", "user_charge2_is_use_coin", reader
                    )
                    // Worked number: mask starts at -1 (0xFFFFFFFF), and ANDing with 0xFFFF7FFF
                    // clears only bit 15 (value 32768), giving -32769. As a literal, 0xFFFF7FFF is
                    // a Long above Int.MAX_VALUE, so toInt() is needed to get the matching Int bit
                    // pattern.
                    mask = mask and 0xFFFF7FFF.toInt()
                }
            }
        }
        // The closing brace is consumed before validation, so the reader has moved past the whole
        // object even when a missing property then throws.
        reader.endObject()
        // True only when bit 15 was cleared, which means user_charge2_is_use_coin was present, so
        // every argument is known and the primary constructor can be called without reflection.
        if (mask == 0xFFFF7FFF.toInt()) {
            // The ?: throw chain runs in argument order, so when several keys are missing the
            // error names the earliest one, config_id before any later key.
            return UseDetailData(
                configId = configId ?: throw missingProperty(
                    "configId", "config_id", reader
                ),
                configName = configName ?: throw missingProperty(
                    "configName", "config_name", reader,
                ),
                connectId = connectId ?: throw missingProperty(
                    "connectId", "connect_id", reader,
                ),
                duration = duration ?: throw missingProperty("duration", "duration", reader),
                residueCoin = residueCoin ?: throw missingProperty(
                    "residueCoin", "residue_coin", reader,
                ),
                timeValue = timeValue ?: throw missingProperty(
                    "timeValue", "time_value", reader,
                ),
                usedCoin = usedCoin ?: throw missingProperty("usedCoin", "used_coin", reader),
                userId = userId ?: throw missingProperty("userId", "user_id", reader),
                userName = userName ?: throw missingProperty("userName", "user_name", reader),
                usedCyCoin = usedCyCoin ?: throw missingProperty(
                    "usedCyCoin", "used_cy_coin", reader,
                ),
                residueCyCoin = residueCyCoin ?: throw missingProperty(
                    "residueCyCoin", "residue_cy_coin", reader,
                ),
                cardStatus = cardStatus ?: throw missingProperty(
                    "cardStatus", "card_status", reader,
                ),
                vipTime = vipTime ?: throw missingProperty("vipTime", "vip_time", reader),
                freeTime = freeTime ?: throw missingProperty("freeTime", "free_time", reader),
                vipResidueTime = vipResidueTime ?: throw missingProperty(
                    "vipResidueTime", "vip_residue_time", reader,
                ),
                userCharge2IsUseCoin = userCharge2IsUseCoin!!
            )
        } else {
            // Reached when user_charge2_is_use_coin was absent. The parameter list is the sixteen
            // property types followed by an Int bit mask and the marker type, which is the shape
            // Kotlin gives the synthetic constructor that applies default arguments; it must be
            // kept in step with UseDetailData's constructor.
            val localConstructor: Constructor<UseDetailData> = constructorRef
                ?: UseDetailData::class.java.getDeclaredConstructor(
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Long::class.java,
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Long::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Here mask still equals -1, so bit 15 is set and the synthetic constructor uses the
            // declared default for the sixteenth parameter instead of the 0 passed in its slot.
            // The trailing null fills the marker parameter. Required values are still checked
            // first and throw missingProperty before any reflective call.
            return localConstructor.newInstance(
                configId ?: throw missingProperty(
                    "configId", "config_id", reader
                ),
                configName ?: throw missingProperty("configName", "config_name", reader),
                connectId ?: throw missingProperty("connectId", "connect_id", reader),
                duration ?: throw missingProperty("duration", "duration", reader),
                residueCoin ?: throw missingProperty("residueCoin", "residue_coin", reader),
                timeValue ?: throw missingProperty("timeValue", "time_value", reader),
                usedCoin ?: throw missingProperty("usedCoin", "used_coin", reader),
                userId ?: throw missingProperty("userId", "user_id", reader),
                userName ?: throw missingProperty("userName", "user_name", reader),
                usedCyCoin ?: throw missingProperty("usedCyCoin", "used_cy_coin", reader),
                residueCyCoin ?: throw missingProperty(
                    "residueCyCoin",
                    "residue_cy_coin",
                    reader
                ),
                cardStatus ?: throw missingProperty("cardStatus", "card_status", reader),
                vipTime ?: throw missingProperty("vipTime", "vip_time", reader),
                freeTime ?: throw missingProperty("freeTime", "free_time", reader),
                vipResidueTime ?: throw missingProperty(
                    "vipResidueTime", "vip_residue_time", reader,
                ),
                userCharge2IsUseCoin,
                mask, null
            )
        }
    }

    /**
     * A null value_ throws before anything is written, so the writer is left untouched; nullable
     * use needs the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: UseDetailData?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // All sixteen keys are written on every call, in options order, including
        // user_charge2_is_use_coin even when it holds its default. Output read back through
        // fromJson therefore always takes the direct-constructor path.
        writer.beginObject()
        writer.name("config_id")
        intAdapter.toJson(writer, value_.configId)
        writer.name("config_name")
        stringAdapter.toJson(writer, value_.configName)
        writer.name("connect_id")
        stringAdapter.toJson(writer, value_.connectId)
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("residue_coin")
        intAdapter.toJson(writer, value_.residueCoin)
        writer.name("time_value")
        longAdapter.toJson(writer, value_.timeValue)
        writer.name("used_coin")
        intAdapter.toJson(writer, value_.usedCoin)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("user_name")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("used_cy_coin")
        intAdapter.toJson(writer, value_.usedCyCoin)
        writer.name("residue_cy_coin")
        intAdapter.toJson(writer, value_.residueCyCoin)
        writer.name("card_status")
        intAdapter.toJson(writer, value_.cardStatus)
        writer.name("vip_time")
        intAdapter.toJson(writer, value_.vipTime)
        writer.name("free_time")
        longAdapter.toJson(writer, value_.freeTime)
        writer.name("vip_residue_time")
        intAdapter.toJson(writer, value_.vipResidueTime)
        writer.name("user_charge2_is_use_coin")
        intAdapter.toJson(writer, value_.userCharge2IsUseCoin)
        writer.endObject()
    }

    /**
     * Capacity 35 is exactly the length of the built text: 21 characters for the prefix, 13 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UseDetailData").append(')')
    }
}
