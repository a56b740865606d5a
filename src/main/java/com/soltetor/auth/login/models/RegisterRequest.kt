/*
 * Carries the registration fields that RegisterRequestJsonAdapter maps to JSON; only
 * serviceOrganizationUid has a default, null, and it is the only mutable property.
 */
package com.soltetor.auth.login.models

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true,
)
public data class RegisterRequest(
    public val username: String,
    public val password: String,
    public val title: String,
    public val firstName: String?,
    public val lastName: String?,
    public val customerSerial: String,
    public val countryCode: String,
    public val timeZone: String,
    public var serviceOrganizationUid: String? = null,
)
