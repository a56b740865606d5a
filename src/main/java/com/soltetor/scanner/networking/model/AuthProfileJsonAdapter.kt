/*
 * Reads and writes AuthProfile as a four-key JSON object, looking up one delegate adapter per
 * value type once, when this adapter is built. fromJson matches each name against the options
 * table and skips unknown keys. It collects values into local variables, then builds the profile
 * once the object ends. toJson writes all four keys in declaration order.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class AuthProfileJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthProfile>() {
  /**
   * selectName returns an index in this order, and the when branches in fromJson rely on it: 0
   * uid, 1 emailConfirmedAt, 2 username, 3 scope.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "emailConfirmedAt",
      "username", "scope")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "uid")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "emailConfirmedAt")

  /**
   * Being a Set, repeated strings in the JSON array collapse into one entry.
   */
  private val setOfStringAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "scope")

  /**
   * Capacity 33 is the exact result length: 21 for the prefix, 11 for AuthProfile, 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AuthProfile").append(')')
  }

  override fun fromJson(reader: JsonReader): AuthProfile {
    var uid: String? = null
    var emailConfirmedAt: Date? = null
    var username: String? = null
    var scope: Set<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        // An explicit JSON null is accepted here and leaves the value null, just as an absent key
        // does.
        1 -> emailConfirmedAt = nullableDateAdapter.fromJson(reader)
        2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        3 -> scope = setOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scope",
            "scope", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // After the unmatched name, its value is consumed too, whatever its type, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that appears twice keeps its last value; any key but emailConfirmedAt never seen throws
    // missingProperty.
    return AuthProfile(
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        emailConfirmedAt = emailConfirmedAt,
        username = username ?: throw Util.missingProperty("username", "username", reader),
        scope = scope ?: throw Util.missingProperty("scope", "scope", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("emailConfirmedAt")
    // Whether a null date is written out depends on the writer's serializeNulls setting.
    nullableDateAdapter.toJson(writer, value_.emailConfirmedAt)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("scope")
    setOfStringAdapter.toJson(writer, value_.scope)
    writer.endObject()
  }
}
