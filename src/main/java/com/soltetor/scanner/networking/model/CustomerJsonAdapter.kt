/*
 * Converts Customer objects to and from JSON objects holding four string fields, for use with
 * Moshi. fromJson reads keys in any order, skips unknown ones and uses mask0 to record which of
 * the two optional fields appeared. It then builds the Customer either through the plain
 * constructor or through a defaults constructor found by reflection and cached in constructorRef.
 * toJson writes all four fields in a fixed order.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerJsonAdapter(moshi: Moshi) : JsonAdapter<Customer>() {

    /**
     * The positions here are the indices that selectName returns, so the when branches must keep
     * the same order: 0 uid, 1 serial, 2 countryCode, 3 serviceOrganizationUid.
     */
    private val options = JsonReader.Options.of("uid", "serial", "countryCode", "serviceOrganizationUid")

    /**
     * Reads uid and serviceOrganizationUid, keeping a JSON null as null; the required fields use
     * stringAdapter and treat a null as an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uid")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "serial")
    /**
     * Filled on the first call that needs it. Volatile makes a stored constructor visible to other
     * threads, and concurrent first calls can at worst each store an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<Customer>? = null

    /**
     * Capacity 30 is the exact length of the text: 21 for the prefix, 8 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Customer").append(')')
    }

    override fun fromJson(reader: JsonReader): Customer {
        reader.beginObject()
        var uid: String? = null
        var serial: String? = null
        var countryCode: String? = null
        var serviceOrganizationUid: String? = null
        var mask0 = -1 // mask0 marks whether the default-value constructor is needed
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uid = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x1.inv())
                }
                1 -> {
                    // A JSON null fails here with unexpectedNull, while a key that never appears
                    // fails after endObject with missingProperty.
                    serial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serial",
                        "serial",
                        reader
                    )
                }
                2 -> {
                    countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "countryCode",
                        "countryCode",
                        reader
                    )
                }
                3 -> {
                    serviceOrganizationUid = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x8.inv())
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 3 cleared is -10, so this branch runs only when both uid and
        // serviceOrganizationUid were present.
        if (mask0 == -10) {
            return Customer(
                uid = uid,
                serial = serial ?: throw Util.missingProperty("serial", "serial", reader),
                countryCode = countryCode ?: throw Util.missingProperty(
                    "countryCode",
                    "countryCode",
                    reader
                ),
                serviceOrganizationUid = serviceOrganizationUid
            )
        }
        // With optional fields missing, the synthetic constructor that fills in defaults is called by reflection
        val constructor = constructorRef ?: Customer::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // mask0 and null fill the Int parameter and the marker parameter of the constructor found
        // above. For example, if only uid is missing, mask0 stays at -9 with bit 0 still set.
        return constructor.newInstance(
            uid,
            serial ?: throw Util.missingProperty("serial", "serial", reader),
            countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
            serviceOrganizationUid,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Customer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value_.uid)
        writer.name("serial")
        stringAdapter.toJson(writer, value_.serial)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("serviceOrganizationUid")
        nullableStringAdapter.toJson(writer, value_.serviceOrganizationUid)
        writer.endObject()
    }
}
