/*
 * Wraps a lambda as a listener that only reacts to page selection. Each call adds another
 * listener.
 */
package com.soltetor.scanner.misc.extensions

import androidx.viewpager.widget.ViewPager

fun ViewPager.addPageChangeListener(onPageSelected: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            onPageSelected.invoke(position)
        }
    })
}
