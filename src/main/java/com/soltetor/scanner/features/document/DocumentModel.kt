/*
 * Epoxy row model for one document language: bind writes the language text, shows the check icon
 * only when selected, and makes the row run onClick.
 */
package com.soltetor.scanner.features.document

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.soltetor.scanner.R
import com.soltetor.scanner.base.epoxy.Holder

@EpoxyModelClass(layout = R.layout.document_row_item)
abstract class DocumentModel : EpoxyModelWithHolder<Holder>() {

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var language: String = ""

    @EpoxyAttribute
    var onClick: () -> Unit = { }


    override fun bind(holder: Holder) {
        super.bind(holder)

        with(holder) {
            containerView.findViewById<TextView>(R.id.language).text = language

            containerView.findViewById<ImageView>(R.id.checked)
                    .apply { visibility = if (!selected) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    } }

            // The listener is set again on every bind, so a recycled view never keeps a previous
            // row's callback.
            containerView?.setOnClickListener { onClick() }
        }
    }
}
