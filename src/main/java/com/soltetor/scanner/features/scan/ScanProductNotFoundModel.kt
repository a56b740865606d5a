/*
 * Binds a card for a product that was not found, forwarding taps on the remove icon and the search
 * button to the two callbacks; both callbacks do nothing unless assigned.
 */
package com.soltetor.scanner.features.scan

import android.widget.Button
import android.widget.ImageView

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.soltetor.scanner.R
import com.soltetor.scanner.base.epoxy.Holder

abstract class ScanProductNotFoundModel : EpoxyModelWithHolder<Holder>() {

    var onRemoveClick: () -> Unit = {}
    var onSearchClick: () -> Unit = {}

    override fun bind(holder: Holder) {
        holder.containerView.findViewById<ImageView>(R.id.remove).setOnClickListener { onRemoveClick() }
        holder.containerView.findViewById<Button>(R.id.search).setOnClickListener { onSearchClick() }
    }
}
