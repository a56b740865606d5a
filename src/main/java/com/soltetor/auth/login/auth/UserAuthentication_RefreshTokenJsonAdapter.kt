/*
 * Converts UserAuthentication.RefreshToken to and from a JSON object with the keys refreshToken,
 * grantType and scope, all handled as non-null strings by one shared String adapter. fromJson
 * gathers the values into locals and a bit mask. When grantType and scope were both read, it calls
 * the plain constructor. Otherwise it calls a cached reflective constructor that lets the class
 * apply its own defaults.
 */
package com.soltetor.auth.login.auth

import com.soltetor.auth.login.auth.UserAuthentication.RefreshToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserAuthentication_RefreshTokenJsonAdapter(moshi: Moshi) :
        JsonAdapter<RefreshToken>() {
    /**
     * selectName returns a key's position in this list, so the order here must match branches 0, 1
     * and 2 in fromJson; unlisted keys return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refreshToken", "grantType",
            "scope")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "refreshToken")

    @Volatile
    private var constructorRef: Constructor<RefreshToken>? = null

    /**
     * 53 is the exact length: 21 characters of prefix, 31 of class name and 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("UserAuthentication.RefreshToken").append(')') }

    public override fun fromJson(reader: JsonReader): RefreshToken {
        var refreshToken: String? = null
        var grantType: String? = null
        var scope: String? = null
        // All bits start set; reading grantType clears bit 1 and reading scope clears bit 2, and a
        // bit still set means use the constructor default. refreshToken has no bit because it has
        // no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // refreshToken
                    refreshToken = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("refreshToken", "refreshToken", reader)
                }
                1 -> {
                    // grantType
                    grantType = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("grantType", "grantType", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    // scope
                    scope = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("scope", "scope", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared (2 + 4 taken from 0xf), so both keys were
        // read, and the String casts below hold because a bit is only cleared after a non-null
        // read.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RefreshToken(
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                        "refreshToken", reader),
                grantType = grantType as String,
                scope = scope as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RefreshToken> = this.constructorRef ?:
                    RefreshToken::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: input with only refreshToken and scope leaves mask0 at 0xfffffffb, so
            // grantType goes in as null with bit 1 set and the constructor substitutes its
            // default; the final null fills the marker parameter.
            return localConstructor.newInstance(
                refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
                    grantType, scope, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RefreshToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        this.stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("grantType")
        this.stringAdapter.toJson(writer, value_.grantType)
        writer.name("scope")
        this.stringAdapter.toJson(writer, value_.scope)
        writer.endObject()
    }
}
