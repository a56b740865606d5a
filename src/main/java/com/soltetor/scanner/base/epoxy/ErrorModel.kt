/*
 * Epoxy model for an error row with an optional icon, title, text and retry button. Each piece is
 * shown only when its resource id is not NO_RESOURCE, and the retry button forwards clicks to
 * onRetryClick.
 */
package com.soltetor.scanner.base.epoxy

import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.soltetor.scanner.R

import kotlinx.android.synthetic.main.item_error.*

@EpoxyModelClass(layout = R.layout.item_error)
abstract class ErrorModel : EpoxyModelWithHolder<Holder>() {
    @EpoxyAttribute @DrawableRes var icon: Int = NO_RESOURCE
    @EpoxyAttribute @StringRes var title: Int = NO_RESOURCE
    @EpoxyAttribute @StringRes var text: Int = NO_RESOURCE
    @EpoxyAttribute
    @StringRes
    var retryButtonText: Int = NO_RESOURCE
    @EpoxyAttribute var onRetryClick: () -> Unit = { }

    override fun bind(holder: Holder) {
        super.bind(holder)
        // With no bound view there is no context for getString, so bind returns early and leaves
        // all children untouched.
        val context = holder.containerView?.context ?: return
        holder.errorIcon.visibility = if (icon != NO_RESOURCE) View.VISIBLE else View.GONE
        holder.errorTitle.visibility = if (title != NO_RESOURCE) View.VISIBLE else View.GONE
        holder.errorText.visibility = if (text != NO_RESOURCE) View.VISIBLE else View.GONE
        holder.retryButton.visibility =
            if (retryButtonText != NO_RESOURCE) View.VISIBLE else View.GONE
        if (icon != NO_RESOURCE) holder.errorIcon.setImageResource(icon)
        if (title != NO_RESOURCE) holder.errorTitle.text = context.getString(title)
        if (text != NO_RESOURCE) holder.errorText.text = context.getString(text)
        if (retryButtonText != NO_RESOURCE)
            holder.retryButton.text = context.getString(retryButtonText)
        // The listener is set even when the button is hidden, but a gone view receives no clicks,
        // so onRetryClick fires only when retryButtonText is set.
        holder.retryButton.setOnClickListener { onRetryClick() }
    }

    companion object {
        /**
         * Zero means unset, since no valid resource id is 0.
         */
        private const val NO_RESOURCE = 0
    }
}
