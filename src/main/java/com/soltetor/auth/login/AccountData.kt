/*
 * Holds the account list state: either still loading, or loaded with an array of accounts.
 */
package com.soltetor.auth.login

import android.accounts.Account

sealed class AccountData {
    object Loading : AccountData()
    data class Success(val accounts: Array<Account>) : AccountData() {
        /**
         * Arrays compare by identity, so equality and hash use the array contents instead; two
         * Success values with the same accounts in the same order are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Success

            if (!accounts.contentEquals(other.accounts)) return false

            return true
        }

        override fun hashCode(): Int {
            return accounts.contentHashCode()
        }
    }
}
