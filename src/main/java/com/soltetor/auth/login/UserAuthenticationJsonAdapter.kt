/*
 * Writes a UserAuthentication to JSON by choosing the Moshi adapter for its concrete subtype,
 * Password or RefreshToken, so that subtype's own fields are written. A null value is written as
 * JSON null, and a null writer writes nothing.
 */
package com.soltetor.auth.login

import com.soltetor.auth.login.auth.UserAuthentication
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserAuthenticationJsonAdapter(val moshi: Moshi) : JsonAdapter<UserAuthentication>() {
    override fun fromJson(reader: JsonReader): UserAuthentication? {
        // Reading is not supported, so this adapter only serializes.
        throw UnsupportedOperationException()
    }

    override fun toJson(writer: JsonWriter?, value: UserAuthentication?) {
        writer ?: return

        if (value == null) {
            writer.nullValue()
            return
        }

        when (value) {
            is UserAuthentication.Password -> moshi.adapter(UserAuthentication.Password::class.java).toJson(writer, value)
            is UserAuthentication.RefreshToken -> moshi.adapter(UserAuthentication.RefreshToken::class.java).toJson(writer, value)
        }
    }
}
