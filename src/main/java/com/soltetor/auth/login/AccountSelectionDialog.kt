/*
 * Opens a dialog that holds a RecyclerView driven by an AccountAdapter and filled from
 * AccountManager. pickAccount builds the list and the dialog, then subscribes to getAccounts. That
 * stream emits Loading first, then a Success with the accounts of BuildConfig.ACCOUNT_TYPE,
 * narrowed to those with the app feature when app is given. Each emission replaces the adapter's
 * data. A failure is only logged, so the loading row stays.
 */
package com.soltetor.auth.login

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Flowable
import io.reactivex.Single

object AccountSelectionDialog {
    /** [onPicked] gets the account picked, or null for the add entry; the dialog then closes. */
    fun pickAccount(context: Activity, app: String? = null, onPicked: (Account?) -> Unit = {}) {
        val list = RecyclerView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
        // It is declared before the adapter so the pick callback can dismiss it; the callback only
        // runs on a tap, which comes after the dialog is assigned.
        lateinit var dialog: AlertDialog
        val adapter = AccountAdapter { dialog.dismiss(); onPicked(it) }.also { list.adapter = it }
        list.layoutManager = LinearLayoutManager(context)
        dialog = AlertDialog.Builder(context)
            .setView(list)
            .show()

        getAccounts(context, app)
            .subscribe({ data -> adapter.data = data }, { e -> Log.e("AccountSelection", "error", e) })
    }

    private fun getAccounts(context: Context, app: String?): Flowable<AccountData> {
        // With no app, the accounts are read directly when the Single is subscribed. With an app,
        // the asynchronous features lookup is used, and its callback completes the Single.
        val single = when (app) {
            null -> Single.fromCallable { AccountManager.get(context).getAccountsByType(BuildConfig.ACCOUNT_TYPE) }
            else -> Single.create<Array<Account>> { emitter ->
                AccountManager.get(context)
                    .getAccountsByTypeAndFeatures(BuildConfig.ACCOUNT_TYPE, arrayOf(app), { future ->
                        // A failed or cancelled lookup throws from result; it goes to the emitter.
                        try {
                            emitter.onSuccess(future.result)
                        } catch (e: Exception) {
                            emitter.onError(e)
                        }
                    }, null)
            }
        }

        // startWith puts Loading ahead of the result, so the adapter shows the loading row until
        // the accounts arrive.
        return single
            .map<AccountData> { AccountData.Success(it) }
            .toFlowable()
            .startWith(AccountData.Loading)
    }
}
