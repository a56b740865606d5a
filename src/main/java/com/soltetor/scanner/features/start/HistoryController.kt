/*
 * Turns the product history into a list model: a loading, error or empty state, or up to four
 * sections of ordered, scanned, searched and purchased products. The caller sets products and
 * isChangeValueAllowed, and the setter of isChangeValueAllowed requests a rebuild. buildModels
 * splits the list by timestamp, sorts each part newest first and passes it to buildSection. User
 * actions on rows go back through the four constructor callbacks.
 */
package com.soltetor.scanner.features.start

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.soltetor.scanner.R
import com.soltetor.scanner.base.data.Resource
import com.soltetor.scanner.base.epoxy.EmptyModel_
import com.soltetor.scanner.base.epoxy.EpoxyField
import com.soltetor.scanner.base.epoxy.ErrorModel_
import com.soltetor.scanner.base.epoxy.HeaderModel_
import com.soltetor.scanner.base.epoxy.LoadingModel_
import com.soltetor.storage.entity.InfoOrderProduct

class HistoryController(
    private val context: Context,
    private val onItemClick: (uid: String) -> Unit,
    private val onItemLongClick: (referenceNumber: String, section: HistorySection) -> Unit,
    private val onOrderAmountChanged: (product: InfoOrderProduct, amount: Int) -> Unit,
    private val onRetryProductLoading: () -> Unit
) : EpoxyController() {
    /**
     * While this is null, no branch in buildModels matches, so no model is added.
     */
    var products: Resource<List<InfoOrderProduct>>? by EpoxyField(null)

    /**
     * True only for a successful load with at least one product, even if no product has any of the
     * four timestamps and no row shows.
     */
    val hasItems: Boolean
        get() = products?.let {
            it is Resource.Success && it.data.isNotEmpty()
        } ?: false

    var isChangeValueAllowed = false
        set(value) {
            field = value
            // Rebuilds the models so every product row picks up the new flag through
            // changeValueAllowed.
            requestModelBuild()
        }

    override fun buildModels() {
        when (products) {
            is Resource.Loading -> add(LoadingModel_().apply {
                id("loading")
                text(R.string.history_loading_title)
            })
            is Resource.Error -> add(ErrorModel_().apply {
                id("error")
                icon(R.drawable.ic_no_connection)
                title(R.string.history_error_title)
                text(R.string.history_error_subtitle)
                retryButtonText(R.string.history_error_button_title)
                onRetryClick {
                    onRetryProductLoading()
                }
            })
            is Resource.Success -> {
                // An empty successful list shows the empty state. A non-empty list whose products
                // all lack the four timestamps shows nothing.
                if ((products as Resource.Success<List<InfoOrderProduct>>).data.isEmpty()) {
                    add(EmptyModel_().apply {
                        id("empty")
                        icon(R.drawable.ic_history)
                        title(R.string.history_empty_title)
                        text(R.string.history_empty_subtitle)
                    })
                } else {
                    // Order
                    (products as Resource.Success<List<InfoOrderProduct>>).data
                        .filter { it.orderedAt != null }
                        .sortedByDescending { it.orderedAt }
                        .let { buildSection(HistorySection.ORDERED, it) }

                    // Scanner
                    (products as Resource.Success<List<InfoOrderProduct>>).data
                        .filter { it.scannedAt != null }
                        .sortedByDescending { it.scannedAt }
                        .let { buildSection(HistorySection.SCANNED, it) }

                    // Search
                    (products as Resource.Success<List<InfoOrderProduct>>).data
                        .filter { it.searchedAt != null }
                        .sortedByDescending { it.searchedAt }
                        .let { buildSection(HistorySection.SEARCHED, it) }

                    // Essence
                    (products as Resource.Success<List<InfoOrderProduct>>).data
                        .filter { it.purchasedAt != null }
                        .sortedByDescending { it.purchasedAt }
                        .let { buildSection(HistorySection.PURCHASED, it) }
                }
            }
        }
    }

    /**
     * One product can appear in several sections. For example, a product with scannedAt and
     * searchedAt set shows under SCANNED and SEARCHED, so each row id pairs uid with section.id to
     * stay unique.
     */
    private fun buildSection(section: HistorySection, products: List<InfoOrderProduct>) {
        // Returning here keeps a header from showing above an empty section.
        if (products.isEmpty()) {
            return
        }

        HeaderModel_()
            .id(section.id)
            .text(section.title)
            .layout(R.layout.item_header_colored)
            .addTo(this)

        products.forEach {
            product {
                id(it.uid, section.id)
                title(it.description)
                description(it.secondaryDescription ?: "")
                information(section.formatInfo(context, it))
                // Optional fields are set only when present, so missing values leave the model's
                // own defaults.
                it.imageUrl?.let { url -> imageUrl(url) }
                it.minimumStock?.let { stock -> minimumStock(stock) }
                it.targetAmount?.let { target -> targetAmount(target) }
                it.amount?.let { value -> count(value) }
                onClick { onItemClick(it.uid) }
                // The section is passed with the reference number so the callback knows which list
                // the long press came from.
                onLongClick { onItemLongClick(it.referenceNumber, section) }
                // The whole product is passed, not just its uid, along with the new amount.
                onValueChanged { amount -> onOrderAmountChanged(it, amount) }
                changeValueAllowed(isChangeValueAllowed)
            }
        }
    }
}
