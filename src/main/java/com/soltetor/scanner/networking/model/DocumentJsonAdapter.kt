/*
 * Converts Document objects to and from JSON with Moshi, and both fields are required. fromJson
 * matches each key against options and skips unknown keys. It passes the localizations array to a
 * List<DocumentLocalization> adapter taken from the same Moshi instance, so each element is read
 * by that type's adapter. toJson writes documentType and then localizations.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DocumentJsonAdapter(moshi: Moshi) : JsonAdapter<Document>() {
    /**
     * Index order matches the when branches: 0 documentType, 1 localizations.
     */
    private val options = JsonReader.Options.of("documentType", "localizations")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "documentType")
    /**
     * Types.newParameterizedType builds the List<DocumentLocalization> type at run time, because
     * List::class.java alone carries no element type.
     */
    private val listOfDocumentLocalizationAdapter = moshi.adapter<List<DocumentLocalization>>(
        Types.newParameterizedType(List::class.java, DocumentLocalization::class.java),
        emptySet(),
        "localizations"
    )

    /**
     * Capacity 30 covers the 21-character prefix, the 8-character name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Document").append(')')
    }

    override fun fromJson(reader: JsonReader): Document {
        reader.beginObject()
        var documentType: String? = null
        var localizations: List<DocumentLocalization>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws unexpectedNull. A key that never appears leaves the
                // variable null, and the build step below then reports it as missingProperty.
                0 -> documentType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("documentType", "documentType", reader)
                1 -> localizations = listOfDocumentLocalizationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("localizations", "localizations", reader)
            }
        }
        reader.endObject()
        return Document(
            documentType = documentType ?: throw Util.missingProperty(
                "documentType",
                "documentType",
                reader
            ),
            localizations = localizations ?: throw Util.missingProperty(
                "localizations",
                "localizations",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: Document?) {
        // Null input throws instead of being written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documentType")
        stringAdapter.toJson(writer, value_.documentType)
        writer.name("localizations")
        listOfDocumentLocalizationAdapter.toJson(writer, value_.localizations)
        writer.endObject()
    }
}
