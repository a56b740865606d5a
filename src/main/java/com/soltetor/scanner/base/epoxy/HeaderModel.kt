/*
 * Epoxy model for a section header whose root view is a TextView showing the string resource text.
 */
package com.soltetor.scanner.base.epoxy

import android.widget.TextView

import androidx.annotation.StringRes

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.soltetor.scanner.R

@EpoxyModelClass(layout = R.layout.item_header)
abstract class HeaderModel : EpoxyModelWithHolder<Holder>() {
    @EpoxyAttribute @StringRes var text: Int = 0

    override fun bind(holder: Holder) {
        super.bind(holder)
        // If the root is not a TextView, bind does nothing; otherwise text must be set first,
        // because its default 0 reaches getString unchecked.
        val view = holder.containerView as? TextView ?: return
        view.text = view.context.getString(text)
    }
}
