/*
 * Shows or hides a view, where hiding uses GONE so the view gives up its layout space.
 */
package com.soltetor.scanner.misc.extensions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.setVisibilityByBoolean(visible: Boolean) {
    if (visible) show() else hide()
}
