/*
 * Converts DocumentLocalization objects to and from JSON with Moshi, and all three string fields
 * are required. A single string adapter handles every field. fromJson reads keys in any order,
 * skips unknown names and throws if a field is null or absent. toJson writes languageCode, url and
 * description in that order.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentLocalizationJsonAdapter(moshi: Moshi) : JsonAdapter<DocumentLocalization>() {
    /**
     * selectName returns 0 for languageCode, 1 for url and 2 for description, which matches the
     * when branches.
     */
    private val options = JsonReader.Options.of("languageCode", "url", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "languageCode")

    /**
     * Capacity 42 is 21 prefix characters, plus 20 for the class name, plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DocumentLocalization").append(')')
    }

    override fun fromJson(reader: JsonReader): DocumentLocalization {
        reader.beginObject()
        var languageCode: String? = null
        var url: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws unexpectedNull at once, and a missing key is caught after
                // endObject as missingProperty. A repeated key overwrites the value read before
                // it.
                0 -> languageCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("languageCode", "languageCode", reader)
                1 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                2 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
            }
        }
        reader.endObject()
        return DocumentLocalization(
            languageCode = languageCode ?: throw Util.missingProperty(
                "languageCode",
                "languageCode",
                reader
            ),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            description = description ?: throw Util.missingProperty(
                "description",
                "description",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: DocumentLocalization?) {
        // Null input throws rather than being written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("languageCode")
        stringAdapter.toJson(writer, value_.languageCode)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
