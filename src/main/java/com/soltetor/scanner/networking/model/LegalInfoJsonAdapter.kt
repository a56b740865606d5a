/*
 * Reads and writes LegalInfo as a JSON object with a single optional force date. Parsing skips
 * unknown keys, and a missing or null force leaves the value null instead of failing. Writing
 * rejects a null LegalInfo and always emits the force key.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class LegalInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LegalInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "force"
    )
    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "force")

    override fun toString(): String {
        // 31 is the exact result length: 21 prefix characters, 9 for LegalInfo and 1 closing
        // parenthesis.
        val builder = StringBuilder(31)
        builder.append("GeneratedJsonAdapter(").append("LegalInfo").append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): LegalInfo {
        reader.beginObject()

        var force: Date? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the required-field adapters, this adapter keeps a null result. An absent
                // key also leaves force null, so an empty object yields LegalInfo(force = null).
                0 -> force = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return LegalInfo(
                force = force
        )
    }

    override fun toJson(writer: JsonWriter, value_: LegalInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("force")
        nullableDateAdapter.toJson(writer, value_.force)
        writer.endObject()
    }
}
