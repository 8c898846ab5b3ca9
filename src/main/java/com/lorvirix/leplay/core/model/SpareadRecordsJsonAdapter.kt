/*
 * Converts JSON objects to and from SpareadRecords values through Moshi, mapping 35 JSON keys to
 * constructor arguments. fromJson walks the object once. It matches each key against the options
 * table, decodes the value with one of five shared adapters, and clears a bit in one of two masks
 * to record that the key was seen. After the object ends, the masks choose the path: the primary
 * constructor when they show every tracked key was present, otherwise Kotlin's synthetic defaults
 * constructor, found by reflection and cached in constructorRef. toJson writes all 35 keys back in
 * the same order as the options table.
 */
package com.lorvirix.leplay.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each adapter it holds is built once from the given Moshi instance, and the only mutable state is
 * the constructor cache, so one adapter instance can be reused for any number of reads and writes.
 */
public class SpareadRecordsJsonAdapter(moshi: Moshi) : JsonAdapter<SpareadRecords>() {
  /**
   * Position in this list is the index selectName returns, and fromJson's when cases and mask bits
   * are keyed to it. Indexes 0 to 31 map to bits 0 to 31 of mask0, and indexes 32 to 34 map to
   * bits 0 to 2 of mask1. Inserting or reordering a name shifts every later case and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID", "CreatedAt", "UpdatedAt",
      "DeletedAt", "sparead_id", "Sparead", "sparead_model_id", "SpareadModule", "game_id", "Game",
      "show_kind", "show_h5_url", "tag", "index", "game_info", "game_pic", "status", "channel",
      "degree_heat", "module_type", "on_line_time", "pic_vertical", "on_time", "off_time",
      "platform_win", "platform_android", "platform_mac", "platform_ott", "platform_web",
      "platform_ios", "compilation_id", "kinds", "channels", "channel_ids", "channel_switch")

  /**
   * One adapter serves all 17 Int? fields; the field name passed only labels the request and does
   * not tie the adapter to ID. Requesting the boxed Integer type keeps null representable.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "ID")

  /**
   * Shared by all 15 String? fields in the same way as intAdapter.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "CreatedAt")

  /**
   * Sparead, SpareadModule and Game each get their own adapter, used once per read and once per
   * write.
   */
  private val spareadAdapter: JsonAdapter<Sparead?> = moshi.adapter(Sparead::class.java, emptySet(),
      "Sparead")

  private val spareadModuleAdapter: JsonAdapter<SpareadModule?> =
      moshi.adapter(SpareadModule::class.java, emptySet(), "spareadModule")

  private val gameAdapter: JsonAdapter<Game?> = moshi.adapter(Game::class.java, emptySet(), "game")

  @Volatile
  private var constructorRef: Constructor<SpareadRecords>? = null

  /**
   * Keys may arrive in any order. A repeated key overwrites the earlier value, and its mask bit
   * simply stays cleared.
   */
  override fun fromJson(reader: JsonReader): SpareadRecords {
    var id: Int? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var deletedAt: String? = null
    var spareadId: Int? = null
    var sparead: Sparead? = null
    var spareadModelId: Int? = null
    var spareadModule: SpareadModule? = null
    var gameId: Int? = null
    var game: Game? = null
    var showKind: Int? = null
    var showH5Url: String? = null
    var tag: String? = null
    var index: Int? = null
    var gameInfo: String? = null
    var gamePic: String? = null
    var status: Int? = null
    var channel: String? = null
    var degreeHeat: Int? = null
    var moduleType: Int? = null
    var onLineTime: String? = null
    var picVertical: String? = null
    var onTime: String? = null
    var offTime: String? = null
    var platformWin: Int? = null
    var platformAndroid: Int? = null
    var platformMac: Int? = null
    var platformOtt: Int? = null
    var platformWeb: Int? = null
    var platformIos: Int? = null
    var compilationId: Int? = null
    var kinds: String? = null
    var channels: String? = null
    var channelIds: String? = null
    var channelSwitch: Int? = null
    // Bit masks of parameters that were read; a set bit means the constructor default is used.
    var mask0 = -1
    // Both masks start as all ones, so an empty object {} leaves every bit set and takes the
    // defaults path. mask1 needs only three bits, for indexes 32 to 34.
    var mask1 = -1
    // Fails if the next token is not an object, for example a JSON array or a bare null.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in it.
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          // Each case clears the bit equal to its index, so 0xfffffffe clears bit 0. A JSON null
          // still clears the bit, so whatever the adapter returns for it is passed instead of the
          // parameter's default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          updatedAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          deletedAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          spareadId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          sparead = spareadAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          spareadModelId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        // Unlike every other case, this one leaves mask0 unchanged, so bit 7 stays set whether or
        // not SpareadModule was present.
        7 -> spareadModule = spareadModuleAdapter.fromJson(reader)
        8 -> {
          gameId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          game = gameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          showKind = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          showH5Url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          tag = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          index = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          gameInfo = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          gamePic = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          status = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          channel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          degreeHeat = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          moduleType = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          onLineTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          picVertical = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          onTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          offTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          platformWin = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          platformAndroid = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          platformMac = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          platformOtt = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          platformWeb = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          platformIos = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          compilationId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          kinds = stringAdapter.fromJson(reader)
          // Bit 31 is the sign bit, so the mask 0x7fffffff already fits in an Int and needs no
          // toInt().
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          channels = stringAdapter.fromJson(reader)
          // From index 32 on, the bits move to mask1 and restart at bit 0.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          channelIds = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          channelSwitch = intAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread. skipValue consumes it, including any
          // nested object or array, so the next hasNext starts at a name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so a caller reading an enclosing array or object continues at
    // the right token.
    reader.endObject()
    // Because no case clears bit 7, mask0 equals 0x80 only when cases 0 to 6 and 8 to 31 have all
    // run. mask1 equals 0xfffffff8 only when cases 32, 33 and 34 have run. For example, an object
    // missing only channel_switch leaves mask1 at 0xfffffffc and goes to the else branch.
    if (mask0 == 0x80 && mask1 == 0xfffffff8.toInt()) {
      // Parameter names differ from the JSON keys here. The value read from Sparead goes to
      // spareadModule, the value from SpareadModule goes to spareadModel, and sparead_model_id
      // goes to spareadModuleId.
      return SpareadRecords(
          id = id,
          createdAt = createdAt,
          updatedAt = updatedAt,
          deletedAt = deletedAt,
          spareadId = spareadId,
          spareadModule = sparead,
          spareadModuleId = spareadModelId,
          spareadModel = spareadModule,
          gameId = gameId,
          game = game,
          showKind = showKind,
          showH5Url = showH5Url,
          tag = tag,
          index = index,
          gameInfo = gameInfo,
          gamePic = gamePic,
          status = status,
          channel = channel,
          degreeHeat = degreeHeat,
          moduleType = moduleType,
          onLineTime = onLineTime,
          picVertical = picVertical,
          onTime = onTime,
          offTime = offTime,
          platformWin = platformWin,
          platformAndroid = platformAndroid,
          platformMac = platformMac,
          platformOtt = platformOtt,
          platformWeb = platformWeb,
          platformIos = platformIos,
          compilationId = compilationId,
          kinds = kinds,
          channels = channels,
          channelIds = channelIds,
          channelSwitch = channelSwitch
      )
    } else {
      // Some values are missing: use the synthetic defaults constructor with the masks.
      val localConstructor: Constructor<SpareadRecords> = this.constructorRef
          ?: SpareadRecords::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
              Sparead::class.java, Int::class.javaObjectType, SpareadModule::class.java,
              Int::class.javaObjectType, Game::class.java, Int::class.javaObjectType,
              String::class.java, String::class.java, Int::class.javaObjectType,
              String::class.java, String::class.java, Int::class.javaObjectType,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The lookup runs only while constructorRef is null. Its type list is the 35 parameter
            // types in declaration order, then one primitive int mask per 32 parameters (two
            // here), then the DefaultConstructorMarker, which is Kotlin's layout for a defaults
            // constructor. If the list does not match, getDeclaredConstructor throws
            // NoSuchMethodException.
            this.constructorRef = it }
      // Arguments must follow the lookup's type order. For each set mask bit, the constructor
      // ignores the passed value and evaluates that parameter's default. The marker slot is passed
      // as null.
      return localConstructor.newInstance(
          id,
          createdAt,
          updatedAt,
          deletedAt,
          spareadId,
          sparead,
          spareadModelId,
          spareadModule,
          gameId,
          game,
          showKind,
          showH5Url,
          tag,
          index,
          gameInfo,
          gamePic,
          status,
          channel,
          degreeHeat,
          moduleType,
          onLineTime,
          picVertical,
          onTime,
          offTime,
          platformWin,
          platformAndroid,
          platformMac,
          platformOtt,
          platformWeb,
          platformIos,
          compilationId,
          kinds,
          channels,
          channelIds,
          channelSwitch,
          mask0,
          mask1,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Uses the same key-to-property mapping as fromJson, including the crossed names for Sparead and
   * SpareadModule.
   */
  override fun toJson(writer: JsonWriter, value: SpareadRecords?) {
    // Null is rejected here; wrapping the adapter with nullSafe() handles null before this method
    // is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key's name is written, even when its value is null. Whether the pair appears in the
    // output then depends on the writer's serializeNulls setting.
    writer.name("ID")
    intAdapter.toJson(writer, value.id)
    writer.name("CreatedAt")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("UpdatedAt")
    stringAdapter.toJson(writer, value.updatedAt)
    writer.name("DeletedAt")
    stringAdapter.toJson(writer, value.deletedAt)
    writer.name("sparead_id")
    intAdapter.toJson(writer, value.spareadId)
    writer.name("Sparead")
    // Key Sparead is filled from property spareadModule, and key SpareadModule from spareadModel,
    // matching the read mapping.
    spareadAdapter.toJson(writer, value.spareadModule)
    writer.name("sparead_model_id")
    intAdapter.toJson(writer, value.spareadModuleId)
    writer.name("SpareadModule")
    spareadModuleAdapter.toJson(writer, value.spareadModel)
    writer.name("game_id")
    intAdapter.toJson(writer, value.gameId)
    writer.name("Game")
    gameAdapter.toJson(writer, value.game)
    writer.name("show_kind")
    intAdapter.toJson(writer, value.showKind)
    writer.name("show_h5_url")
    stringAdapter.toJson(writer, value.showH5Url)
    writer.name("tag")
    stringAdapter.toJson(writer, value.tag)
    writer.name("index")
    intAdapter.toJson(writer, value.index)
    writer.name("game_info")
    stringAdapter.toJson(writer, value.gameInfo)
    writer.name("game_pic")
    stringAdapter.toJson(writer, value.gamePic)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("channel")
    stringAdapter.toJson(writer, value.channel)
    writer.name("degree_heat")
    intAdapter.toJson(writer, value.degreeHeat)
    writer.name("module_type")
    intAdapter.toJson(writer, value.moduleType)
    writer.name("on_line_time")
    stringAdapter.toJson(writer, value.onLineTime)
    writer.name("pic_vertical")
    stringAdapter.toJson(writer, value.picVertical)
    writer.name("on_time")
    stringAdapter.toJson(writer, value.onTime)
    writer.name("off_time")
    stringAdapter.toJson(writer, value.offTime)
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
    writer.name("compilation_id")
    intAdapter.toJson(writer, value.compilationId)
    writer.name("kinds")
    stringAdapter.toJson(writer, value.kinds)
    writer.name("channels")
    stringAdapter.toJson(writer, value.channels)
    writer.name("channel_ids")
    stringAdapter.toJson(writer, value.channelIds)
    writer.name("channel_switch")
    intAdapter.toJson(writer, value.channelSwitch)
    writer.endObject()
  }

  override fun toString(): String {
    // A capacity of 36 is the exact length of the result: 21 characters for
    // "GeneratedJsonAdapter(", 14 for "SpareadRecords" and 1 for the closing parenthesis.
    return buildString(36) {
        append("GeneratedJsonAdapter(").append("SpareadRecords").append(')')
    }
  }
}
