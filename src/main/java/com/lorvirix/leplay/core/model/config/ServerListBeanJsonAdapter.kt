/*
 * Converts ServerListBean objects to and from JSON with Moshi. fromJson reads the object once and
 * keeps each recognised key in a local variable chosen by its index in options. It then builds the
 * bean in one of two ways: a direct constructor call when all four fields that track a mask bit
 * were present, or otherwise a reflectively found constructor that takes the mask. Four further
 * values are not constructor arguments, so they are assigned onto the finished bean afterwards.
 * toJson writes every field back under the same JSON names, using nested adapters and a cached
 * constructor that are created once per adapter instance.
 */
package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServerListBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServerListBean>() {
  /**
   * selectName returns a name's position in this list, and the when branches 0 to 26 in fromJson
   * rely on that exact order, so inserting a name means renumbering every later branch. These are
   * JSON keys and can differ from the property names, as room_ip does from roomIp.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "room_ip", "status",
      "app_link_ip", "busy", "webrtc_addr", "ws_addr", "wss_addr", "webrtc_bak_addr", "ws_bak_addr",
      "wss_bak_addr", "tecent_switch", "mobile_game_switch", "app_speed_addr", "app_speed_bak_addr",
      "tencent_cloud_key", "tencent_cloud_group", "coturn", "custom_field",
      "easyplayer_game_switch", "kaopuyun_switch", "kaopuyun_channel_id", "pingValue",
      "isReconnect", "isCloudGame", "configId")

  /**
   * This one Int adapter serves every integer field, not only id; the string, Float and Boolean
   * adapters below are shared across their fields in the same way.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The element type is String and the list itself may be null, which lets roomIp accept an
   * explicit JSON null where every other field throws.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "roomIp")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "pingValue")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isReconnect")

  /**
   * Holds the defaults constructor after its first reflective lookup so later calls skip
   * getDeclaredConstructor. Two threads racing on the first call may each look it up, and the last
   * write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ServerListBean>? = null

  /**
   * The 36 is only the builder's starting capacity; the text is fixed.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ServerListBean").append(')')
  }

  /**
   * Every local starts as null, so after the loop a null means either that the key was absent or,
   * for roomIp only, that the JSON value was null.
   */
  override fun fromJson(reader: JsonReader): ServerListBean {
    var id: Int? = null
    var name: String? = null
    var roomIp: List<String>? = null
    var status: Int? = null
    var app_link_ip: String? = null
    var busy: Int? = null
    var webrtcAddress: String? = null
    var wsAddress: String? = null
    var wssAddress: String? = null
    var webrtcBakAddress: String? = null
    var wsBakAddress: String? = null
    var wssBakAddress: String? = null
    var tecentSwitch: Int? = null
    var mobileGameSwitch: Int? = null
    var appSpeedAddress: String? = null
    var appSpeedBackAddress: String? = null
    var tencentCloudKey: String? = null
    var tencentCloudGroup: String? = null
    var coturn: String? = null
    var customField: String? = null
    var easyPlayerGameSwitch: Int? = null
    var kaoPuYunSwitch: Int? = null
    var kaoPuYunChannelId: String? = null
    var pingValue: Float? = null
    var isReconnect: Boolean? = null
    var isCloudGame: Boolean? = null
    var configId: Int? = null
    // All 32 bits start set. Reading one of the four keys tencent_cloud_key, tencent_cloud_group,
    // coturn or custom_field clears bits 16, 17, 18 or 19 in turn, so a set bit left after the
    // loop marks that parameter as absent.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Matching against the prepared options yields an index into that list, or -1 for a key not
      // in it.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws unexpectedNull at once, whereas an absent key leaves the
          // local null and throws missingProperty only after the whole object has been read.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }

        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }

        2 -> {
          // There is no null check here, so both a missing key and a JSON null leave roomIp null.
          roomIp = listOfStringAdapter.fromJson(reader)
        }

        3 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }

        4 -> {
          app_link_ip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app_link_ip",
              "app_link_ip", reader)
        }

        5 -> {
          busy = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("busy", "busy", reader)
        }

        6 -> {
          webrtcAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webrtcAddress",
              "webrtc_addr", reader)
        }

        7 -> {
          wsAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wsAddress",
              "ws_addr", reader)
        }

        8 -> {
          wssAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wssAddress",
              "wss_addr", reader)
        }

        9 -> {
          webrtcBakAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webrtcBakAddress",
              "webrtc_bak_addr", reader)
        }

        10 -> {
          wsBakAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wsBakAddress",
              "ws_bak_addr", reader)
        }

        11 -> {
          wssBakAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wssBakAddress",
              "wss_bak_addr", reader)
        }

        12 -> {
          tecentSwitch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tecentSwitch",
              "tecent_switch", reader)
        }

        13 -> {
          mobileGameSwitch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileGameSwitch",
              "mobile_game_switch", reader)
        }

        14 -> {
          appSpeedAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appSpeedAddress",
              "app_speed_addr", reader)
        }

        15 -> {
          appSpeedBackAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appSpeedBackAddress",
              "app_speed_bak_addr", reader)
        }

        16 -> {
          tencentCloudKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tencentCloudKey",
              "tencent_cloud_key", reader)

          // 65536 is bit 16, matching this argument's position in the constructor. The three
          // branches below clear bits 17 (131072), 18 (262144) and 19 (524288) in the same way.
          mask = mask and 65536.inv()
        }

        17 -> {
          tencentCloudGroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tencentCloudGroup",
              "tencent_cloud_group", reader)

          mask = mask and 131072.inv()
        }

        18 -> {
          coturn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coturn", "coturn",
              reader)

          mask = mask and 262144.inv()
        }

        19 -> {
          customField = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customField",
              "custom_field", reader)

          mask = mask and 524288.inv()
        }

        20 -> {
          easyPlayerGameSwitch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("easyPlayerGameSwitch", "easyplayer_game_switch", reader)
        }

        21 -> {
          kaoPuYunSwitch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kaoPuYunSwitch",
              "kaopuyun_switch", reader)
        }

        22 -> {
          kaoPuYunChannelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kaoPuYunChannelId", "kaopuyun_channel_id", reader)
        }

        23 -> {
          // Like the Boolean and configId keys that follow, pingValue is kept aside and applied
          // only after the bean has been constructed.
          pingValue = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pingValue", "pingValue", reader)
        }

        24 -> {
          isReconnect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isReconnect", "isReconnect", reader)
        }

        25 -> {
          isCloudGame = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCloudGame", "isCloudGame", reader)
        }

        26 -> {
          configId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configId", "configId", reader)
        }

        -1 -> {
          // Unknown name, skip it.

          reader.skipName()

          reader.skipValue()
        }
      }
    }
    // The check that every required field was present happens only after endObject, so a malformed
    // object fails before any missing-property error.
    reader.endObject()

    val result: ServerListBean
    // 0xF0000 is 983040, the four bits 16 to 19, so -983041 is every bit set except those.
    // Equality therefore means all four defaulted keys were read, which is why their locals can be
    // cast to String without a check.
    if (mask == -983041) {
      // All parameters with defaults are set, invoke the constructor directly
      result = ServerListBean(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          roomIp = roomIp,
          status = status ?: throw Util.missingProperty("status", "status", reader),
          app_link_ip = app_link_ip ?: throw Util.missingProperty("app_link_ip", "app_link_ip", reader),
          busy = busy ?: throw Util.missingProperty("busy", "busy", reader),
          webrtcAddress = webrtcAddress ?: throw Util.missingProperty("webrtcAddress", "webrtc_addr", reader),
          wsAddress = wsAddress ?: throw Util.missingProperty("wsAddress", "ws_addr", reader),
          wssAddress = wssAddress ?: throw Util.missingProperty("wssAddress", "wss_addr", reader),
          webrtcBakAddress = webrtcBakAddress ?: throw Util.missingProperty("webrtcBakAddress", "webrtc_bak_addr", reader),
          wsBakAddress = wsBakAddress ?: throw Util.missingProperty("wsBakAddress", "ws_bak_addr", reader),
          wssBakAddress = wssBakAddress ?: throw Util.missingProperty("wssBakAddress", "wss_bak_addr", reader),
          tecentSwitch = tecentSwitch ?: throw Util.missingProperty("tecentSwitch", "tecent_switch", reader),
          mobileGameSwitch = mobileGameSwitch ?: throw Util.missingProperty("mobileGameSwitch", "mobile_game_switch", reader),
          appSpeedAddress = appSpeedAddress ?: throw Util.missingProperty("appSpeedAddress", "app_speed_addr", reader),
          appSpeedBackAddress = appSpeedBackAddress ?: throw Util.missingProperty("appSpeedBackAddress", "app_speed_bak_addr",
          reader),
          tencentCloudKey = tencentCloudKey as String,
          tencentCloudGroup = tencentCloudGroup as String,
          coturn = coturn as String,
          customField = customField as String,
          easyPlayerGameSwitch = easyPlayerGameSwitch ?: throw Util.missingProperty("easyPlayerGameSwitch", "easyplayer_game_switch", reader),
          kaoPuYunSwitch = kaoPuYunSwitch ?: throw Util.missingProperty("kaoPuYunSwitch", "kaopuyun_switch", reader),
          kaoPuYunChannelId = kaoPuYunChannelId ?: throw Util.missingProperty("kaoPuYunChannelId", "kaopuyun_channel_id", reader),
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor + mask arg
      val localConstructor = constructorRef ?: ServerListBean::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType,
          String::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,

          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).apply { constructorRef = this }

      // The mask is passed on unchanged, and a set bit tells this constructor to use the
      // parameter's default instead of the value given. For example, if only coturn is missing,
      // bits 16, 17 and 19 are cleared, leaving bit 18 set, and the null passed for coturn is
      // replaced by its default. The final null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
      result = localConstructor.newInstance(

          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          roomIp,
          status ?: throw Util.missingProperty("status", "status", reader),
          app_link_ip ?: throw Util.missingProperty("app_link_ip", "app_link_ip", reader),
          busy ?: throw Util.missingProperty("busy", "busy", reader),
          webrtcAddress ?: throw Util.missingProperty("webrtcAddress", "webrtc_addr", reader),
          wsAddress ?: throw Util.missingProperty("wsAddress", "ws_addr", reader),
          wssAddress ?: throw Util.missingProperty("wssAddress", "wss_addr", reader),
          webrtcBakAddress ?: throw Util.missingProperty("webrtcBakAddress", "webrtc_bak_addr",
          reader),
          wsBakAddress ?: throw Util.missingProperty("wsBakAddress", "ws_bak_addr", reader),
          wssBakAddress ?: throw Util.missingProperty("wssBakAddress", "wss_bak_addr", reader),
          tecentSwitch ?: throw Util.missingProperty("tecentSwitch", "tecent_switch", reader),
          mobileGameSwitch ?: throw Util.missingProperty("mobileGameSwitch", "mobile_game_switch",
          reader),
          appSpeedAddress ?: throw Util.missingProperty("appSpeedAddress", "app_speed_addr",
          reader),
          appSpeedBackAddress ?: throw Util.missingProperty("appSpeedBackAddress",
          "app_speed_bak_addr", reader),
          tencentCloudKey,
          tencentCloudGroup,
          coturn,
          customField,
          easyPlayerGameSwitch ?: throw Util.missingProperty("easyPlayerGameSwitch",
          "easyplayer_game_switch", reader),
          kaoPuYunSwitch ?: throw Util.missingProperty("kaoPuYunSwitch", "kaopuyun_switch",
              reader),
          kaoPuYunChannelId ?: throw Util.missingProperty("kaoPuYunChannelId", "kaopuyun_channel_id",
          reader),
          mask,
          null,
      )
    }

    // The apply block's receiver is the adapter, but it only writes to result. Each value read
    // from JSON overwrites the property, and an absent key leaves whatever value the constructed
    // bean already holds.
    this.apply {
      result.pingValue = pingValue ?: result.pingValue
      result.isReconnect = isReconnect ?: result.isReconnect
      result.isCloudGame = isCloudGame ?: result.isCloudGame
      result.configId = configId ?: result.configId
    }

    return result
  }

  /**
   * Every field is written on every call, in the same order as options, so the output always
   * contains all 27 keys whether or not the source JSON had them.
   */
  override fun toJson(writer: JsonWriter, value_: ServerListBean?) {
    if (value_ == null) {
      // Only the adapter returned by nullSafe() accepts a null bean; this one requires a value.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("room_ip")
    // roomIp is passed unchanged to the list adapter, whose type allows null, so a null list is
    // handed to it just as it is.
    listOfStringAdapter.toJson(writer, value_.roomIp)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("app_link_ip")
    stringAdapter.toJson(writer, value_.app_link_ip)
    writer.name("busy")
    intAdapter.toJson(writer, value_.busy)
    writer.name("webrtc_addr")
    stringAdapter.toJson(writer, value_.webrtcAddress)
    writer.name("ws_addr")
    stringAdapter.toJson(writer, value_.wsAddress)
    writer.name("wss_addr")
    stringAdapter.toJson(writer, value_.wssAddress)
    writer.name("webrtc_bak_addr")
    stringAdapter.toJson(writer, value_.webrtcBakAddress)
    writer.name("ws_bak_addr")
    stringAdapter.toJson(writer, value_.wsBakAddress)
    writer.name("wss_bak_addr")
    stringAdapter.toJson(writer, value_.wssBakAddress)
    writer.name("tecent_switch")
    intAdapter.toJson(writer, value_.tecentSwitch)
    writer.name("mobile_game_switch")
    intAdapter.toJson(writer, value_.mobileGameSwitch)
    writer.name("app_speed_addr")
    stringAdapter.toJson(writer, value_.appSpeedAddress)
    writer.name("app_speed_bak_addr")
    stringAdapter.toJson(writer, value_.appSpeedBackAddress)
    writer.name("tencent_cloud_key")
    stringAdapter.toJson(writer, value_.tencentCloudKey)
    writer.name("tencent_cloud_group")
    stringAdapter.toJson(writer, value_.tencentCloudGroup)
    writer.name("coturn")
    stringAdapter.toJson(writer, value_.coturn)
    writer.name("custom_field")
    stringAdapter.toJson(writer, value_.customField)
    writer.name("easyplayer_game_switch")
    intAdapter.toJson(writer, value_.easyPlayerGameSwitch)
    writer.name("kaopuyun_switch")
    intAdapter.toJson(writer, value_.kaoPuYunSwitch)
    writer.name("kaopuyun_channel_id")
    stringAdapter.toJson(writer, value_.kaoPuYunChannelId)
    writer.name("pingValue")
    // These four properties are written like the others even though fromJson sets them after
    // construction, so a round trip keeps their current values.
    floatAdapter.toJson(writer, value_.pingValue)
    writer.name("isReconnect")
    booleanAdapter.toJson(writer, value_.isReconnect)

    writer.name("isCloudGame")
    booleanAdapter.toJson(writer, value_.isCloudGame)

    writer.name("configId")
    intAdapter.toJson(writer, value_.configId)

    // Closing the object here pairs with beginObject above; no key is written conditionally, so
    // the object is always complete when this runs.
    writer.endObject()
  }
}
