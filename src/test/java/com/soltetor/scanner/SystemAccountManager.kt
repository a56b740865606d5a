/*
 * Shadows AccountManager so that a blocking token request without a stored token falls through to
 * the app's own authenticator service. The service is set up in-process, and a token it answers
 * with is stored for later calls. authenticate builds a response stub that records either a result
 * bundle or an error, binds the service on the main thread and calls getAuthToken. It then
 * rethrows the recorded error or returns the token.
 */
package com.soltetor.scanner

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.soltetor.auth.login.auth.AppAuthenticatorService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAccountManager
import java.io.IOException
import java.util.concurrent.FutureTask

/**
 * The system's part of AccountManager.blockingGetAuthToken that Robolectric leaves out: without a stored token it binds the
 * app's authenticator service (ACTION_AUTHENTICATOR_INTENT), asks its authenticator for a token and stores the answer.
 */
@Implements(AccountManager::class)
class SystemAccountManager : ShadowAccountManager() {

    /**
     * A token already stored is returned as is. Otherwise a non-null answer is saved with
     * setAuthToken, so the next call for the same account and type finds it.
     */
    @Implementation
    override fun blockingGetAuthToken(account: Account, authTokenType: String, notifyAuthFailure: Boolean): String? =
        super.blockingGetAuthToken(account, authTokenType, notifyAuthFailure)
            ?: authenticate(account, authTokenType)?.also { setAuthToken(account, authTokenType, it) }

    private fun authenticate(account: Account, authTokenType: String): String? {
        var result: Bundle? = null
        var error: Exception? = null
        // The callbacks only set the two locals, which are read right after getAuthToken returns,
        // so only an answer given during that call is seen.
        val response = object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) { result = value }
            override fun onRequestContinued() {}
            override fun onError(code: Int, message: String?) {
                // A network error code becomes IOException and any other code
                // AuthenticatorException, the checked exceptions blockingGetAuthToken declares.
                error = if (code == AccountManager.ERROR_CODE_NETWORK_ERROR) IOException(message) else AuthenticatorException(message)
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCOUNT_MANAGER)
        val binder = onMainThread {
            Robolectric.setupService(AppAuthenticatorService::class.java).onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT))
        }
        // The bound binder is turned back into the authenticator interface and called directly on
        // the current thread.
        IAccountAuthenticator.Stub.asInterface(binder).getAuthToken(response, account, authTokenType, Bundle())
        error?.let { throw it }
        // Null when no result arrived or the bundle has no KEY_AUTHTOKEN. In that case the caller
        // stores nothing.
        return result?.getString(AccountManager.KEY_AUTHTOKEN)
    }

    /** Services are created on the main thread (the test idles it while the app's network threads wait). */
    private fun <T> onMainThread(block: () -> T): T =
        if (Looper.myLooper() == Looper.getMainLooper()) block()
        else FutureTask(block).also { Handler(Looper.getMainLooper()).post(it) }.get()
}
