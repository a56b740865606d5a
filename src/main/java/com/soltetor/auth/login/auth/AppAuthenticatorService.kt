/*
 * Runs an account authenticator as a bound Android service: onCreate injects dependencies via
 * Dagger and wraps the injected AppAuthService in an AppOAuthAuthenticator, whose binder onBind
 * returns. AppAuthService trades a refresh token for a new token pair through the login API.
 */
package com.soltetor.auth.login.auth

import android.accounts.AbstractAccountAuthenticator
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.elvoria.auth.AuthCallback
import com.elvoria.auth.TokenPair
import com.soltetor.auth.login.ApiAuthService
import dagger.android.AndroidInjection
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

class AppAuthenticatorService : Service() {

    @Inject lateinit var authService: AppAuthService

    private lateinit var authenticator: AbstractAccountAuthenticator

    override fun onCreate() {
        // Must run before the authenticator is built, because building it reads the lateinit
        // authService.
        AndroidInjection.inject(this)

        Log.v(TAG, "AuthenticatorService created")
        authenticator = AppOAuthAuthenticator(this, authService)
    }

    override fun onBind(intent: Intent): IBinder {
        Log.v(TAG, "onBind $intent")
        return authenticator.iBinder
    }

    class AppAuthService @Inject constructor(private val apiService: ApiAuthService) : AuthCallback {
        /**
         * Blocks the calling thread until the call returns. A non-2xx response throws
         * HttpException, and a successful response without a body throws NullPointerException.
         */
        @Throws(IOException::class)
        override fun authenticate(refreshToken: String) = apiService
            .loginSync(UserAuthentication.RefreshToken(refreshToken))
            .execute()
            .run {
                if (!isSuccessful) throw HttpException(this)
                body()!!
            }
            .run { TokenPair(accessToken, this.refreshToken) }

        override fun getLoginIntent() = null
    }

    companion object {
        private const val TAG = "AppAuthenticatorService"
    }
}
