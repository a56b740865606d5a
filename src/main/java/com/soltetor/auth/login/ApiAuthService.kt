/*
 * Declares Retrofit endpoints for token login and registration, each sent with an App header set
 * to Scanner. login and register return a Single.
 */
package com.soltetor.auth.login

import com.soltetor.auth.login.auth.AuthToken
import com.soltetor.auth.login.auth.UserAuthentication
import com.soltetor.auth.login.models.RegisterRequest

import io.reactivex.Single

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

private const val API_VERSION = 1
private const val PREFIX_API = "api/v${API_VERSION}"
private const val PREFIX_APP = "app/v${API_VERSION}"

interface ApiAuthService {
    @Headers("App: Scanner")
    @POST("api/v1/auth/token")
    fun login(@Body authentication: UserAuthentication): Single<AuthToken>

    /**
     * This is the same request as login, but returned as a Call for callers that need a blocking
     * result.
     */
    @Headers("App: Scanner")
    @POST("api/v1/auth/token")
    fun loginSync(@Body authentication: UserAuthentication): Call<AuthToken>

    @Headers("App: Scanner")
    @POST("api/v1/auth/register")
    fun register(@Body registerRequest: RegisterRequest): Single<AuthToken>
}
