/*
 * Contract for storing the account name of the last product fetch and comparing it with the
 * current one.
 */
package com.soltetor.scanner.preferences

interface ProductPreferences {

    val lastProductFetchAccountName: String

    fun saveLastProductFetchAccountName(accountName: String)

    fun hasUserChangedSinceLastProductFetch(currentAccountName: String): Boolean
}
