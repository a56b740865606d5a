package com.soltetor.auth.login.auth

import com.squareup.moshi.JsonClass

/**
 * User-authentication, in order to receive an [AuthToken]
 */
sealed class UserAuthentication {

    /**
     * The user logs in with username and password
     */
    @JsonClass(generateAdapter = true)
    data class Password(val username: String, val password: String, val grantType: String = "password", val scope: String = "user") : UserAuthentication()

    /**
     * The user logs in with a [refreshToken]
     */
    @JsonClass(generateAdapter = true)
    data class RefreshToken(val refreshToken: String, val grantType: String = "refreshToken", val scope: String = "user") : UserAuthentication()
}
