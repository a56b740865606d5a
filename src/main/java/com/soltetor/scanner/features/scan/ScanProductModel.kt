/*
 * Binds a scanned-product card in an Epoxy list: it fills the title and reference number, wires
 * the add button according to the two permission flags, opens the product detail screen from the
 * card or the details icon, and sets the card width. A successful add click gives the button its
 * success look and emits on buttonSubject, and the debounced subscription made at construction
 * later calls resetAddButton. The addButton field is reassigned on each bind, so both look
 * changers act on the most recently bound button.
 */
package com.soltetor.scanner.features.scan

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import at.norvatix.a3utilities.A3Device

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import com.soltetor.scanner.R
import com.soltetor.scanner.base.epoxy.Holder
import com.soltetor.scanner.features.detail.ProductDetailActivity
import com.soltetor.scanner.features.login.LoginChoiceBottomSheetDialog
import com.soltetor.scanner.misc.extensions.showSimpleDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

abstract class ScanProductModel : EpoxyModelWithHolder<Holder>() {

    private val buttonSubject = PublishSubject.create<Unit>()
    /**
     * Assigned in bind before any click listener exists, and only a click emits on the subject, so
     * the debounced reset never reads it uninitialised.
     */
    private lateinit var addButton: MaterialButton

    init {
        // Restores the add button 1.5 s after the last successful add click
        buttonSubject.debounce(1500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { resetAddButton() }
    }

    var width: ScanProductModel.LayoutWidth = LayoutWidth.WRAP_CONTENT
    var title = ""
    var referenceNumber = ""
    var productUid: String = ""
    var onAddClick: () -> Unit = { }
    var addAllowed: Boolean = false
    var allowedCountry: Boolean = false


    override fun bind(holder: Holder) {

        holder.containerView.findViewById<MaterialButton>(R.id.addProduct).also {
            addButton = it
        }

        val view = holder.containerView

        val context = addButton.context

        view.findViewById<TextView>(R.id.title).text = title
        view.findViewById<TextView>(R.id.referenceNumber).text = referenceNumber

        // Only when both flags are true does a click call onAddClick and show success; if
        // addAllowed is false, it opens the login choice sheet; if allowedCountry is false, it
        // shows the not-allowed dialog.
        if (addAllowed) {
            if (allowedCountry) {
                view.findViewById<MaterialButton>(R.id.addProduct).setOnClickListener {
                    onAddClick()
                    setAddButtonToSuccess()
                    buttonSubject.onNext(Unit)
                }
            } else {
                view.findViewById<MaterialButton>(R.id.addProduct).setOnClickListener {
                    context.showSimpleDialog(R.string.error_not_allowed_title, R.string.error_not_allowed_message)
                }
            }
        } else {
            view.findViewById<MaterialButton>(R.id.addProduct).setOnClickListener {
                LoginChoiceBottomSheetDialog(context).show()
            }
        }


        view.findViewById<ImageView>(R.id.showDetails).setOnClickListener {
            openDetails(context)
        }

        view.findViewById<ConstraintLayout>(R.id.vgProductCard).setOnClickListener {
            openDetails(context)
        }

        // Both branches of updateWidth overwrite the width, so a recycled container never keeps
        // the width set for an earlier model.
        updateWidth(holder)
    }

    private fun openDetails(context: Context) {
        context.startActivity(ProductDetailActivity.newIntent(context, productUid))
    }

    private fun setAddButtonToSuccess() {
        addButton.backgroundTintList = ContextCompat.getColorStateList(addButton.context, R.color.colorAddSuccess)
        addButton.text = addButton.context.getString(R.string.scanner_cell_button_success_title)
    }

    private fun resetAddButton() {
        addButton.backgroundTintList = ContextCompat.getColorStateList(addButton.context, R.color.colorPrimary)
        addButton.text = addButton.context.getString(R.string.scanner_cell_button_title)
    }

    private fun updateWidth(holder: Holder) {
        val fillParent = width == ScanProductModel.LayoutWidth.MATCH_PARENT
        holder.containerView?.let {
            val layoutParams = it.layoutParams
            // The non-full width is 60% of the display: a 1080 px display gives 1080 / 2 = 540,
            // and 540 * 1.2 = 648 px.
            layoutParams.width = if (fillParent) ViewGroup.LayoutParams.MATCH_PARENT else (A3Device.getDisplayWidth(it.context) / 2 * 1.2).toInt()
            it.layoutParams = layoutParams
        }
    }

    enum class LayoutWidth {
        MATCH_PARENT,
        WRAP_CONTENT
    }
}
