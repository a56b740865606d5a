@file:JvmName("ApiAuthServiceKt")

package com.soltetor.auth.login

private const val API_VERSION = 1
/**
 * Both prefixes follow API_VERSION. For example, 1 gives "api/v1" and "app/v1".
 */
private const val PREFIX_API = "api/v${API_VERSION}"
private const val PREFIX_APP = "app/v${API_VERSION}"
