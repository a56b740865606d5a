/*
 * An Epoxy row showing a loading label. Its holder looks up the label view once in bindView, and
 * bind then sets the label from the text resource.
 */
package com.soltetor.scanner.base.epoxy

import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.soltetor.scanner.R

@EpoxyModelClass(layout = R.layout.item_loading)
abstract class LoadingModel : EpoxyModelWithHolder<LoadingModel.Holder>() {
    /**
     * Must be set, since setText with the default 0 throws Resources.NotFoundException.
     */
    @EpoxyAttribute @StringRes var text: Int = 0

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Passing an int to setText treats it as a string resource id, not as text.
        holder.label.setText(text)
    }

    class Holder : EpoxyHolder() {
        /**
         * lateinit: set in bindView, which Epoxy runs before the holder is bound.
         */
        lateinit var label: TextView
        override fun bindView(itemView: View) { label = itemView.findViewById(R.id.loadingText) }
    }
}
