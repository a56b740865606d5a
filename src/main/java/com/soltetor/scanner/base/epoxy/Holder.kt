/*
 * Epoxy holder that keeps the bound view and exposes it as containerView; reading it before
 * bindView throws.
 */
package com.soltetor.scanner.base.epoxy

import android.view.View

import com.airbnb.epoxy.EpoxyHolder

import kotlinx.android.extensions.LayoutContainer

class Holder : EpoxyHolder(), LayoutContainer {
    private lateinit var itemView: View
    override fun bindView(itemView: View) { this.itemView = itemView }
    override val containerView: View get() = itemView
}
