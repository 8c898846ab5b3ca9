/*
 * Turns JSON objects into DispatchQueueInfo and back, mapping each snake_case key to its property.
 * fromJson keeps one nullable local per property, fills it as keys arrive in any order, then
 * builds the object, throwing if a key was absent or held null. toJson writes all seven keys in a
 * fixed order.
 */
package com.lorvirix.leplay.core.model.dispatch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DispatchQueueInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DispatchQueueInfo>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the branches
   * of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_use_fast_queue_prop", "last_user_wait_second",
      "total_num", "wait_fast_queue_num", "wait_num", "wait_second", "wait_vip_num")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isUseFastQueueProp")

  /**
   * This one adapter serves all six Int properties, although its label names only the first.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "lastUserWaitSecond")

  override fun fromJson(reader: JsonReader): DispatchQueueInfo {
    // A local still null after the loop means its key never appeared, which is how missing keys
    // are detected later.
    var isUseFastQueueProp: Boolean? = null
    var lastUserWaitSecond: Int? = null
    var totalNum: Int? = null
    var waitFastQueueNum: Int? = null
    var waitNum: Int? = null
    var waitSecond: Int? = null
    var waitVipNum: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys yield -1; if a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, rather than leaving the property to be
        // reported as missing.
        0 -> isUseFastQueueProp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUseFastQueueProp",
            "is_use_fast_queue_prop", reader)
        1 -> lastUserWaitSecond = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUserWaitSecond",
            "last_user_wait_second", reader)
        2 -> totalNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalNum",
            "total_num", reader)
        3 -> waitFastQueueNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waitFastQueueNum",
            "wait_fast_queue_num", reader)
        4 -> waitNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waitNum",
            "wait_num", reader)
        5 -> waitSecond = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waitSecond",
            "wait_second", reader)
        6 -> waitVipNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waitVipNum",
            "wait_vip_num", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped before the value so the reader stays aligned on the next
          // name–value pair.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in written order, so an object holding only total_num fails on
    // is_use_fast_queue_prop first.
    return DispatchQueueInfo(
        isUseFastQueueProp = isUseFastQueueProp ?: throw Util.missingProperty("isUseFastQueueProp",
            "is_use_fast_queue_prop", reader),
        lastUserWaitSecond = lastUserWaitSecond ?: throw Util.missingProperty("lastUserWaitSecond",
            "last_user_wait_second", reader),
        totalNum = totalNum ?: throw Util.missingProperty("totalNum", "total_num", reader),
        waitFastQueueNum = waitFastQueueNum ?: throw Util.missingProperty("waitFastQueueNum",
            "wait_fast_queue_num", reader),
        waitNum = waitNum ?: throw Util.missingProperty("waitNum", "wait_num", reader),
        waitSecond = waitSecond ?: throw Util.missingProperty("waitSecond", "wait_second",
            reader),
        waitVipNum = waitVipNum ?: throw Util.missingProperty("waitVipNum", "wait_vip_num",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DispatchQueueInfo?) {
    if (value == null) {
      // Null values are rejected here; nullSafe() handles them by writing a JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_use_fast_queue_prop")
    booleanAdapter.toJson(writer, value.isUseFastQueueProp)
    writer.name("last_user_wait_second")
    intAdapter.toJson(writer, value.lastUserWaitSecond)
    writer.name("total_num")
    intAdapter.toJson(writer, value.totalNum)
    writer.name("wait_fast_queue_num")
    intAdapter.toJson(writer, value.waitFastQueueNum)
    writer.name("wait_num")
    intAdapter.toJson(writer, value.waitNum)
    writer.name("wait_second")
    intAdapter.toJson(writer, value.waitSecond)
    writer.name("wait_vip_num")
    intAdapter.toJson(writer, value.waitVipNum)
    writer.endObject()
  }

  /**
   * 39 is the exact length of the result: 21 characters for the prefix, 17 for the type name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DispatchQueueInfo").append(')') }
}
