/*
 * Converts ServiceOrganization values to and from JSON objects with Moshi. fromJson matches each
 * key against options and reads the four strings through one shared string adapter and
 * countryCodes through a list adapter. It records in mask0 whether countryCodes appeared: if so,
 * the primary constructor is called; if not, a reflectively found defaults constructor receives
 * the mask so the class supplies its own default. toJson writes all five properties in a fixed
 * order.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ServiceOrganizationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceOrganization>() {
  /**
   * selectName returns a position in this list, so this order must match the when branches in
   * fromJson, with uid at 0 and countryCodes at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "name", "emailSupport",
      "emailSales", "countryCodes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "countryCodes")

  @Volatile
  private var constructorRef: Constructor<ServiceOrganization>? = null

  /**
   * Capacity 41 is the exact length: 21 characters of GeneratedJsonAdapter( plus 19 of
   * ServiceOrganization plus the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ServiceOrganization").append(')') }

  override fun fromJson(reader: JsonReader): ServiceOrganization {
    var uid: String? = null
    var name: String? = null
    var emailSupport: String? = null
    var emailSales: String? = null
    var countryCodes: List<String>? = null
    // All bits start set, but only bit 4 (0x10) is used, standing for countryCodes; it is cleared
    // when that key is read, so a bit still set means the default must be applied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any property throws at once instead of leaving the variable null; a
        // repeated key simply overwrites the earlier value.
        0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> emailSupport = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailSupport",
            "emailSupport", reader)
        3 -> emailSales = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailSales",
            "emailSales", reader)
        4 -> {
          countryCodes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCodes",
              "countryCodes", reader)
          // countryCodes has a default value; clear its bit to mark it as present.
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with countryCodes present, mask0 is -1 with bit 4 cleared, which equals 0x10.inv(),
    // so the direct constructor runs; without it mask0 stays -1 and the defaults path is taken.
    return if (mask0 == 0x00000010.inv()) {
      ServiceOrganization(
          uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          emailSupport = emailSupport ?: throw Util.missingProperty("emailSupport", "emailSupport",
              reader),
          emailSales = emailSales ?: throw Util.missingProperty("emailSales", "emailSales", reader),
          countryCodes = countryCodes as List<String>
      )
    } else {
      // Use the synthetic defaults constructor so absent properties take their default values.
      val localConstructor: Constructor<ServiceOrganization> = this.constructorRef
          ?: ServiceOrganization::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Missing required strings still throw here; countryCodes may be null, and the mask with bit
      // 4 set tells the constructor to substitute its default.
      localConstructor.newInstance(
          uid ?: throw Util.missingProperty("uid", "uid", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          emailSupport ?: throw Util.missingProperty("emailSupport", "emailSupport", reader),
          emailSales ?: throw Util.missingProperty("emailSales", "emailSales", reader),
          countryCodes,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ServiceOrganization?) {
    // Null is rejected, so callers that need null output must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("emailSupport")
    stringAdapter.toJson(writer, value_.emailSupport)
    writer.name("emailSales")
    stringAdapter.toJson(writer, value_.emailSales)
    writer.name("countryCodes")
    listOfStringAdapter.toJson(writer, value_.countryCodes)
    writer.endObject()
  }
}
