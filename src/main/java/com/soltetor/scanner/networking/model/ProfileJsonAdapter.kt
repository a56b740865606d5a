/*
 * Converts Profile objects to and from JSON objects with Moshi, handing each property to a
 * per-type adapter obtained from the Moshi instance given to the constructor. fromJson matches
 * keys against a fixed name table, keeps one local per property, and records in a bitmask which of
 * the defaulted properties appeared. That mask decides between calling the Profile constructor
 * directly and calling a defaults constructor found by reflection, which is cached across calls.
 * toJson writes all 22 properties back under the same names and in the same order.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class ProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Profile>() {
    /**
     * The position in this table is the index selectName returns, so the when branches in fromJson
     * depend on this exact order; inserting or reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "username",
        "title",
        "firstName",
        "lastName",
        "customer",
        "customerSerial",
        "customerCountryCode",
        "isEmailConfirmed",
        "isTechnician",
        "scope",
        "serviceOrganization",
        "serviceOrganizationName",
        "hasGDPROptOut",
        "legalAcceptedAt",
        "legalAcceptedAt4Plus",
        "legalAcceptedAtScanner",
        "brandingNavigationBarColor",
        "brandingInteractiveColor",
        "brandingBackgroundGradientTopColor",
        "brandingBackgroundGradientBottomColor",
        "brandingImageUrl"
    )

    /**
     * Each adapter is shared by every property of its type, so stringAdapter reads both uid and
     * username and booleanAdapter reads all three Boolean properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "uid"
    )

    /**
     * Uses the same String type as stringAdapter and differs only in declared nullability; the
     * null checks for required fields are done in fromJson, not by the adapters.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    private val nullableCustomerAdapter: JsonAdapter<Customer?> = moshi.adapter(
        Customer::class.java,
        emptySet(), "customer"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "isEmailConfirmed"
    )

    /**
     * The List<String> type is built at runtime because a Kotlin class literal cannot carry its
     * type argument.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(), "scope"
    )

    private val nullableServiceOrganizationAdapter: JsonAdapter<ServiceOrganization?> = moshi.adapter(
        ServiceOrganization::class.java,
        emptySet(), "serviceOrganization"
    )

    /**
     * Date parsing is left to whatever adapter this Moshi instance supplies for Date; the three
     * legalAcceptedAt properties share it.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(), "legalAcceptedAt"
    )

    @Volatile
    private var constructorRef: Constructor<Profile>? = null

    /**
     * Identifies this adapter when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Profile)"
    }

    /**
     * Reads one JSON object and skips unknown keys; if a key repeats, the later value overwrites
     * the earlier one. A required property fails at once on an explicit null (unexpectedNull) and
     * fails after the object closes if it is absent (missingProperty).
     */
    override fun fromJson(reader: JsonReader): Profile {
        // A set bit i means constructor parameter i was not seen and should take its default; only
        // bits 13 and 17 to 21 are ever cleared, one for each of the six parameters with defaults.
        var mask0 = -1

        reader.beginObject()

        var uid: String? = null
        var username: String? = null
        var title: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var customer: Customer? = null
        var customerSerial: String? = null
        var customerCountryCode: String? = null
        var isEmailConfirmed: Boolean? = null
        var isTechnician: Boolean? = null
        var scope: List<String>? = null
        var serviceOrganization: ServiceOrganization? = null
        var serviceOrganizationName: String? = null
        // Starts non-null so the direct-constructor branch can cast it; if the key is absent, bit
        // 13 stays set and the defaults constructor ignores this false in favour of Profile's own
        // default.
        var hasGDPROptOut: Boolean? = false
        var legalAcceptedAt: Date? = null
        var legalAcceptedAt4Plus: Date? = null
        var legalAcceptedAtScanner: Date? = null
        var brandingNavigationBarColor: String? = null
        var brandingInteractiveColor: String? = null
        var brandingBackgroundGradientTopColor: String? = null
        var brandingBackgroundGradientBottomColor: String? = null
        var brandingImageUrl: String? = null

        while (reader.hasNext()) {
            // A result of -1 means the name is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed, or the next hasNext or
                    // selectName would land on the unread value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    uid = stringAdapter.fromJson(reader)
                    // A JSON null for a required property is rejected immediately, naming the
                    // property and the reader's path.
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }

                1 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) {
                        throw Util.unexpectedNull("username", "username", reader)
                    }
                }

                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    customer = nullableCustomerAdapter.fromJson(reader)
                }

                6 -> {
                    customerSerial = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    customerCountryCode = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    isEmailConfirmed = booleanAdapter.fromJson(reader)
                    if (isEmailConfirmed == null) {
                        throw Util.unexpectedNull(
                            "isEmailConfirmed",
                            "isEmailConfirmed",
                            reader
                        )
                    }
                }

                9 -> {
                    isTechnician = booleanAdapter.fromJson(reader)
                    if (isTechnician == null) {
                        throw Util.unexpectedNull("isTechnician", "isTechnician", reader)
                    }
                }

                10 -> {
                    scope = listOfStringAdapter.fromJson(reader)
                    if (scope == null) {
                        throw Util.unexpectedNull("scope", "scope", reader)
                    }
                }

                11 -> {
                    serviceOrganization = nullableServiceOrganizationAdapter.fromJson(reader)
                }

                12 -> {
                    serviceOrganizationName = nullableStringAdapter.fromJson(reader)
                }

                13 -> {
                    hasGDPROptOut = booleanAdapter.fromJson(reader)
                    if (hasGDPROptOut == null) {
                        throw Util.unexpectedNull("hasGDPROptOut", "hasGDPROptOut", reader)
                    }
                    // Bit 13 is cleared only after a non-null value has been read, marking
                    // hasGDPROptOut as supplied.
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    legalAcceptedAt = nullableDateAdapter.fromJson(reader)
                }

                15 -> {
                    legalAcceptedAt4Plus = nullableDateAdapter.fromJson(reader)
                }

                16 -> {
                    legalAcceptedAtScanner = nullableDateAdapter.fromJson(reader)
                }

                17 -> {
                    brandingNavigationBarColor = nullableStringAdapter.fromJson(reader)
                    // Unlike hasGDPROptOut, this bit is cleared even when the value is null, so an
                    // explicit null overrides Profile's default while an absent key keeps it;
                    // 0xfffdffff clears bit 17, and the next four masks clear bits 18 to 21.
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    brandingInteractiveColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    brandingBackgroundGradientTopColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    brandingBackgroundGradientBottomColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                21 -> {
                    brandingImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
            }
        }

        // Consumes the closing brace; the Profile is built only after the whole object has been
        // read.
        reader.endObject()
        // -4071425 is -1 with bits 13 and 17 to 21 cleared (0x2000 + 0x3E0000 = 4071424), so this
        // branch runs only when all six defaulted keys were present.
        if (mask0 == -4071425) {
            // All parameters with defaults are set, invoke the constructor directly
            if (uid == null) {
                // These checks run after endObject, so a missing required key is reported only
                // once the whole object has been read.
                throw Util.missingProperty("uid", "uid", reader)
            }
            if (username == null) {
                throw Util.missingProperty("username", "username", reader)
            }
            if (isEmailConfirmed == null) {
                throw Util.missingProperty("isEmailConfirmed", "isEmailConfirmed", reader)
            }
            if (isTechnician == null) {
                throw Util.missingProperty("isTechnician", "isTechnician", reader)
            }
            if (scope == null) {
                throw Util.missingProperty("scope", "scope", reader)
            }
            return Profile(
                uid = uid,
                username = username,
                title = title,
                firstName = firstName,
                lastName = lastName,
                customer = customer,
                customerSerial = customerSerial,
                customerCountryCode = customerCountryCode,
                isEmailConfirmed = isEmailConfirmed,
                isTechnician = isTechnician,
                scope = scope,
                serviceOrganization = serviceOrganization,
                serviceOrganizationName = serviceOrganizationName,
                hasGDPROptOut = hasGDPROptOut as Boolean,
                legalAcceptedAt = legalAcceptedAt,
                legalAcceptedAt4Plus = legalAcceptedAt4Plus,
                legalAcceptedAtScanner = legalAcceptedAtScanner,
                brandingNavigationBarColor = brandingNavigationBarColor,
                brandingInteractiveColor = brandingInteractiveColor,
                brandingBackgroundGradientTopColor = brandingBackgroundGradientTopColor,
                brandingBackgroundGradientBottomColor = brandingBackgroundGradientBottomColor,
                brandingImageUrl = brandingImageUrl
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Profile> = this.constructorRef ?:
                Profile::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Customer::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                ServiceOrganization::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Date::class.java,
                Date::class.java,
                Date::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments follow Profile's parameter order and must match the type list in the
            // lookup above, where List is given raw because of erasure; then come the mask and
            // null for the marker parameter. Example: if only brandingImageUrl is absent, bit 21
            // stays set and mask0 is -4071425 + 0x200000 = -1974273, so the constructor uses
            // Profile's default for that one parameter and takes every other value as passed.
            return localConstructor.newInstance(
                uid ?: throw Util.missingProperty("uid", "uid", reader),
                username ?: throw Util.missingProperty("username", "username", reader),
                title,
                firstName,
                lastName,
                customer,
                customerSerial,
                customerCountryCode,
                isEmailConfirmed ?: throw Util.missingProperty(
                    "isEmailConfirmed", "isEmailConfirmed", reader
                ),
                isTechnician ?: throw Util.missingProperty("isTechnician", "isTechnician", reader),
                scope ?: throw Util.missingProperty("scope", "scope", reader),
                serviceOrganization,
                serviceOrganizationName,
                hasGDPROptOut,
                legalAcceptedAt,
                legalAcceptedAt4Plus,
                legalAcceptedAtScanner,
                brandingNavigationBarColor,
                brandingInteractiveColor,
                brandingBackgroundGradientTopColor,
                brandingBackgroundGradientBottomColor,
                brandingImageUrl,
                mask0,
                null
            )
        }
    }

    /**
     * Passes every property, null or not, to its matching adapter; the key names repeat those in
     * options, so output read back by fromJson maps onto the same fields.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Profile?
    ) {
        // A null Profile is refused here; the message points callers to nullSafe() for writing
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("customer")
        nullableCustomerAdapter.toJson(writer, value_.customer)
        writer.name("customerSerial")
        nullableStringAdapter.toJson(writer, value_.customerSerial)
        writer.name("customerCountryCode")
        nullableStringAdapter.toJson(writer, value_.customerCountryCode)
        writer.name("isEmailConfirmed")
        booleanAdapter.toJson(writer, value_.isEmailConfirmed)
        writer.name("isTechnician")
        booleanAdapter.toJson(writer, value_.isTechnician)
        writer.name("scope")
        listOfStringAdapter.toJson(writer, value_.scope)
        writer.name("serviceOrganization")
        nullableServiceOrganizationAdapter.toJson(writer, value_.serviceOrganization)
        writer.name("serviceOrganizationName")
        nullableStringAdapter.toJson(writer, value_.serviceOrganizationName)
        writer.name("hasGDPROptOut")
        booleanAdapter.toJson(writer, value_.hasGDPROptOut)
        writer.name("legalAcceptedAt")
        nullableDateAdapter.toJson(writer, value_.legalAcceptedAt)
        writer.name("legalAcceptedAt4Plus")
        nullableDateAdapter.toJson(writer, value_.legalAcceptedAt4Plus)
        writer.name("legalAcceptedAtScanner")
        nullableDateAdapter.toJson(writer, value_.legalAcceptedAtScanner)
        writer.name("brandingNavigationBarColor")
        nullableStringAdapter.toJson(writer, value_.brandingNavigationBarColor)
        writer.name("brandingInteractiveColor")
        nullableStringAdapter.toJson(writer, value_.brandingInteractiveColor)
        writer.name("brandingBackgroundGradientTopColor")
        nullableStringAdapter.toJson(writer, value_.brandingBackgroundGradientTopColor)
        writer.name("brandingBackgroundGradientBottomColor")
        nullableStringAdapter.toJson(writer, value_.brandingBackgroundGradientBottomColor)
        writer.name("brandingImageUrl")
        nullableStringAdapter.toJson(writer, value_.brandingImageUrl)
        writer.endObject()
    }
}
