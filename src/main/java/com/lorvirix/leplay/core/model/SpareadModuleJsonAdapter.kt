/*
 * Reads and writes a SpareadModule as a JSON object using Moshi. fromJson matches the seven JSON
 * keys through options and reads each value with the int, string or nullable-int adapter. It also
 * keeps a bit mask of which optional fields appeared. It then builds the object through the plain
 * constructor, or, when some optional keys were absent, through the cached synthetic defaults
 * constructor. toJson writes all seven keys back in the same order.
 */
package com.lorvirix.leplay.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpareadModuleJsonAdapter(moshi: Moshi) : JsonAdapter<SpareadModule>() {
   /**
    * The position of a key in this list is the index selectName returns, so the key order must
    * match the when branches in fromJson.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("ID", "name", "is_top", "mark_url",
       "module_type", "index", "name_switch")

   private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
       "name")

   private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
       emptySet(), "isTop")

   /**
    * The constructor is looked up reflectively the first time it is needed and then reused;
    * volatile makes a reference stored by one thread visible to others.
    */
   @Volatile
   private var constructorRef: Constructor<SpareadModule>? = null

  override fun fromJson(reader: JsonReader): SpareadModule {
    var id: Int? = null
    var name: String? = null
    var isTop: Int? = null
    var markUrl: String? = null
    var moduleType: Int? = null
    var index: Int? = null
    var nameSwitch: Int? = null
    // Starts with every bit set, and each optional key that appears clears one bit at its
    // constructor parameter position: isTop is bit 2, moduleType 4, index 5 and nameSwitch 6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are consumed and ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader)
          // A required field given as JSON null fails here, while a field that is absent fails
          // later with missingProperty.
          if (id == null) {
            throw Util.unexpectedNull("id", "ID", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          isTop = nullableIntAdapter.fromJson(reader)
          // A JSON null still clears the bit, so an explicit null replaces the default value.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          markUrl = stringAdapter.fromJson(reader)
          if (markUrl == null) {
            throw Util.unexpectedNull("markUrl", "mark_url", reader)
          }
        }
        4 -> {
          moduleType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          index = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          nameSwitch = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff8b is -1 with bits 2, 4, 5 and 6 cleared, so it means all four optional keys
    // appeared.
    if (mask0 == 0xffffff8b.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SpareadModule(
          id = id ?: throw Util.missingProperty("id", "ID", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          isTop = isTop,
          markUrl = markUrl ?: throw Util.missingProperty("markUrl", "mark_url", reader),
          moduleType = moduleType,
          index = index,
          nameSwitch = nameSwitch
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          SpareadModule::class.java.getDeclaredConstructor(Int::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Set bits in mask0 tell the synthetic constructor which parameters take their declared
      // defaults. For example, with only is_top and index present, mask0 is 0xffffffdb, so
      // moduleType and nameSwitch get their defaults. The trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "ID", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          isTop,
          markUrl ?: throw Util.missingProperty("markUrl", "mark_url", reader),
          moduleType,
          index,
          nameSwitch,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SpareadModule?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ID")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("is_top")
    nullableIntAdapter.toJson(writer, value.isTop)
    writer.name("mark_url")
    stringAdapter.toJson(writer, value.markUrl)
    writer.name("module_type")
    nullableIntAdapter.toJson(writer, value.moduleType)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value.index)
    writer.name("name_switch")
    nullableIntAdapter.toJson(writer, value.nameSwitch)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SpareadModule").append(')') }
}
