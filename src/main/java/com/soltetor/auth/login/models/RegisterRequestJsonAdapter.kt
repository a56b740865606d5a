/*
 * Converts RegisterRequest to and from a JSON object with nine keys. One adapter reads non-null
 * strings and raises an error on a JSON null, and the other reads nullable strings. fromJson reads
 * the keys in any order into locals, skips unknown keys and tracks the one defaulted field in a
 * bit mask. It then builds the object with the plain constructor if that field was present, or
 * else through a reflectively found defaults constructor that is cached after its first lookup.
 * toJson writes every key back in declaration order.
 */
package com.soltetor.auth.login.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RegisterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterRequest>() {
    /**
     * The index of each name here is what selectName returns, so the order must match branches 0
     * to 8 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "title",
            "firstName", "lastName", "customerSerial", "countryCode", "timeZone",
            "serviceOrganizationUid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "username")

    /**
     * Used for firstName, lastName and serviceOrganizationUid, where a JSON null is accepted
     * instead of raising unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "firstName")

    /**
     * Set on the first fromJson call that needs the defaults constructor and reused after that;
     * Volatile makes the stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterRequest>? = null

    /**
     * 37 is the exact length: 21 characters of prefix, 15 of class name and 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RegisterRequest").append(')') }

    public override
            fun fromJson(reader: JsonReader): RegisterRequest {
        var username: String? = null
        var password: String? = null
        var title: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var customerSerial: String? = null
        var countryCode: String? = null
        var timeZone: String? = null
        var serviceOrganizationUid: String? = null
        // All bits start set, and only bit 8, for serviceOrganizationUid, is ever cleared, because
        // that is the only parameter with a default; a set bit tells the defaults constructor to
        // use the default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // username
                    username = this.stringAdapter.fromJson(reader) ?: throw
                            // A JSON null for a required field fails at once, while a missing key
                            // is detected only after endObject.
                            Util.unexpectedNull("username", "username", reader)
                }
                1 -> {
                    // password
                    password = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("password", "password", reader)
                }
                2 -> {
                    // title
                    title = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                }
                3 -> {
                    // firstName
                    firstName = this.nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    // lastName
                    lastName = this.nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    // customerSerial
                    customerSerial = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("customerSerial", "customerSerial", reader)
                }
                6 -> {
                    // countryCode
                    countryCode = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("countryCode", "countryCode", reader)
                }
                7 -> {
                    // timeZone
                    timeZone = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("timeZone", "timeZone", reader)
                }
                8 -> {
                    // serviceOrganizationUid
                    serviceOrganizationUid = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // still takes the direct constructor path.
                    mask0 = mask0 and (1 shl 8).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // extra keys are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffeff is -1 with bit 8 (0x100) cleared, so this branch runs only when
        // serviceOrganizationUid appeared in the input.
        if (mask0 == 0xfffffeff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RegisterRequest(
                username = username ?: throw Util.missingProperty("username", "username", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                firstName = firstName,
                lastName = lastName,
                customerSerial = customerSerial ?: throw Util.missingProperty("customerSerial",
                        "customerSerial", reader),
                countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
                        reader),
                timeZone = timeZone ?: throw Util.missingProperty("timeZone", "timeZone", reader),
                serviceOrganizationUid = serviceOrganizationUid
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RegisterRequest> = this.constructorRef ?:
                    RegisterRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // Example: a body without serviceOrganizationUid leaves mask0 at -1, so bit 8 stays
            // set and the constructor applies its default of null; the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                username ?: throw Util.missingProperty("username", "username", reader),
                    password ?: throw Util.missingProperty("password", "password", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    firstName,
                    lastName,
                    customerSerial ?: throw Util.missingProperty("customerSerial", "customerSerial",
                            reader),
                    countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
                    timeZone ?: throw Util.missingProperty("timeZone", "timeZone", reader),
                    serviceOrganizationUid, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RegisterRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time in declaration order, and the nullable fields pass their
        // nulls to the writer as JSON nulls.
        writer.beginObject()
        writer.name("username")
        this.stringAdapter.toJson(writer, value_.username)
        writer.name("password")
        this.stringAdapter.toJson(writer, value_.password)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("firstName")
        this.nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        this.nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("customerSerial")
        this.stringAdapter.toJson(writer, value_.customerSerial)
        writer.name("countryCode")
        this.stringAdapter.toJson(writer, value_.countryCode)
        writer.name("timeZone")
        this.stringAdapter.toJson(writer, value_.timeZone)
        writer.name("serviceOrganizationUid")
        this.nullableStringAdapter.toJson(writer, value_.serviceOrganizationUid)
        writer.endObject()
    }
}
