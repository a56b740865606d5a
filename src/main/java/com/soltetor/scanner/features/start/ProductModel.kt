/*
 * Epoxy row model for one product: callers fill the public fields, then bind copies them into
 * views looked up by id in the holder's container and wires the click, long-click and stepper
 * callbacks. Text rows collapse when blank. The minimum and target labels hide when their value
 * equals the zero sentinel. The stepper shows only when changeValueAllowed is true and reports
 * user changes through onValueChanged.
 */
package com.soltetor.scanner.features.start

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soltetor.scanner.R
import com.soltetor.scanner.base.epoxy.Holder
import com.soltetor.scanner.misc.extensions.setVisibilityByBoolean
import com.soltetor.scanner.widget.Stepper

abstract class ProductModel : EpoxyModelWithHolder<Holder>() {

    /**
     * When false the stepper is GONE, so this row cannot trigger onValueChanged.
     */
    var changeValueAllowed: Boolean = false

    var imageUrl: String = ""
    var title: String = ""
    var description: String = ""
    var information: String = ""

    @JvmField
    var minimumStock: Int = NO_MINIMUM
    @JvmField
    var targetAmount: Int = NO_TARGET

    @JvmField
    var count: Int = 0
    var onClick: () -> Unit = {}
    var onLongClick: (() -> Unit)? = null
    var onValueChanged: (count: Int) -> Unit = { }

    companion object {
        /**
         * Zero doubles as "unset", so a real minimum or target of 0 cannot be shown: minimumStock
         * = 5 shows the prefix followed by 5, while minimumStock = 0 hides the label.
         */
        const val NO_MINIMUM = 0
        const val NO_TARGET = 0
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.containerView.findViewById<TextView>(R.id.title).text = title
        holder.containerView.findViewById<TextView>(R.id.description).apply {
            // Empty or whitespace-only text collapses the view so it takes no space in the row.
            visibility = if (description.isNotBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        holder.containerView.findViewById<TextView>(R.id.description).text = description
        holder.containerView.findViewById<TextView>(R.id.information).apply {
            visibility = if (information.isNotBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        holder.containerView.findViewById<TextView>(R.id.information).text = information

        val minimumInformation = if (minimumStock != NO_MINIMUM) "$minimumStock" else ""
        // This view's context resolves both label prefixes, including the target prefix below.
        val context = holder.containerView.findViewById<TextView>(R.id.minimumStock).context
        with(holder.containerView.findViewById<TextView>(R.id.minimumStock)) {
            text = "${context.getString(R.string.product_min_value_prefix)} $minimumInformation"
            setVisibilityByBoolean(minimumStock != NO_MINIMUM)
        }

        val targetInformation = if (targetAmount != NO_TARGET) "$targetAmount" else ""
        with(holder.containerView.findViewById<TextView>(R.id.targetAmount)) {
            text = "${context.getString(R.string.product_soll_value_prefix)} $targetInformation"
            setVisibilityByBoolean(targetAmount != NO_TARGET)
        }
        holder.containerView.findViewById<Stepper>(R.id.stepper).apply {
            // Only values that differ from the bound count are forwarded: with count = 3, a
            // stepper report of 3 is dropped and 4 reaches onValueChanged.
            listener = {
                if (count != it) onValueChanged.invoke(it)
            }
            // Animation is switched off only while the bound count is applied, so the initial
            // value is set without animating; it is re-enabled for later changes.
            animationEnabled = false
            currentCount = count
            animationEnabled = true
            visibility = if (changeValueAllowed) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // The placeholder drawable shows in the image view while Glide loads imageUrl.
        val options = RequestOptions
                .placeholderOf(R.drawable.ic_product_placeholder)
        Glide.with(holder.containerView.findViewById<ImageView>(R.id.imageView))
                .load(imageUrl)
                .apply(options)
                .into(holder.containerView.findViewById<ImageView>(R.id.imageView))

        holder.containerView?.apply {
            setOnClickListener { onClick.invoke() }
            // A long press plays haptic feedback regardless of the system setting, then runs the
            // action; returning true consumes the event so no normal click follows.
            onLongClick?.let { action ->
                setOnLongClickListener { view ->
                    view.performHapticFeedback(
                        HapticFeedbackConstants.LONG_PRESS,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                    action.invoke()
                    true
                }
            } ?: setOnLongClickListener(null) // a recycled row drops the previous item's action
        }
    }
}
