/*
 * Epoxy row showing one string resource as its title, with taps on the whole row forwarded to a
 * caller-supplied callback.
 */
package com.soltetor.scanner.features.more

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.soltetor.scanner.R
import com.soltetor.scanner.base.epoxy.Holder

@EpoxyModelClass
abstract class SimpleTextViewModel : EpoxyModelWithHolder<Holder>() {
    @EpoxyAttribute
    var titleRes: Int = -1

    @EpoxyAttribute
    var onClick: () -> Unit = {}

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.containerView.findViewById<TextView>(R.id.tvTitle).text =
            holder.containerView.findViewById<TextView>(R.id.tvTitle).context.getString(titleRes)

        // Set on every bind, so a recycled row calls the onClick of the model currently bound to
        // it.
        holder.containerView?.setOnClickListener {
            onClick()
        }
    }
}
