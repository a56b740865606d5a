/*
 * Keeps the account name of the last product fetch in SharedPreferences and compares it with the
 * current name to decide whether products must be fetched again.
 */
package com.soltetor.scanner.preferences

import android.content.SharedPreferences

import javax.inject.Inject

import timber.log.Timber

class ProductPreferencesImplementation @Inject constructor(private val sharedPreferences: SharedPreferences) :
    ProductPreferences {

    override val lastProductFetchAccountName: String
        get() = sharedPreferences.getString(KEY_LAST_FETCH_ACCOUNT_NAME, "").orEmpty()

    override fun saveLastProductFetchAccountName(accountName: String) {
        sharedPreferences.edit().putString(KEY_LAST_FETCH_ACCOUNT_NAME, accountName).apply()
    }

    override fun hasUserChangedSinceLastProductFetch(currentAccountName: String): Boolean {
        val lastName = lastProductFetchAccountName
        // Plain inequality: with nothing stored and an empty current name the result is false, so
        // no fetch.
        val result = lastName != currentAccountName
        Timber.d("Productfetch: last/current " + (if (lastName.isEmpty()) "NO" else lastName) + " - " + (if (currentAccountName.isEmpty()) "NO" else currentAccountName) + " --> FETCH: " + result)
        return result
    }
}

const val KEY_LAST_FETCH_ACCOUNT_NAME = "product.lastfetch.token"
