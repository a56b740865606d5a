/*
 * Reads and writes UserDeleteRequestData as a JSON object with one required string,
 * currentPassword. fromJson ignores other keys and throws when currentPassword is null or missing;
 * toJson writes that one key and refuses a null value.
 */
package com.soltetor.scanner.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserDeleteRequestDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserDeleteRequestData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currentPassword")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currentPassword")

  /**
   * Capacity 43 fits GeneratedJsonAdapter( (21 characters), UserDeleteRequestData (21) and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UserDeleteRequestData").append(')') }

  override fun fromJson(reader: JsonReader): UserDeleteRequestData {
    var currentPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws unexpectedNull at once; if the key repeats, the last value read is
        // kept.
        0 -> currentPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPassword",
            "currentPassword", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A currentPassword that never appeared is still null here and throws missingProperty.
    return UserDeleteRequestData(
        currentPassword = currentPassword ?: throw Util.missingProperty("currentPassword",
            "currentPassword", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserDeleteRequestData?) {
    // Null is rejected, so nullable values need the adapter wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentPassword")
    stringAdapter.toJson(writer, value_.currentPassword)
    writer.endObject()
  }
}
