/*
 * Keeps the app's signed-in user in the Android AccountManager and gives access tokens to the
 * networking layer through AccountAuthenticator. Construction calls checkAccounts, which takes the
 * first account of the configured type and pushes whether any exists into status. checkAccounts,
 * login and logout are the only places that emit to status. The refresh token is stored as the
 * account password and the access token as an auth token under TOKEN_TYPE. Profile JSON is read
 * and written on the first account of a second, fixed account type, not on account.
 */
package com.soltetor.scanner.networking

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.elvoria.auth.AccountAuthenticator
import com.elvoria.auth.TokenPair
import com.soltetor.scanner.misc.extensions.logEvents
import com.soltetor.scanner.networking.model.Profile
import com.soltetor.scanner.preferences.ProductPreferences
import com.soltetor.storage.dao.ProductDao
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import javax.inject.Inject

class SoltetorTokenAuthenticator @Inject constructor(private val accountType: String,
                                                       private val accountManager: AccountManager,
                                                       private val moshi: Moshi,
                                                       private val productPreferences: ProductPreferences,
                                                       private val productDao: ProductDao) :
    AccountAuthenticator {

    companion object {

        /**
         * Auth token type that login writes the access token under and that getAccessToken reads
         * it back from, so renaming it leaves tokens that were already stored out of reach.
         */
        const val TOKEN_TYPE = "bearerTokenType"
        const val DATA_EMAIL_CONFIRMED = "emailconfirmed"

        /** `<meta-data>` name for the account type  */
        private const val META_DATA_ACCOUNT_TYPE = "oauth-account.type"

        /**
         * On API 22 and above the four-argument overload is used, with no activity, callback or
         * handler. Removal is asynchronous in both branches, so the caller gets no result.
         */
        fun removeAccount(accountManager: AccountManager, account: Account) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                accountManager.removeAccount(account, null, null, null)
            } else {
                @Suppress("deprecation")
                accountManager.removeAccount(account, null, null)
            }
        }

        /**
         * Reads the account type from this package's manifest meta-data. A missing key becomes an
         * IllegalArgumentException, and a lookup failure for the app's own package becomes an
         * IllegalStateException.
         */
        fun fromContext(context: Context, moshi: Moshi, productPreferences: ProductPreferences,
                        productDao: ProductDao) : SoltetorTokenAuthenticator {
            val packageManager = context.packageManager
            val packageName = context.packageName
            try {
                val applicationInfo = packageManager.getApplicationInfo(
                  packageName,
                  PackageManager.GET_META_DATA)
                val accountType = applicationInfo.metaData.getString(
                  META_DATA_ACCOUNT_TYPE) ?: throw IllegalArgumentException(String.format("`%1\$s` is not set in your manifest. Please add <meta-data android:name=\"%1\$s\" android:value=\"your.account.type\" /> to your manifest or use the constructor.", META_DATA_ACCOUNT_TYPE))

                val accountManager = AccountManager.get(context)
                return SoltetorTokenAuthenticator(accountType, accountManager, moshi, productPreferences, productDao)

            } catch (e: PackageManager.NameNotFoundException) {
                throw IllegalStateException("application doesn't exist?!", e)
            }
        }
    }

    /**
     * Lazy, so the adapter is built only on the first profile read or write.
     */
    private val profileJsonAdapter by lazy {
        moshi.adapter(Profile::class.java)
    }



    /** The current logged in account. Null if none is logged in. */
    var account: Account? = null
        private set

    /**
     * A BehaviorSubject, so new subscribers get the latest login state at once: true after a
     * successful check or login, false after logout or an empty check.
     */
    val status: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * status is declared above this block, so it is already initialized when checkAccounts emits;
     * declared below, onNext would run on a null field.
     */
    init {
        checkAccounts()
    }

    /** Returns true if the current app has a logged in user. */
    fun isLoggedIn(): Boolean {
        return account != null
    }

    /**
     * With several accounts of the type, accounts[0] wins. With none, status emits false but
     * account keeps whatever it held before.
     */
    fun checkAccounts() {
        val accounts = accountManager.getAccountsByType(accountType)
        if (accounts.isNotEmpty()) {
            account = accounts[0]
        }
        status.onNext(accounts.isNotEmpty())

    }


    /**
     * Returns null when no account of the fixed profile type exists; otherwise parses the
     * "profileJson" user data with Moshi.
     */
    val user: Profile? get() {
        val smartspenderAccounts = accountManager.getAccountsByType("com.soltetor.smartspender.account")
        val account = smartspenderAccounts.firstOrNull() ?: return null

        val profileJson = accountManager.getUserData(account, "profileJson")

        return profileJsonAdapter.fromJson(profileJson)
    }

    /**
     * Throws IllegalArgumentException when no profile account exists. Afterwards it re-runs
     * checkAccounts, which emits the current login state again.
     */
    fun updateUserInfo(profile: Profile) {
        val smartspenderAccounts = accountManager.getAccountsByType("com.soltetor.smartspender.account")
        val account = smartspenderAccounts.firstOrNull() ?: throw IllegalArgumentException("No logged in User!")

        accountManager.setUserData(account, "profileJson", profileJsonAdapter.toJson(profile))
        checkAccounts()
    }
    /**
     * Loads the stored profile through user, copies it with isEmailConfirmed set to true and
     * writes it back as JSON.
     */
    fun setEmailConfirmedForCurrentUser() {
        val smartspenderAccounts = accountManager.getAccountsByType("com.soltetor.smartspender.account")
        val account = smartspenderAccounts.firstOrNull() ?: throw IllegalArgumentException("No logged in User!")

        val profile = user?.copy(isEmailConfirmed = true)
        accountManager.setUserData(account, "profileJson", profileJsonAdapter.toJson(profile))
    }


    /**
     * addAccountExplicitly returns false when the account already exists; then only the refresh
     * token is replaced, and accountData is applied only on creation. checkAccounts then sets
     * account to the first account of the type, and status emits true twice.
     */
    fun login(name: String, token: TokenPair, accountData: AccountData) {
        account = Account(name, accountType)

        // add the account and the password
        if (!accountManager.addAccountExplicitly(account, token.refreshToken, accountData.bundle)) {
            // there already is an account for this user, update its refresh token
            // Throws SecurityException if the account is not owned by the provider.
            accountManager.setPassword(account, token.refreshToken)
        }

        // set the new auth token
        // Throws SecurityException if the account is not owned by the provider.
        accountManager.setAuthToken(account, TOKEN_TYPE, token.accessToken)

        checkAccounts()
        status.onNext(true)
    }


    /** Logs out the current user. */
    fun logout() {
        // Clears order and purchase history on the IO scheduler and blocks the caller until that
        // finishes. onErrorComplete drops any failure after it is logged, so account removal still
        // goes ahead.
        Completable.fromCallable { productDao.clearOrderAndPurchaseHistory() }
                .subscribeOn(Schedulers.io())
                .logEvents(this::class.java.toString())
                .onErrorComplete()
                .blockingAwait()
        // With no account, only the history is cleared and status gets no new value.
        if (account == null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            accountManager.removeAccount(account, null, null, null)
        } else {
            @Suppress("deprecation")
            accountManager.removeAccount(account, null, null)
        }
        // Cleared right away, without waiting for the asynchronous removal to finish.
        account = null
        status.onNext(false)
    }


    fun setAccountData(key: String, value: String?) {
        if (!isLoggedIn()) return
        accountManager.setUserData(account, key, value)
    }

    /**
     * Each bundle key is written as its string value. Bundle.getString yields null for non-string
     * values, so those are stored as null.
     */
    fun setAccountData(accountData: AccountData) {
        if (!isLoggedIn()) return
        val bundle = accountData.bundle
        for (key in bundle.keySet()) {
            accountManager.setUserData(account, key, bundle.getString(key))
        }
    }

    /**
     * Returns "" both when logged out and when the key is absent, so callers cannot tell the two
     * cases apart.
     */
    fun getAccountData(key: String) : String {
        if (!isLoggedIn()) return ""
        return accountManager.getUserData(account, key) ?: return ""
    }

    /**
     * The rename is asynchronous, and the callback runs on the main thread because no handler is
     * given. account is replaced only when it succeeds; a failure is printed and the old account
     * is kept.
     */
    fun renameAccount(username: String) {
        if (!isLoggedIn()) return
        accountManager.renameAccount(account, username, AccountManagerCallback<Account> { future ->
            try {
                account = future.result as Account
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, null)
    }

    /**
     * blockingGetAuthToken is called with notifyAuthFailure false and may not run on the main
     * thread. It returns "" when logged out, cancelled or on authenticator errors, while
     * IOException propagates.
     */
    @Throws(IOException::class)
    override fun getAccessToken(): String {
        if (!isLoggedIn()) return ""
        try {
            return accountManager.blockingGetAuthToken(account, TOKEN_TYPE, false)
        } catch (e: OperationCanceledException) {
            e.printStackTrace()
        }
        catch (e: AuthenticatorException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Invalidating the token removes it from the AccountManager cache, so the following read asks
     * the account's authenticator for a new one.
     */
    @Throws(IOException::class)
    override fun getNewAccessToken(invalidAccessToken: String): String {
        if (!isLoggedIn()) return ""

        // invalidate old token and generate new
        accountManager.invalidateAuthToken(account!!.type, invalidAccessToken)
        return accessToken
    }
}
