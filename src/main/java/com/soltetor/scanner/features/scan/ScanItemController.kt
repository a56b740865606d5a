/*
 * Builds the list of scanned products and links with Epoxy, with an optional "product not found"
 * card at the end. Items are added through plusAssign, which stores the new index as a pending
 * scroll target and requests a rebuild. buildModels then draws every item at one shared width,
 * performs the pending scroll once and clears it. Clicks and permission flags are handed to the
 * constructor callbacks, which are read again on each build.
 */
package com.soltetor.scanner.features.scan

import com.airbnb.epoxy.EpoxyController
import com.soltetor.scanner.base.epoxy.EpoxyField
import com.soltetor.scanner.features.scan.model.ScanItem
import com.soltetor.scanner.features.scan.model.ScanLink
import com.soltetor.scanner.features.scan.model.ScanProduct
import com.soltetor.storage.entity.Product

class ScanItemController(
    private val onAddProduct: (Product) -> Unit,
    private val onRemoveProductNotFound: () -> Unit,
    private val onOpenSearch: () -> Unit,
    private val scrollToPosition: (Int) -> Unit,
    private val isAddAllowed: () -> Boolean,
    private val isAllowedCountry: () -> Boolean
) : EpoxyController() {

    private val scanItems = mutableListOf<ScanItem>()
    /**
     * -1 means no scroll is pending; any other value is used and reset by the next buildModels.
     */
    private var scrollTarget: Int = -1

    var showProductNotFound: Boolean by EpoxyField(false) {
        if (it) {
            // The not-found card is drawn after all items, so its index equals the item count;
            // e.g. with 3 items the target is 3.
            scrollTarget = scanItems.lastIndex + 1
        }
    }

    operator fun plusAssign(scanItem: ScanItem) {
        scanItems.add(scanItem)
        scrollTarget = scanItems.lastIndex
        requestModelBuild()
    }

    fun scrollToItem(scanItem: ScanItem) {
        // Items are matched with equals, so the first matching item wins when equal items were
        // added more than once.
        val index = scanItems.indexOfFirst {
            it == scanItem
        }

        if (index >= 0) {
            scrollToPosition(index)
        }
    }

    override fun buildModels() {
        // A single item with no not-found card fills the width; in every other case all cards use
        // WRAP_CONTENT.
        val scanProductWidth =
            if (scanItems.size == 1 && !showProductNotFound) ScanProductModel.LayoutWidth.MATCH_PARENT else ScanProductModel.LayoutWidth.WRAP_CONTENT

        scanItems.forEach {
            // ScanItem subtypes other than ScanProduct and ScanLink add no model.
            when (it) {
                is ScanProduct -> {
                    addScanProduct(it.product, scanProductWidth)
                }
                is ScanLink -> {
                    addScanLink(it, scanProductWidth)
                }
            }
        }

        if (showProductNotFound) {
            scanProductNotFound {
                id("product_not_found")

                onSearchClick { onOpenSearch() }

                onRemoveClick { onRemoveProductNotFound() }
            }
        }

        if (scrollTarget != -1) {
            scrollToPosition(scrollTarget)
            // Reset so that later rebuilds for other changes don't scroll again.
            scrollTarget = -1
        }
    }

    private fun addScanLink(
        scanItem: ScanLink,
        scanProductWidth: ScanProductModel.LayoutWidth
    ) {
        scanLink {
            // The URL is also the model id, so links with the same URL get the same id.
            id(scanItem.webUrl)
            webUrl(scanItem.webUrl)
            width(scanProductWidth)
        }
    }

    private fun addScanProduct(
        product: Product,
        scanProductWidth: ScanProductModel.LayoutWidth
    ) {
        scanProduct {
            id(product.uid)
            width(scanProductWidth)
            productUid(product.uid)
            title(product.description)
            referenceNumber(product.secondaryDescription.orEmpty())
            onAddClick {
                onAddProduct(product)
            }
            // These flags are read at build time, so a change in them shows only after the next
            // rebuild.
            addAllowed(isAddAllowed())
            allowedCountry(isAllowedCountry())
        }
    }
}
