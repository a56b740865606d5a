/*
 * Moshi adapter factory for values carrying the EmptyStringToNull qualifier. Reading goes through
 * the next adapter unchanged, while writing turns empty or whitespace-only strings into JSON null.
 * For unannotated types it returns null so Moshi moves on to other factories.
 */
package com.soltetor.scanner.misc.classes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

// This adapter writes blank strings as nulls.
class EmptyStringToNullFactory : JsonAdapter.Factory {
    @Retention(AnnotationRetention.RUNTIME)
    @JsonQualifier
    annotation class EmptyStringToNull

    override fun create(
            type: Type,
            annotations: MutableSet<out Annotation>?,
            moshi: Moshi
    ): JsonAdapter<*>? {
        annotations ?: return null
        for (annotation in annotations)
            if (annotation is EmptyStringToNull) {
                // The qualifier is stripped before asking Moshi for the next adapter, so Moshi
                // does not hand back this factory's adapter again and loop.
                val delegateAnnotations = Types.nextAnnotations(annotations, EmptyStringToNull::class.java)!!

                val adapter = moshi.nextAdapter<Any?>(
                        this, type, delegateAnnotations
                )

                return object : JsonAdapter<Any>() {
                    override fun fromJson(reader: JsonReader): Any? {
                        return adapter.fromJson(reader)
                    }

                    override fun toJson(
                            writer: JsonWriter,
                            value: Any?
                    ) {
                        // Only serialization is altered, so an empty string read from JSON still
                        // comes back as an empty string.
                        if (value is String && value.isBlank()) {
                            writer.nullValue()
                        } else {
                            adapter.toJson(writer, value)
                        }
                    }
                }
            }
        return null
    }
}
