/*
 * Hides the on-screen keyboard of the window that holds the given view.
 */
package at.norvatix.a3utilities

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object A3SoftInput {

    fun hide(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 asks for no extra hide conditions.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
