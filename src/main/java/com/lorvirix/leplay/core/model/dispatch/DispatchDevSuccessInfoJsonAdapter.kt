/*
 * Converts `DispatchDevSuccessInfo` to and from a JSON object with fifteen snake_case keys, using
 * Moshi's streaming reader and writer. Reading matches each key against a fixed options table and
 * decodes the value with one of two shared adapters, one for strings and one for ints. Each value
 * is held in a local nullable variable until the object ends, and only then is the object built.
 * Writing emits every field under the same keys and in the same order as the options table.
 */
package com.lorvirix.leplay.core.model.dispatch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DispatchDevSuccessInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DispatchDevSuccessInfo>() {
  /**
   * The position of each name in this list is the index that `selectName` returns, so the `when`
   * branches in `fromJson` depend on this exact order. Inserting or reordering a name means
   * renumbering those branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_speed_addr",
      "app_speed_bak_addr", "config_id", "coturn", "dc_type", "hostname", "id", "webrtc_addr",
      "webrtc_bak_addr", "webrtcss_addr", "webrtcss_bak_addr", "ws_addr", "ws_bak_addr", "wss_addr",
      "wss_bak_addr")

  /**
   * One string adapter decodes and encodes all twelve string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appSpeedAddress")

  /**
   * Built for the primitive int type; a JSON null still comes back as null, and the reading
   * branches reject it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "configId")

  /**
   * Every local starts as null, meaning "not seen yet". A key that is present with a JSON null
   * fails at once through `unexpectedNull`. A key that never appears fails after the loop through
   * `missingProperty`. If a key repeats, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): DispatchDevSuccessInfo {
    var appSpeedAddress: String? = null
    var appSpeedBakAddress: String? = null
    var configId: Int? = null
    var coturn: String? = null
    var dcType: Int? = null
    var hostname: String? = null
    var id: Int? = null
    var webrtcAddress: String? = null
    var webrtcBakAddress: String? = null
    var webrtcssAddress: String? = null
    var webrtcssBakAddress: String? = null
    var wsAddress: String? = null
    var wsBakAddress: String? = null
    var wssAddress: String? = null
    var wssBakAddress: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, the name "dc_type" sits at position 4 in `options`, so `selectName` returns 4
      // and the value is read into `dcType` as an int. A name that is not in the table gives -1.
      when (reader.selectName(options)) {
        0 -> appSpeedAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "appSpeedAddress", "app_speed_addr", reader)
        1 -> appSpeedBakAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "appSpeedBakAddress", "app_speed_bak_addr", reader)
        2 -> configId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configId",
            "config_id", reader)
        3 -> coturn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coturn", "coturn",
            reader)
        4 -> dcType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dcType", "dc_type",
            reader)
        5 -> hostname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hostname",
            "hostname", reader)
        6 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        7 -> webrtcAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webrtcAddress",
            "webrtc_addr", reader)
        8 -> webrtcBakAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webrtcBakAddress",
            "webrtc_bak_addr", reader)
        9 -> webrtcssAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webrtcssAddress",
            "webrtcss_addr", reader)
        10 -> webrtcssBakAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webrtcssBakAddress",
            "webrtcss_bak_addr", reader)
        11 -> wsAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wsAddress",
            "ws_addr", reader)
        12 -> wsBakAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wsBakAddress",
            "ws_bak_addr", reader)
        13 -> wssAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wssAddress",
            "wss_addr", reader)
        14 -> wssBakAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wssBakAddress",
            "wss_bak_addr", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must also be consumed, or the next `hasNext` and `selectName` would land on
          // it instead of the following name.
          reader.skipValue()
        }
      }
    }
    // Closes the object before any required-field check, so a missing key is reported only after
    // the whole object has been read.
    reader.endObject()
    // For example, input that lacks "coturn" leaves `coturn` null, and building the object throws
    // a `missingProperty` error naming both `coturn` and "coturn". The fields are checked in the
    // order written here, so only the first missing one is reported.
    return DispatchDevSuccessInfo(
        appSpeedAddress = appSpeedAddress ?: throw Util.missingProperty("appSpeedAddress",
            "app_speed_addr", reader),
        appSpeedBakAddress = appSpeedBakAddress ?: throw Util.missingProperty("appSpeedBakAddress",
            "app_speed_bak_addr", reader),
        configId = configId ?: throw Util.missingProperty("configId", "config_id", reader),
        coturn = coturn ?: throw Util.missingProperty("coturn", "coturn", reader),
        dcType = dcType ?: throw Util.missingProperty("dcType", "dc_type", reader),
        hostname = hostname ?: throw Util.missingProperty("hostname", "hostname", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        webrtcAddress = webrtcAddress ?: throw Util.missingProperty("webrtcAddress", "webrtc_addr",
            reader),
        webrtcBakAddress = webrtcBakAddress ?: throw Util.missingProperty("webrtcBakAddress",
            "webrtc_bak_addr", reader),
        webrtcssAddress = webrtcssAddress ?: throw Util.missingProperty("webrtcssAddress",
            "webrtcss_addr", reader),
        webrtcssBakAddress = webrtcssBakAddress ?: throw Util.missingProperty("webrtcssBakAddress",
            "webrtcss_bak_addr", reader),
        wsAddress = wsAddress ?: throw Util.missingProperty("wsAddress", "ws_addr", reader),
        wsBakAddress = wsBakAddress ?: throw Util.missingProperty("wsBakAddress", "ws_bak_addr",
            reader),
        wssAddress = wssAddress ?: throw Util.missingProperty("wssAddress", "wss_addr", reader),
        wssBakAddress = wssBakAddress ?: throw Util.missingProperty("wssBakAddress", "wss_bak_addr",
            reader)
    )
  }

  /**
   * Writes all fifteen keys on every call, using the same names and order as `options`, so reading
   * back the output fills every field.
   */
  override fun toJson(writer: JsonWriter, value: DispatchDevSuccessInfo?) {
    if (value == null) {
      // A null value cannot be written here; callers that need to write null must use the
      // adapter's `nullSafe()` form, as the message says.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_speed_addr")
    stringAdapter.toJson(writer, value.appSpeedAddress)
    writer.name("app_speed_bak_addr")
    stringAdapter.toJson(writer, value.appSpeedBakAddress)
    writer.name("config_id")
    intAdapter.toJson(writer, value.configId)
    writer.name("coturn")
    stringAdapter.toJson(writer, value.coturn)
    writer.name("dc_type")
    intAdapter.toJson(writer, value.dcType)
    writer.name("hostname")
    stringAdapter.toJson(writer, value.hostname)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("webrtc_addr")
    stringAdapter.toJson(writer, value.webrtcAddress)
    writer.name("webrtc_bak_addr")
    stringAdapter.toJson(writer, value.webrtcBakAddress)
    writer.name("webrtcss_addr")
    stringAdapter.toJson(writer, value.webrtcssAddress)
    writer.name("webrtcss_bak_addr")
    stringAdapter.toJson(writer, value.webrtcssBakAddress)
    writer.name("ws_addr")
    stringAdapter.toJson(writer, value.wsAddress)
    writer.name("ws_bak_addr")
    stringAdapter.toJson(writer, value.wsBakAddress)
    writer.name("wss_addr")
    stringAdapter.toJson(writer, value.wssAddress)
    writer.name("wss_bak_addr")
    stringAdapter.toJson(writer, value.wssBakAddress)
    writer.endObject()
  }

  /**
   * The 44 is only the builder's starting capacity and does not limit the length of the text.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DispatchDevSuccessInfo").append(')')
  }
}
