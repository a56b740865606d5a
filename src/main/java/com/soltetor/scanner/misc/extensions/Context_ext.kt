/*
 * Provides Context helpers that convert dp to pixels, show a text-input dialog and open an app's
 * store listing. The input dialog is assembled in steps: an edit text goes inside a
 * TextInputLayout, then an AlertDialog is built and shown. After it is shown, the code tunes the
 * dialog and keeps the OK button's enabled state in step with the validate callback as the text
 * changes.
 */
package com.soltetor.scanner.misc.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.InputType
import android.util.TypedValue
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import at.norvatix.a3utilities.A3Device
import at.norvatix.a3utilities.A3SoftInput
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents

/**
 * Scales the value by the screen density from displayMetrics, so 16 dp at a density of 2.0 gives
 * 32.0 px.
 */
fun Context.dip(dip: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dip.toFloat(),
        resources.displayMetrics
    )
}


/**
 * Only positiveButton is required; the negative button is added only when negativeButton is
 * non-null, and positiveAction receives the current text after the keyboard is hidden.
 */
fun Context.showInputFieldDialog(
    title: String? = null,
    message: String? = null,
    hint: String? = null,
    initialText: String = "",
    singleLine: Boolean = true,
    positiveButton: String,
    isPassword: Boolean = false,
    negativeButton: String? = null,
    positiveAction: (text: String) -> Unit = { _ -> },
    negativeAction: () -> Unit = {},
    cancelAction: () -> Unit = {},
    validate: (text: String) -> Boolean = { it.isNotEmpty() }
) {
    val editText = TextInputEditText(this)
    editText.setText(initialText)
    editText.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
    editText.setSelection(initialText.length) // set the cursor behind the text
    editText.isSingleLine = singleLine

    if (isPassword) {
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
    // Converts 16 dp to pixels and uses it for all four sides of the layout's padding.
    val padding = A3Device.getPixelForDp(this, 16)

    val textInputLayout = TextInputLayout(this)
    textInputLayout.hint = hint

    // The edit text is placed inside the TextInputLayout, which shows the hint.
    textInputLayout.addView(editText)
    textInputLayout.setPadding(padding, padding, padding, padding)

    val builder = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setView(textInputLayout)
        .setOnCancelListener { _ ->
            cancelAction()
        }
        .setPositiveButton(positiveButton) { _, _ ->
            A3SoftInput.hide(editText)
            positiveAction(editText.text.toString())
        }

    if (negativeButton != null) {
        builder.setNegativeButton(negativeButton) { _, _ ->
            negativeAction()
        }
    }

    // Everything below needs the created dialog, since AlertDialog buttons are only available
    // after show().
    val dialog = builder.show()

    // always show the keyboard
    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

    // Sets the starting state: with the default validate and an empty initialText, the button
    // starts disabled.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = validate(editText.text.toString())

    // Back presses and touches outside the dialog (enabled below) both run cancelAction.
    dialog.setOnCancelListener { _ ->
        cancelAction()
    }
    dialog.setCanceledOnTouchOutside(true)

    // Re-checks validate after each edit, so clearing the field under the default rule disables OK
    // again; a null editable counts as an empty string.
    editText.afterTextChangeEvents()
        .map { it.editable?.toString() ?: "" }
        .subscribe { content ->
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = validate(content)
        }
}

/**
 * Tries the market: URI first and falls back to the https store page if no activity handles it. If
 * neither resolves, the second startActivity throws to the caller.
 */
fun Context.openPlayStoreForApp(packageName: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (anfe: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    }

}
