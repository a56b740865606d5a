/*
 * Converts between JSON objects and ProductOrder values with Moshi, using the same read-then-build
 * pattern as the Product adapter. Keys are matched against a two-name table, unknown keys are
 * skipped, and both properties are required.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductOrderJsonAdapter(moshi: Moshi) : JsonAdapter<ProductOrder>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "uid",
            "quantity"
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "quantity")

    override fun toString() = "GeneratedJsonAdapter(${ProductOrder::class.simpleName})"

    /**
     * Example: {"uid":"A1","quantity":3,"note":"x"} gives ProductOrder("A1", 3) with "note"
     * skipped, while {"uid":"A1"} fails at build time because quantity is missing.
     */
    override fun fromJson(reader: JsonReader): ProductOrder {
        var uid: String? = null
        var quantity: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    uid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uid", "uid", reader)
                // No range check is made here, so zero or negative quantities pass through; a JSON
                // null fails immediately.
                1 ->
                    quantity = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductOrder(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    /**
     * Both properties are always written, since neither can be null.
     */
    override fun toJson(writer: JsonWriter, value_: ProductOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}
