package com.soltetor.auth.login.auth

import com.squareup.moshi.JsonClass

/**
 * The tokens the auth server answers a login, refresh or registration with.
 */
@JsonClass(generateAdapter = true)
data class AuthToken(val accessToken: String, val refreshToken: String)
