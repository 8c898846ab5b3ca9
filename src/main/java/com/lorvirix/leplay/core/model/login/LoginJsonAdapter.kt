/*
 * Converts Login to and from a JSON object with Moshi. fromJson reads the object in one pass and
 * stores each matched value in a nullable local. It builds Login only after endObject, so a
 * missing key fails at the end, while an explicit JSON null fails at once. toJson writes the three
 * keys in a fixed order through the same child adapters, which are fetched once from Moshi at
 * construction.
 */
package com.lorvirix.leplay.core.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Login>() {
  /**
   * selectName returns a position in this list, so 0 means first_login, 1 token and 2 user_id,
   * matching the when branches; reordering one side breaks the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_login", "token",
      "user_id")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "firstLogin")

  /**
   * One String adapter serves both token and user_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): Login {
    var firstLogin: Float? = null
    var token: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          firstLogin = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstLogin",
              "first_login", reader)
        }
        1 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
        2 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in constructor order, so if token and user_id are both absent, the
    // error names token.
    return Login(
        firstLogin = firstLogin ?: throw Util.missingProperty("firstLogin", "first_login", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Login?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_login")
    floatAdapter.toJson(writer, value.firstLogin)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("user_id")
    stringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  /**
   * Capacity 27 is the exact result length: 21 characters for GeneratedJsonAdapter( plus 5 for
   * Login plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Login").append(')') }
}
