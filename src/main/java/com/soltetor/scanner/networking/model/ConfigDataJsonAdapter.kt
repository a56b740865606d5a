/*
 * Maps ConfigData to a single-key JSON object and back, tolerating absent, null and unknown keys.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConfigDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfigData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minVersionCode")

  /**
   * javaObjectType requests the boxed Integer adapter, which accepts JSON null where the primitive
   * int one would not.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "minVersionCode")

  /**
   * Capacity 32 is 21 prefix characters, 10 for ConfigData and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ConfigData").append(')')
  }

  override fun fromJson(reader: JsonReader): ConfigData {
    // Starting at null means an object without minVersionCode yields ConfigData(null) instead of
    // throwing.
    var minVersionCode: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> minVersionCode = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConfigData(
        minVersionCode = minVersionCode)
  }

  /**
   * Whether a null minVersionCode is emitted depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ConfigData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minVersionCode")
    nullableIntAdapter.toJson(writer, value_.minVersionCode)
    writer.endObject()
  }
}
