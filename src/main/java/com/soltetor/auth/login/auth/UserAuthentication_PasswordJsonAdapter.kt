/*
 * Converts UserAuthentication.Password to and from JSON. fromJson requires username and password
 * and records in mask0 whether the defaulted grantType and scope were supplied. When both are
 * supplied it calls the primary constructor. Otherwise it calls Kotlin's synthetic
 * default-argument constructor, looked up by reflection once and cached in constructorRef, so
 * absent fields take their declared defaults. toJson always writes all four fields.
 */
package com.soltetor.auth.login.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] that will convert [UserAuthentication.Password] to and from json
 */
class UserAuthentication_PasswordJsonAdapter(moshi: Moshi) : JsonAdapter<UserAuthentication.Password>() {

    /**
     * Indices 0 to 3 follow this order and must match the branches in fromJson. Unknown names
     * yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "grantType", "scope")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")
    /**
     * Volatile so that a constructor cached by one thread is seen by others. Concurrent first
     * calls may each do the lookup and store the result.
     */
    @Volatile
    private var constructorRef: Constructor<UserAuthentication.Password>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"UserAuthentication.Password"})"

    override fun fromJson(reader: JsonReader): UserAuthentication.Password {
        var username: String? = null
        var password: String? = null
        var grantType: String? = null
        var scope: String? = null

        // All bits start set. A set bit n tells the synthetic constructor to use the default for
        // parameter n, so reading grantType clears bit 2 and reading scope clears bit 3.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    username = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("username", "username", reader)
                }
                1 -> {
                    password = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("password", "password", reader)
                }
                2 -> {
                    // unset default argument switch mask
                    grantType = stringAdapter.fromJson(reader)

                    if (grantType == null) {
                        throw Util.unexpectedNull("grantType", "grantType", reader)
                    } else {
                        // Clearing bit 2 turns -1 into -5.
                        mask0 = mask0 and (1 shl 2).inv()
                    }
                }
                3 -> {
                    scope = stringAdapter.fromJson(reader)
                    if (scope == null) {
                        throw Util.unexpectedNull("scope", "scope", reader)
                    } else {
                        // Clearing bit 3 as well gives -13, the value tested after the loop.
                        mask0 = mask0 and (1 shl 3).inv()
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -13 means both defaulted properties (grantType and scope) were present
        if (mask0 == -13) {
            // The casts hold because a cleared bit means the value was read and checked to be
            // non-null.
            return UserAuthentication.Password(
                    username ?: throw Util.missingProperty("username", "username", reader),
                    password ?: throw Util.missingProperty("password", "password", reader),
                    grantType as String,
                    scope as String)
        } else {
            // called for unset default params

            // delay the reflection-lookup
            val localConstructorRef = constructorRef
                    ?: UserAuthentication.Password::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }

            // The lookup matches four String parameters, the int mask and
            // DefaultConstructorMarker, and the trailing null fills the marker. For example, input
            // without scope leaves mask0 at -5, so bit 3 is still set. The constructor then
            // substitutes "user" for the null scope, while grantType keeps the value that was
            // read.
            return localConstructorRef.newInstance(
                    username ?: throw Util.missingProperty("username", "username", reader),
                    password ?: throw Util.missingProperty("password", "password", reader),
                    grantType,
                    scope,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserAuthentication.Password?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("grantType")
        stringAdapter.toJson(writer, value_.grantType)
        writer.name("scope")
        stringAdapter.toJson(writer, value_.scope)
        writer.endObject()
    }
}
