/*
 * Converts Essence objects to and from a JSON object with the keys productUid, lastPurchasedAt and
 * lastPurchasedQuantity. The constructor gets one delegate adapter per field type from the given
 * Moshi instance. Both reading and writing pass each field value through its delegate. Reading
 * accepts the keys in any order, skips unknown keys and throws when a required key is null or
 * absent. Writing emits the three keys in a fixed order.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class EssenceJsonAdapter(moshi: Moshi) : JsonAdapter<Essence>() {

    /**
     * The order of these names fixes the indexes that selectName returns in fromJson, so 0, 1 and
     * 2 must stay in step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "productUid", "lastPurchasedAt", "lastPurchasedQuantity"
    )
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "productUid")
    private val dateAdapter: JsonAdapter<Date> =
            moshi.adapter(Date::class.java, emptySet(), "lastPurchasedAt")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "lastPurchasedQuantity")

    override fun toString(): String {
        // The capacity of 29 is the exact output length: 21 characters for the prefix, 7 for
        // Essence and 1 for the closing parenthesis.
        val builder = StringBuilder(29)
        builder.append("GeneratedJsonAdapter(").append("Essence").append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): Essence {
        reader.beginObject()

        var productUid: String? = null
        var lastPurchasedAt: Date? = null
        var lastPurchasedQuantity: Int? = null

        // Keys may arrive in any order. A repeated key overwrites the earlier value, and a null
        // result from a delegate stops parsing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productUid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productUid", "productUid", reader)
                1 -> lastPurchasedAt = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastPurchasedAt", "lastPurchasedAt", reader)
                2 -> lastPurchasedQuantity = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "lastPurchasedQuantity", "lastPurchasedQuantity", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the reader would still be on it when
                    // the loop asks for the next name.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A field that is still null here never appeared in the object, so missingProperty throws
        // instead of building a partial Essence.
        return Essence(
                productUid = productUid ?: throw Util.missingProperty(
                        "productUid", "productUid", reader
                ),
                lastPurchasedAt = lastPurchasedAt ?: throw Util.missingProperty(
                        "lastPurchasedAt", "lastPurchasedAt", reader
                ),
                lastPurchasedQuantity = lastPurchasedQuantity ?: throw Util.missingProperty(
                        "lastPurchasedQuantity", "lastPurchasedQuantity", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: Essence?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("productUid")
        stringAdapter.toJson(writer, value_.productUid)
        writer.name("lastPurchasedAt")
        dateAdapter.toJson(writer, value_.lastPurchasedAt)
        writer.name("lastPurchasedQuantity")
        intAdapter.toJson(writer, value_.lastPurchasedQuantity)
        writer.endObject()
    }
}
