/*
 * Epoxy list row showing a label taken from a string resource and a plain text value; fieldRes
 * must hold a valid string resource id by bind time, since it is looked up there.
 */
package com.soltetor.scanner.features.profile

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.soltetor.scanner.R
import com.soltetor.scanner.base.epoxy.Holder

@EpoxyModelClass
abstract class ProfileItemModel: EpoxyModelWithHolder<Holder>() {
    @EpoxyAttribute
    var fieldRes: Int = -1
    @EpoxyAttribute
    var value: String = ""


    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.containerView.findViewById<TextView>(R.id.tvField).text =
            holder.containerView.findViewById<TextView>(R.id.tvField).context.getString(fieldRes)
        holder.containerView.findViewById<TextView>(R.id.tvValue).text = value
    }
}
