/*
 * Converts DispatchMachineInfo to and from a flat JSON object with forty fixed keys, using Moshi's
 * streaming JsonReader and JsonWriter. Three delegate adapters, for Int, String and List<String>,
 * are looked up once when the adapter is built, and every field of that type shares them. Reading
 * walks the object key by key and matches each name against a prebuilt options table. Each value
 * goes into a nullable local, and the object is built only after the closing brace, failing if any
 * key was absent or held JSON null. Writing emits the same forty JSON names, in the same order and
 * spelling that the reader matches.
 */
package com.lorvirix.leplay.core.model.dispatch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The Moshi instance is used only to resolve the delegate adapters below; it is a plain
 * constructor parameter, not a property, so the adapter keeps no reference to it afterwards.
 */
class DispatchMachineInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DispatchMachineInfo>() {
    /**
     * selectName returns a key's position in this list, or -1, so the order here fixes the branch
     * numbers in fromJson. Inserting a name shifts every later index, and each when branch from
     * that point must be renumbered to match. Matching is exact and case-sensitive, so the key
     * must arrive as "Busy" with a capital B. A lowercase "busy" falls to the unknown branch, is
     * skipped, and is then reported as missing.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "android",
            "app_speed_addr",
            "app_speed_bak_addr",
            "belonging_area",
            "Busy",
            "chinamobile_bandwidth",
            "chinatelecom_bandwidth",
            "chinaunicom_bandwidth",
            "config_id",
            "coturn",
            "dispatch_addr",
            "easyplayer_game_switch",
            "id",
            "ios",
            "isp_bandwidth_switch",
            "kaopuyun_switch",
            "mac",
            "machine_configuration",
            "machine_pattern",
            "mobile_game_switch",
            "name",
            "other_bandwidth",
            "ott",
            "ping_check",
            "ping_host",
            "status",
            "supplier",
            "support_isp",
            "support_region",
            "tecent_switch",
            "web",
            "webrtc_addr",
            "webrtc_bak_addr",
            "webrtcss_addr",
            "webrtcss_bak_addr",
            "windows",
            "ws_addr",
            "ws_bak_addr",
            "wss_addr",
            "wss_bak_addr",
        )

    /**
     * Asking for the primitive int type gives Moshi's built-in int adapter. That one instance
     * reads and writes all 21 Int fields, from android through windows.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "android")

    /**
     * This one String adapter serves all 17 String fields, from app_speed_addr through
     * wss_bak_addr; the third argument names the first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appSpeedAddr")

    /**
     * Types.newParameterizedType builds the runtime type List<String>, so Moshi can supply a
     * collection adapter whose elements go through String handling. It serves only support_isp and
     * support_region.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "supportIsp")

    /**
     * Reads exactly one JSON object and returns a DispatchMachineInfo only if all forty keys were
     * present with non-null values. Otherwise it throws one of Moshi's data exceptions, and no
     * partial object is returned.
     */
    override fun fromJson(reader: JsonReader): DispatchMachineInfo {
        // The reader must be positioned at an object start; a JSON array, a primitive or null here
        // makes beginObject throw before any field is read.
        reader.beginObject()
        // Each local stays null until its key is read. Null JSON values are rejected the moment
        // they are read, so a local still null after the loop means its key never appeared, which
        // is the test the constructor call relies on.
        var android: Int? = null
        var appSpeedAddr: String? = null
        var appSpeedBakAddr: String? = null
        var belongingArea: String? = null
        // This holds the value of the capitalized "Busy" key; only the JSON name differs in case
        // from the property name.
        var busy: Int? = null
        var chinamobileBandwidth: Int? = null
        var chinatelecomBandwidth: Int? = null
        var chinaunicomBandwidth: Int? = null
        var configId: Int? = null
        var coturn: String? = null
        var dispatchAddr: String? = null
        var easyplayerGameSwitch: Int? = null
        var id: Int? = null
        var ios: Int? = null
        var ispBandwidthSwitch: Int? = null
        var kaopuyunSwitch: Int? = null
        var mac: Int? = null
        var machineConfiguration: Int? = null
        var machinePattern: Int? = null
        var mobileGameSwitch: Int? = null
        var name: String? = null
        var otherBandwidth: Int? = null
        var ott: Int? = null
        var pingCheck: String? = null
        var pingHost: String? = null
        var status: Int? = null
        var supplier: String? = null
        // The list locals take whatever the list adapter returns, so an empty JSON array gives an
        // empty list that counts as present.
        var supportIsp: List<String>? = null
        var supportRegion: List<String>? = null
        var tecentSwitch: Int? = null
        var web: Int? = null
        var webrtcAddr: String? = null
        var webrtcBakAddr: String? = null
        var webrtcssAddr: String? = null
        var webrtcssBakAddr: String? = null
        var windows: Int? = null
        var wsAddr: String? = null
        var wsBakAddr: String? = null
        var wssAddr: String? = null
        var wssBakAddr: String? = null
        // Visits every remaining key of this object in input order. A key given twice is read
        // twice, and the later value overwrites the earlier one without any error.
        while (reader.hasNext()) {
            // On a match, selectName consumes the name and returns its index; for example {"id":
            // 7} yields 12, and that branch reads 7. For an unknown key it returns -1 and leaves
            // the name unread, which is why the -1 branch must skip the name itself.
            when (reader.selectName(options)) {
                // A JSON null stops the read at once with an error naming both the Kotlin property
                // and the JSON key, rather than leaving the local null to be reported later as
                // missing.
                0 -> android =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("android", "android", reader)

                // String branches follow the same pattern as the Int ones, but go through the
                // shared String adapter; the error carries the camel-case property name and the
                // snake-case JSON key.
                1 -> appSpeedAddr =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "appSpeedAddr",
                            "app_speed_addr",
                            reader,
                        )

                2 -> appSpeedBakAddr =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "appSpeedBakAddr",
                            "app_speed_bak_addr",
                            reader,
                        )

                3 -> belongingArea =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "belongingArea",
                            "belonging_area",
                            reader,
                        )

                // The JSON key is "Busy" while the property is busy, so the error names the two
                // spellings separately.
                4 -> busy =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("busy", "Busy", reader)

                5 -> chinamobileBandwidth =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "chinamobileBandwidth",
                            "chinamobile_bandwidth",
                            reader,
                        )

                6 -> chinatelecomBandwidth =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "chinatelecomBandwidth",
                            "chinatelecom_bandwidth",
                            reader,
                        )

                7 -> chinaunicomBandwidth =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "chinaunicomBandwidth",
                            "chinaunicom_bandwidth",
                            reader,
                        )

                8 -> configId =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "configId",
                            "config_id",
                            reader,
                        )

                9 -> coturn =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "coturn",
                            "coturn",
                            reader,
                        )

                10 -> dispatchAddr =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "dispatchAddr",
                            "dispatch_addr",
                            reader,
                        )

                11 -> easyplayerGameSwitch =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "easyplayerGameSwitch",
                            "easyplayer_game_switch",
                            reader,
                        )

                // Index 12 belongs to the plain "id" key; the property name and the JSON key are
                // the same string here.
                12 -> id =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )

                13 -> ios =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "ios",
                            "ios",
                            reader,
                        )

                14 -> ispBandwidthSwitch =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "ispBandwidthSwitch",
                            "isp_bandwidth_switch",
                            reader,
                        )

                15 -> kaopuyunSwitch =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "kaopuyunSwitch",
                            "kaopuyun_switch",
                            reader,
                        )

                16 -> mac =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "mac",
                            "mac",
                            reader,
                        )

                17 -> machineConfiguration =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "machineConfiguration",
                            "machine_configuration",
                            reader,
                        )

                18 -> machinePattern =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "machinePattern",
                            "machine_pattern",
                            reader,
                        )

                19 -> mobileGameSwitch =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "mobileGameSwitch",
                            "mobile_game_switch",
                            reader,
                        )

                20 -> name =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "name",
                            "name",
                            reader,
                        )

                21 -> otherBandwidth =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "otherBandwidth",
                            "other_bandwidth",
                            reader,
                        )

                22 -> ott =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "ott",
                            "ott",
                            reader,
                        )

                23 -> pingCheck =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "pingCheck",
                            "ping_check",
                            reader,
                        )

                24 -> pingHost =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "pingHost",
                            "ping_host",
                            reader,
                        )

                25 -> status =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "status",
                            "status",
                            reader,
                        )

                26 -> supplier =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "supplier",
                            "supplier",
                            reader,
                        )

                // The whole array goes to the list adapter in one call; this null check catches
                // only a null in place of the array itself.
                27 -> supportIsp =
                    stringListAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "supportIsp",
                            "support_isp",
                            reader,
                        )

                28 -> supportRegion =
                    stringListAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "supportRegion",
                            "support_region",
                            reader,
                        )

                29 -> tecentSwitch =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "tecentSwitch",
                            "tecent_switch",
                            reader,
                        )

                30 -> web =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "web",
                            "web",
                            reader,
                        )

                31 -> webrtcAddr =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "webrtcAddr",
                            "webrtc_addr",
                            reader,
                        )

                32 -> webrtcBakAddr =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "webrtcBakAddr",
                            "webrtc_bak_addr",
                            reader,
                        )

                33 -> webrtcssAddr =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "webrtcssAddr",
                            "webrtcss_addr",
                            reader,
                        )

                34 -> webrtcssBakAddr =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "webrtcssBakAddr",
                            "webrtcss_bak_addr",
                            reader,
                        )

                35 -> windows =
                    intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "windows",
                            "windows",
                            reader,
                        )

                36 -> wsAddr =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "wsAddr",
                            "ws_addr",
                            reader,
                        )

                37 -> wsBakAddr =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "wsBakAddr",
                            "ws_bak_addr",
                            reader,
                        )

                38 -> wssAddr =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "wssAddr",
                            "wss_addr",
                            reader,
                        )

                // Index 39 is the last option. A name added to the options needs its own branch
                // here. This when has no else, so an unhandled index would leave the reader before
                // a value, and the next name read in the loop would fail.
                39 -> wssBakAddr =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "wssBakAddr",
                            "wss_bak_addr",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the entire value of the unknown key, including any nested
                    // object or array, so the loop resumes cleanly at the next name.
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace before any presence check runs, so the reader has
        // finished with this object even when construction below fails.
        reader.endObject()
        // Arguments are evaluated in the listed order, so a failure names the first absent key in
        // that order. For example, input {"id": 7} fails on android, although 38 other keys are
        // also absent.
        return DispatchMachineInfo(
            android = android ?: throw com.squareup.moshi.internal.Util.missingProperty("android", "android", reader),
            appSpeedAddr = appSpeedAddr ?: throw com.squareup.moshi.internal.Util.missingProperty("appSpeedAddr", "app_speed_addr", reader),
            appSpeedBakAddr = appSpeedBakAddr ?: throw com.squareup.moshi.internal.Util.missingProperty("appSpeedBakAddr", "app_speed_bak_addr", reader),
            belongingArea = belongingArea ?: throw com.squareup.moshi.internal.Util.missingProperty("belongingArea", "belonging_area", reader),
            busy = busy ?: throw com.squareup.moshi.internal.Util.missingProperty("busy", "Busy", reader),
            chinamobileBandwidth = chinamobileBandwidth ?: throw com.squareup.moshi.internal.Util.missingProperty("chinamobileBandwidth", "chinamobile_bandwidth", reader),
            chinatelecomBandwidth = chinatelecomBandwidth ?: throw com.squareup.moshi.internal.Util.missingProperty("chinatelecomBandwidth", "chinatelecom_bandwidth", reader),
            chinaunicomBandwidth = chinaunicomBandwidth ?: throw com.squareup.moshi.internal.Util.missingProperty("chinaunicomBandwidth", "chinaunicom_bandwidth", reader),
            configId = configId ?: throw com.squareup.moshi.internal.Util.missingProperty("configId", "config_id", reader),
            coturn = coturn ?: throw com.squareup.moshi.internal.Util.missingProperty("coturn", "coturn", reader),
            dispatchAddr = dispatchAddr ?: throw com.squareup.moshi.internal.Util.missingProperty("dispatchAddr", "dispatch_addr", reader),
            easyplayerGameSwitch = easyplayerGameSwitch ?: throw com.squareup.moshi.internal.Util.missingProperty("easyplayerGameSwitch", "easyplayer_game_switch", reader),
            id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
            ios = ios ?: throw com.squareup.moshi.internal.Util.missingProperty("ios", "ios", reader),
            ispBandwidthSwitch = ispBandwidthSwitch ?: throw com.squareup.moshi.internal.Util.missingProperty("ispBandwidthSwitch", "isp_bandwidth_switch", reader),
            kaopuyunSwitch = kaopuyunSwitch ?: throw com.squareup.moshi.internal.Util.missingProperty("kaopuyunSwitch", "kaopuyun_switch", reader),
            mac = mac ?: throw com.squareup.moshi.internal.Util.missingProperty("mac", "mac", reader),
            machineConfiguration = machineConfiguration ?: throw com.squareup.moshi.internal.Util.missingProperty("machineConfiguration", "machine_configuration", reader),
            machinePattern = machinePattern ?: throw com.squareup.moshi.internal.Util.missingProperty("machinePattern", "machine_pattern", reader),
            mobileGameSwitch = mobileGameSwitch ?: throw com.squareup.moshi.internal.Util.missingProperty("mobileGameSwitch", "mobile_game_switch", reader),
            name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader),
            otherBandwidth = otherBandwidth ?: throw com.squareup.moshi.internal.Util.missingProperty("otherBandwidth", "other_bandwidth", reader),
            ott = ott ?: throw com.squareup.moshi.internal.Util.missingProperty("ott", "ott", reader),
            pingCheck = pingCheck ?: throw com.squareup.moshi.internal.Util.missingProperty("pingCheck", "ping_check", reader),
            pingHost = pingHost ?: throw com.squareup.moshi.internal.Util.missingProperty("pingHost", "ping_host", reader),
            status = status ?: throw com.squareup.moshi.internal.Util.missingProperty("status", "status", reader),
            supplier = supplier ?: throw com.squareup.moshi.internal.Util.missingProperty("supplier", "supplier", reader),
            supportIsp = supportIsp ?: throw com.squareup.moshi.internal.Util.missingProperty("supportIsp", "support_isp", reader),
            supportRegion = supportRegion ?: throw com.squareup.moshi.internal.Util.missingProperty("supportRegion", "support_region", reader),
            tecentSwitch = tecentSwitch ?: throw com.squareup.moshi.internal.Util.missingProperty("tecentSwitch", "tecent_switch", reader),
            web = web ?: throw com.squareup.moshi.internal.Util.missingProperty("web", "web", reader),
            webrtcAddr = webrtcAddr ?: throw com.squareup.moshi.internal.Util.missingProperty("webrtcAddr", "webrtc_addr", reader),
            webrtcBakAddr = webrtcBakAddr ?: throw com.squareup.moshi.internal.Util.missingProperty("webrtcBakAddr", "webrtc_bak_addr", reader),
            webrtcssAddr = webrtcssAddr ?: throw com.squareup.moshi.internal.Util.missingProperty("webrtcssAddr", "webrtcss_addr", reader),
            webrtcssBakAddr = webrtcssBakAddr ?: throw com.squareup.moshi.internal.Util.missingProperty("webrtcssBakAddr", "webrtcss_bak_addr", reader),
            windows = windows ?: throw com.squareup.moshi.internal.Util.missingProperty("windows", "windows", reader),
            wsAddr = wsAddr ?: throw com.squareup.moshi.internal.Util.missingProperty("wsAddr", "ws_addr", reader),
            wsBakAddr = wsBakAddr ?: throw com.squareup.moshi.internal.Util.missingProperty("wsBakAddr", "ws_bak_addr", reader),
            wssAddr = wssAddr ?: throw com.squareup.moshi.internal.Util.missingProperty("wssAddr", "wss_addr", reader),
            wssBakAddr = wssBakAddr ?: throw com.squareup.moshi.internal.Util.missingProperty("wssBakAddr", "wss_bak_addr", reader),
        )
    }

    /**
     * Writes the given value as one JSON object holding all forty keys; value_ must not be null.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: DispatchMachineInfo?,
    ) {
        // A null value is refused rather than written as JSON null. Callers that must handle null
        // wrap this adapter with nullSafe(), which deals with null before this method is reached.
        if (value_ == null) {
            // The message points callers to nullSafe() as the way to write nullable values with
            // this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order and with the same spelling as the options table, so
        // output from this method uses exactly the names fromJson matches.
        writer.beginObject()
        writer.name("android")
        // The shared int adapter writes each Int as a bare JSON number.
        intAdapter.toJson(writer, value_.android)
        writer.name("app_speed_addr")
        // String properties go through the shared String adapter and come out as quoted JSON
        // strings.
        stringAdapter.toJson(writer, value_.appSpeedAddr)
        writer.name("app_speed_bak_addr")
        stringAdapter.toJson(writer, value_.appSpeedBakAddr)
        writer.name("belonging_area")
        stringAdapter.toJson(writer, value_.belongingArea)
        // The capital B must match the "Busy" entry in the options table, or this key would be
        // skipped as unknown on the way back in.
        writer.name("Busy")
        intAdapter.toJson(writer, value_.busy)
        writer.name("chinamobile_bandwidth")
        intAdapter.toJson(writer, value_.chinamobileBandwidth)
        writer.name("chinatelecom_bandwidth")
        intAdapter.toJson(writer, value_.chinatelecomBandwidth)
        writer.name("chinaunicom_bandwidth")
        intAdapter.toJson(writer, value_.chinaunicomBandwidth)
        writer.name("config_id")
        intAdapter.toJson(writer, value_.configId)
        writer.name("coturn")
        stringAdapter.toJson(writer, value_.coturn)
        writer.name("dispatch_addr")
        stringAdapter.toJson(writer, value_.dispatchAddr)
        writer.name("easyplayer_game_switch")
        intAdapter.toJson(writer, value_.easyplayerGameSwitch)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("ios")
        intAdapter.toJson(writer, value_.ios)
        writer.name("isp_bandwidth_switch")
        intAdapter.toJson(writer, value_.ispBandwidthSwitch)
        writer.name("kaopuyun_switch")
        intAdapter.toJson(writer, value_.kaopuyunSwitch)
        writer.name("mac")
        intAdapter.toJson(writer, value_.mac)
        writer.name("machine_configuration")
        intAdapter.toJson(writer, value_.machineConfiguration)
        writer.name("machine_pattern")
        intAdapter.toJson(writer, value_.machinePattern)
        writer.name("mobile_game_switch")
        intAdapter.toJson(writer, value_.mobileGameSwitch)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("other_bandwidth")
        intAdapter.toJson(writer, value_.otherBandwidth)
        writer.name("ott")
        intAdapter.toJson(writer, value_.ott)
        writer.name("ping_check")
        stringAdapter.toJson(writer, value_.pingCheck)
        writer.name("ping_host")
        stringAdapter.toJson(writer, value_.pingHost)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("supplier")
        stringAdapter.toJson(writer, value_.supplier)
        writer.name("support_isp")
        // The list adapter writes the whole list as a JSON array of strings; an empty list becomes
        // [].
        stringListAdapter.toJson(writer, value_.supportIsp)
        writer.name("support_region")
        stringListAdapter.toJson(writer, value_.supportRegion)
        writer.name("tecent_switch")
        intAdapter.toJson(writer, value_.tecentSwitch)
        writer.name("web")
        intAdapter.toJson(writer, value_.web)
        writer.name("webrtc_addr")
        stringAdapter.toJson(writer, value_.webrtcAddr)
        writer.name("webrtc_bak_addr")
        stringAdapter.toJson(writer, value_.webrtcBakAddr)
        writer.name("webrtcss_addr")
        stringAdapter.toJson(writer, value_.webrtcssAddr)
        writer.name("webrtcss_bak_addr")
        stringAdapter.toJson(writer, value_.webrtcssBakAddr)
        writer.name("windows")
        intAdapter.toJson(writer, value_.windows)
        writer.name("ws_addr")
        stringAdapter.toJson(writer, value_.wsAddr)
        writer.name("ws_bak_addr")
        stringAdapter.toJson(writer, value_.wsBakAddr)
        writer.name("wss_addr")
        stringAdapter.toJson(writer, value_.wssAddr)
        writer.name("wss_bak_addr")
        stringAdapter.toJson(writer, value_.wssBakAddr)
        // This closes the object opened above, so each beginObject in this adapter is paired with
        // one endObject.
        writer.endObject()
    }

    /**
     * Returns fixed text that does not depend on the Moshi instance or on any value read or
     * written.
     */
    override fun toString(): String =
        buildString(41) {
            // The result is GeneratedJsonAdapter(DispatchMachineInfo): 21 characters for
            // "GeneratedJsonAdapter(", 19 for "DispatchMachineInfo" and 1 for ')'. That makes 41,
            // matching the capacity passed to buildString, so the builder never has to grow.
            append("GeneratedJsonAdapter(").append("DispatchMachineInfo").append(')')
        }
}
