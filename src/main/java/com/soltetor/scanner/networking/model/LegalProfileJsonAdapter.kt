/*
 * Converts LegalProfile to and from a JSON object holding the hasGDPROptOut boolean and the
 * legalAcceptedAt date. Each key is decoded through a delegate adapter that Moshi supplies at
 * construction. Unknown keys are skipped, and a null or missing value for either key throws.
 * Writing rejects a null profile and emits both keys in declaration order.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class LegalProfileJsonAdapter(moshi: Moshi) : JsonAdapter<LegalProfile>() {

    /**
     * Index 0 maps to hasGDPROptOut and index 1 to legalAcceptedAt in the when below, so
     * reordering the names requires reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "hasGDPROptOut", "legalAcceptedAt"
    )
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasGDPROptOut")
    private val dateAdapter: JsonAdapter<Date> =
            moshi.adapter(Date::class.java, emptySet(), "legalAcceptedAt")

    override fun toString(): String {
        // 34 matches the result length: 21 for the prefix, 12 for LegalProfile and 1 for the
        // parenthesis.
        val builder = StringBuilder(34)
        builder.append("GeneratedJsonAdapter(").append("LegalProfile").append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): LegalProfile {
        reader.beginObject()

        // Nullable locals let the code tell an absent key, which is still null after the loop,
        // apart from a real false value.
        var hasGDPROptOut: Boolean? = null
        var legalAcceptedAt: Date? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hasGDPROptOut = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "hasGDPROptOut", "hasGDPROptOut", reader
                    )
                1 -> legalAcceptedAt = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "legalAcceptedAt", "legalAcceptedAt", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"hasGDPROptOut": true} ends the loop with legalAcceptedAt still null, so
        // missingProperty throws here.
        return LegalProfile(
                hasGDPROptOut = hasGDPROptOut ?: throw Util.missingProperty(
                        "hasGDPROptOut", "hasGDPROptOut", reader
                ),
                legalAcceptedAt = legalAcceptedAt ?: throw Util.missingProperty(
                        "legalAcceptedAt", "legalAcceptedAt", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: LegalProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("hasGDPROptOut")
        booleanAdapter.toJson(writer, value_.hasGDPROptOut)
        writer.name("legalAcceptedAt")
        dateAdapter.toJson(writer, value_.legalAcceptedAt)
        writer.endObject()
    }
}
