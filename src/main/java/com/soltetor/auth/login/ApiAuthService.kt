package com.soltetor.auth.login

import com.soltetor.auth.login.auth.AuthToken
import com.soltetor.auth.login.auth.UserAuthentication
import com.soltetor.auth.login.models.RegisterRequest

import io.reactivex.Single

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiAuthService {
    /**
     * Every call sends the "App: Scanner" header. login and loginSync use the same endpoint, but
     * loginSync returns a Call that can be executed blocking.
     */
    @Headers("App: Scanner")
    @POST("api/v1/auth/token")
    fun login(@Body authentication: UserAuthentication): Single<AuthToken>

    @Headers("App: Scanner")
    @POST("api/v1/auth/token")
    fun loginSync(@Body authentication: UserAuthentication): Call<AuthToken>

    @Headers("App: Scanner")
    @POST("api/v1/auth/register")
    fun register(@Body registerRequest: RegisterRequest): Single<AuthToken>
}
