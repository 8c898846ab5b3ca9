/*
 * Converts JSON objects to and from PayEntranceAppBean with Moshi, reading and writing eighteen
 * snake_case keys that map to the bean's properties. fromJson collects each field into a nullable
 * local, tracks whether "sort" was seen in a bit mask, and then picks a constructor. The primary
 * constructor is used when "sort" is present, and a reflective defaults constructor is used when
 * it is absent. toJson writes every property back in a fixed order. The shared int and String
 * adapters and the cached constructor are the only state, and none of it changes per call except
 * the one-time constructor lookup.
 */
package com.lorvirix.leplay.core.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * JSON 反序列化：GeneratedJsonAdapter [PayEntranceAppBean]
 */
public class PayEntranceAppBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PayEntranceAppBean>() {
  /**
   * The index of each name here is the value selectName returns, so the order must match the when
   * branches in fromJson: "id" is 0 and "sort" is 17.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "pay_kind",
      "pay_url", "pay_picture_id", "platform", "status", "active_id", "pay_name", "channel_ids",
      "user_type", "primary_status", "channel", "create_time", "update_time", "url", "name", "sort")

  /**
   * This adapter is shared by every Int property, in both directions.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * This adapter is shared by every String property; the "payUrl" argument only names the property
   * passed to the adapter lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "payUrl")

  @Volatile
  private var constructorRef: Constructor<PayEntranceAppBean>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PayEntranceAppBean)"

  /**
   * An explicit JSON null for any known key fails right away with unexpectedNull. An absent
   * required key fails only after the whole object is read, with missingProperty. If a key
   * repeats, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): PayEntranceAppBean {
    var id: Int? = null
    var position: Int? = null
    var payKind: Int? = null
    var payUrl: String? = null
    var payPictureId: Int? = null
    var platform: String? = null
    var status: Int? = null
    var activeId: Int? = null
    var payName: String? = null
    var channelIds: String? = null
    var userType: String? = null
    var primaryStatus: Int? = null
    var channel: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var url: String? = null
    var name: String? = null
    // This 0 is not what the bean gets when "sort" is missing. In that case bit 17 of the mask
    // stays set, and the defaults constructor ignores the passed value in favor of the property's
    // own default.
    var sort: Int? = 0
    // All 32 bits start set, meaning every parameter is taken as absent. Only the bit for "sort"
    // (bit 17, 0x00020000) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the current key against options without allocating a String, and
      // returns -1 for any key not listed there.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        2 -> payKind = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payKind",
            "pay_kind", reader)
        3 -> payUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payUrl",
            "pay_url", reader)
        4 -> payPictureId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "pay_picture_id", "pay_picture_id", reader)
        5 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
            "platform", reader)
        6 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        7 -> activeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeId",
            "active_id", reader)
        8 -> payName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payName",
            "pay_name", reader)
        9 -> channelIds = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelIds",
            "channel_ids", reader)
        10 -> userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
            "user_type", reader)
        11 -> primaryStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "primaryStatus", "primary_status", reader)
        12 -> channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
            "channel", reader)
        13 -> createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
            "create_time", reader)
        14 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
            "update_time", reader)
        15 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        16 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        17 -> {
          // Example: -1 is 0xffffffff, and 0xffffffff and 0xfffdffff gives 0xfffdffff, so only bit
          // 17 is cleared.
          sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)
          // Clear bit 17 to mark "sort" as present.
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value is skipped, including any nested object or array, so keys the bean
          // does not know about never break parsing.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the bean is built, so the reader ends up positioned
    // after this object even when a missing-property error follows.
    reader.endObject()
    // The mask equals this value only if "sort" was read. Then every constructor argument is
    // known, and the plain constructor can be called without reflection.
    if (mask0 == 0xfffdffff.toInt()) {
      // Each required value is checked here, and the first missing one throws with its JSON name
      // and the reader's path.
      return PayEntranceAppBean(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        payKind = payKind ?: throw Util.missingProperty("payKind", "pay_kind", reader),
        payUrl = payUrl ?: throw Util.missingProperty("payUrl", "pay_url", reader),
        pay_picture_id = payPictureId ?: throw Util.missingProperty("pay_picture_id",
            "pay_picture_id", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        activeId = activeId ?: throw Util.missingProperty("activeId", "active_id", reader),
        payName = payName ?: throw Util.missingProperty("payName", "pay_name", reader),
        channelIds = channelIds ?: throw Util.missingProperty("channelIds", "channel_ids", reader),
        userType = userType ?: throw Util.missingProperty("userType", "user_type", reader),
        primaryStatus = primaryStatus ?: throw Util.missingProperty("primaryStatus",
            "primary_status", reader),
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
        createTime = createTime ?: throw Util.missingProperty("createTime", "create_time", reader),
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "update_time", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        sort = sort as Int
      )
    }
    // "sort" was absent: use the synthetic defaults constructor with the presence mask.
    val localConstructor: Constructor<PayEntranceAppBean> = this.constructorRef
        ?: PayEntranceAppBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments follow the parameter order given to getDeclaredConstructor: the eighteen
    // values, then the mask (-1 here, so "sort" takes its default), then null for the marker slot.
    // Reordering either list would pass values to the wrong parameters or fail the reflective
    // call.
    return localConstructor.newInstance(
      id ?: throw Util.missingProperty("id", "id", reader),
      position ?: throw Util.missingProperty("position", "position", reader),
      payKind ?: throw Util.missingProperty("payKind", "pay_kind", reader),
      payUrl ?: throw Util.missingProperty("payUrl", "pay_url", reader),
      payPictureId ?: throw Util.missingProperty("pay_picture_id", "pay_picture_id", reader),
      platform ?: throw Util.missingProperty("platform", "platform", reader),
      status ?: throw Util.missingProperty("status", "status", reader),
      activeId ?: throw Util.missingProperty("activeId", "active_id", reader),
      payName ?: throw Util.missingProperty("payName", "pay_name", reader),
      channelIds ?: throw Util.missingProperty("channelIds", "channel_ids", reader),
      userType ?: throw Util.missingProperty("userType", "user_type", reader),
      primaryStatus ?: throw Util.missingProperty("primaryStatus", "primary_status", reader),
      channel ?: throw Util.missingProperty("channel", "channel", reader),
      createTime ?: throw Util.missingProperty("createTime", "create_time", reader),
      updateTime ?: throw Util.missingProperty("updateTime", "update_time", reader),
      url ?: throw Util.missingProperty("url", "url", reader),
      name ?: throw Util.missingProperty("name", "name", reader),
      sort,
      mask0,
      /* DefaultConstructorMarker */ null
    )
  }

  /**
   * A null bean is rejected rather than written as JSON null. A caller that needs null output must
   * wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: PayEntranceAppBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eighteen keys are always written, "sort" included, using the same snake_case names that
    // fromJson reads. That way output from this method parses back through the plain-constructor
    // path.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.name("pay_kind")
    intAdapter.toJson(writer, value.payKind)
    writer.name("pay_url")
    stringAdapter.toJson(writer, value.payUrl)
    writer.name("pay_picture_id")
    intAdapter.toJson(writer, value.pay_picture_id)
    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("active_id")
    intAdapter.toJson(writer, value.activeId)
    writer.name("pay_name")
    stringAdapter.toJson(writer, value.payName)
    writer.name("channel_ids")
    stringAdapter.toJson(writer, value.channelIds)
    writer.name("user_type")
    stringAdapter.toJson(writer, value.userType)
    writer.name("primary_status")
    intAdapter.toJson(writer, value.primaryStatus)
    writer.name("channel")
    stringAdapter.toJson(writer, value.channel)
    writer.name("create_time")
    stringAdapter.toJson(writer, value.createTime)
    writer.name("update_time")
    stringAdapter.toJson(writer, value.updateTime)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("sort")
    intAdapter.toJson(writer, value.sort)
    writer.endObject()
  }
}
