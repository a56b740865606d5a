/*
 * Adds feature checks to the OAuthAuthenticator base: hasFeatures reports whether every required
 * feature is listed in the account's "features" user data.
 */
package com.soltetor.auth.login.auth

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import com.elvoria.auth.AuthCallback
import com.elvoria.auth.OAuthAuthenticator

class AppOAuthAuthenticator(context: Context, authCallback: AuthCallback) : OAuthAuthenticator(context, authCallback) {

    private val accountManager: AccountManager = AccountManager.get(context)

    override fun hasFeatures(response: AccountAuthenticatorResponse, account: Account, requiredFeatures: Array<out String>): Bundle {
        // Missing data becomes "" and splits into a single blank entry, so any non-blank
        // requirement fails. Entries are trimmed, so "a; b" contains "b".
        val accountFeatures = accountManager.getUserData(account, KEY_FEATURES).orEmpty()
                .split(';').map(String::trim)

        // make sure all features are in the list
        val hasFeatures = requiredFeatures.all(accountFeatures::contains)

        return Bundle().also {
            it.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, hasFeatures)
        }
    }

    companion object {
        const val KEY_FEATURES = "features"
    }
}
