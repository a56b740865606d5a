/*
 * Converts between JSON objects and Product values with Moshi. fromJson walks the object's keys
 * once. It matches each key against a fixed name table, decodes the value with one of four
 * delegate adapters, and builds the Product after the closing brace. toJson writes all nine
 * properties in a fixed order. Each name's position in the table must equal its branch index in
 * fromJson, because selectName returns that position. Required values fail in two ways: an
 * explicit JSON null fails while reading, and an absent key fails only when the Product is built.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * Order matters here: "uid" is index 0 and "scanOnly" is index 8. A new name must be appended
     * together with a matching branch, or existing branches would decode the wrong keys.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "uid",
            "productReferenceNumber",
            "itemNumber",
            "searchTags",
            "description",
            "secondaryDescription",
            "imageUrl",
            "documents",
            "scanOnly"
        )
    /**
     * One adapter serves all four required string properties; the "uid" argument only names the
     * property in lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")
    private val listOfDocumentAdapter = moshi.adapter<List<Document>>(
        Types.newParameterizedType(List::class.java, Document::class.java),
        emptySet(),
        "documents"
    )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "scanOnly")

    override fun toString() = "GeneratedJsonAdapter(${Product::class.simpleName})"

    override fun fromJson(reader: JsonReader): Product {
        // Each local stays null until its key is seen, so after the loop null means the key was
        // absent, or for the three optional strings that it held JSON null; a repeated key keeps
        // its last value.
        var uid: String? = null
        var productReferenceNumber: String? = null
        var itemNumber: String? = null
        var searchTags: String? = null
        var description: String? = null
        var secondaryDescription: String? = null
        var imageUrl: String? = null
        var documents: List<Document>? = null
        var scanOnly: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"uid":null} throws here via unexpectedNull, whereas an object with no
                // "uid" key reaches the missingProperty check after endObject.
                0 ->
                    uid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uid", "uid", reader)
                1 ->
                    productReferenceNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "productReferenceNumber",
                            "productReferenceNumber",
                            reader
                        )
                2 ->
                    itemNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("itemNumber", "itemNumber", reader)
                3 ->
                    searchTags = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("searchTags", "searchTags", reader)
                // Optional strings accept null, so a missing or null description both yield a
                // Product whose description is null.
                4 ->
                    description = nullableStringAdapter.fromJson(reader)
                5 ->
                    secondaryDescription = nullableStringAdapter.fromJson(reader)
                6 ->
                    imageUrl = nullableStringAdapter.fromJson(reader)
                7 ->
                    documents = listOfDocumentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("documents", "documents", reader)
                // A JSON null for scanOnly is rejected with an exception rather than defaulting to
                // false.
                8 ->
                    scanOnly = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scanOnly", "scanOnly", reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so it must be skipped before
                    // its value; an unknown key such as "price" is ignored along with any nested
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction runs only after endObject, so a missing required property is reported once
        // the whole object has been read.
        return Product(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            productReferenceNumber = productReferenceNumber
                ?: throw Util.missingProperty(
                    "productReferenceNumber",
                    "productReferenceNumber",
                    reader
                ),
            itemNumber = itemNumber ?: throw Util.missingProperty("itemNumber", "itemNumber", reader),
            searchTags = searchTags
                ?: throw Util.missingProperty("searchTags", "searchTags", reader),
            description = description,
            secondaryDescription = secondaryDescription,
            imageUrl = imageUrl,
            documents = documents
                ?: throw Util.missingProperty("documents", "documents", reader),
            scanOnly = scanOnly
                ?: throw Util.missingProperty("scanOnly", "scanOnly", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Product?) {
        // A null Product is refused rather than written as JSON null; callers that need null
        // output wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("productReferenceNumber")
        stringAdapter.toJson(writer, value_.productReferenceNumber)
        writer.name("itemNumber")
        stringAdapter.toJson(writer, value_.itemNumber)
        writer.name("searchTags")
        stringAdapter.toJson(writer, value_.searchTags)
        // Whether a null description still produces a "description" key depends on the writer's
        // serializeNulls setting.
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("secondaryDescription")
        nullableStringAdapter.toJson(writer, value_.secondaryDescription)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("documents")
        listOfDocumentAdapter.toJson(writer, value_.documents)
        writer.name("scanOnly")
        booleanAdapter.toJson(writer, value_.scanOnly)
        writer.endObject()
    }
}
