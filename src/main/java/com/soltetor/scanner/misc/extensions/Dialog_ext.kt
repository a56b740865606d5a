/*
 * Provides short ways to show an AlertDialog from a Context with an OK button, or with OK and
 * Cancel buttons, using string resources for the text.
 */
package com.soltetor.scanner.misc.extensions

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.soltetor.scanner.R

fun Context.showMessageOnlyDialog(messageText: String) {
    // Passing null as the listener means OK only closes the dialog.
    AlertDialog.Builder(this).setMessage(messageText).setPositiveButton(R.string.common_ok, null).show()
}

fun Context.showSimpleDialog(@StringRes titleResID: Int, @StringRes textResID: Int) {
    AlertDialog
        .Builder(this)
        .setTitle(titleResID)
        .setMessage(textResID)
        .setPositiveButton(R.string.common_ok, null)
        .show()
}

/**
 * Each action runs only on its own button tap, so closing the dialog with back runs neither.
 */
fun Context.showOkCancelDialog(@StringRes titleResID: Int, @StringRes textResID: Int, positiveAction: () -> Unit = {}, negativeAction: () -> Unit = {}) {
    AlertDialog
            .Builder(this)
            .setTitle(titleResID)
            .setMessage(textResID)
            .setPositiveButton(R.string.common_ok) { _, _ -> positiveAction() }
            .setNegativeButton(R.string.common_cancel) { _, _ -> negativeAction() }
            .show()
}
