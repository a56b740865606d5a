/*
 * Epoxy list row with no bound data of its own that runs a caller-supplied callback when the row
 * is tapped; the listener is reset on each bind.
 */
package com.soltetor.scanner.features.profile

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.soltetor.scanner.base.epoxy.Holder

@EpoxyModelClass
abstract class ProfileButtonModel: EpoxyModelWithHolder<Holder>() {
    @EpoxyAttribute
    var onClick: () -> Unit = {}

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.containerView?.setOnClickListener {
            onClick()
        }

    }
}
