/*
 * Epoxy model for an empty-state row. Each of icon, title and text is shown only when it holds a
 * resource id other than NO_RESOURCE, and a click anywhere on the row calls onClick.
 */
package com.soltetor.scanner.base.epoxy

import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.soltetor.scanner.R

import kotlinx.android.synthetic.main.item_empty.*

@EpoxyModelClass(layout = R.layout.item_empty)
abstract class EmptyModel : EpoxyModelWithHolder<Holder>() {
    @EpoxyAttribute @DrawableRes var icon: Int = NO_RESOURCE
    @EpoxyAttribute @StringRes var title: Int = NO_RESOURCE
    @EpoxyAttribute @StringRes var text: Int = NO_RESOURCE
    @EpoxyAttribute var onClick: () -> Unit = { }

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Without a bound view there is no context to resolve strings, so binding stops before
        // touching any child view.
        val context = holder.containerView?.context ?: return
        holder.emptyIcon.visibility = if (icon != NO_RESOURCE) View.VISIBLE else View.GONE
        holder.emptyTitle.visibility = if (title != NO_RESOURCE) View.VISIBLE else View.GONE
        holder.emptyText.visibility = if (text != NO_RESOURCE) View.VISIBLE else View.GONE
        if (icon != NO_RESOURCE) holder.emptyIcon.setImageResource(icon)
        if (title != NO_RESOURCE) holder.emptyTitle.text = context.getString(title)
        if (text != NO_RESOURCE) holder.emptyText.text = context.getString(text)
        holder.containerView?.setOnClickListener { onClick() }
    }

    companion object {
        /**
         * Zero marks an unset resource, since Android never assigns 0 as a resource id, so it
         * cannot clash with a real one.
         */
        private const val NO_RESOURCE = 0
    }
}
