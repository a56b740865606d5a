package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi uses AuthProfileJsonAdapter for this class; every property but emailConfirmedAt (null
 * until the e-mail address is confirmed) must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class AuthProfile(
    val uid: String,
    val emailConfirmedAt: Date?,
    val username: String,
    val scope: Set<String>
) {
    val isEmailConfirmed: Boolean
        get() = emailConfirmedAt != null
}
