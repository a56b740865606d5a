package com.soltetor.scanner.networking

import android.os.Bundle

/**
 * User data stored with an account in AccountManager.
 */
class AccountData private constructor(val bundle: Bundle) {
    companion object {
        fun with(key: String, value: String) = AccountData(Bundle().apply { putString(key, value) })
    }
}
