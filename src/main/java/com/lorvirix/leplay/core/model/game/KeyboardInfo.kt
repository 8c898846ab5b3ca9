/*
 * Holds one keyboard record whose keyboard property carries a nested JSON document, which
 * parseKeyboard decodes on demand.
 */
package com.lorvirix.leplay.core.model.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class KeyboardInfo(
  val id: Int,
  @Json(name = "create_time")
  val createTime: String,
  @Json(name = "hotkey_id")
  val hotkeyId: Int,
  @Json(name = "hotkey_name")
  val hotkeyName: String,
  val keyboard: String,
  @Json(name = "user_id")
  val userId: String,
  @Json(name = "is_top")
  val isTop: Int,
  @Json(name = "collect_count")
  val collectCount: Int
){
  fun parseKeyboard(): Keyboard? {
    // An empty string yields null without parsing. Non-empty text that is not valid JSON makes
    // fromJson throw, and the literal null also gives null.
    if (keyboard.isNotEmpty())
      return  Moshi.Builder().build().adapter(Keyboard::class.java).fromJson(keyboard)
    return null
  }
}
