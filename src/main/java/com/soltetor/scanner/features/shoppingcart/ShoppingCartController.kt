/*
 * Turns the current shopping-cart entries into Epoxy models: an empty-state model when there are
 * none, otherwise one product row per entry. Row clicks, long clicks and amount changes go to the
 * constructor callbacks, and the isChangeValueAllowed flag is copied into every row on each build.
 */
package com.soltetor.scanner.features.shoppingcart

import com.airbnb.epoxy.EpoxyController
import com.soltetor.scanner.R
import com.soltetor.scanner.base.epoxy.EmptyModel_
import com.soltetor.scanner.base.epoxy.EpoxyField
import com.soltetor.scanner.features.start.ProductModel_
import com.soltetor.storage.entity.InfoOrderProduct

class ShoppingCartController(
    private val onItemClick: (String) -> Unit,
    private val onItemLongClick: (InfoOrderProduct) -> Unit,
    private val onOrderAmountChanged: (InfoOrderProduct, Int) -> Unit
):
    EpoxyController() {
    companion object {
        private const val ID_EMPTY = "empty"
        private const val ID_HEADER = "header"
    }

    var products by EpoxyField<List<InfoOrderProduct>?>(null)

    /**
     * Setting this always requests a rebuild, even when the value is unchanged, because
     * buildModels reads the flag into each row.
     */
    var isChangeValueAllowed = false
        set(value) {
            field = value
            requestModelBuild()
        }

    val hasItems: Boolean
        get() = !products.orEmpty().isEmpty()

    fun removeOrder(infoOrderProduct: InfoOrderProduct) {
        // Removes the matching entry from the current list in place
        @Suppress("UNCHECKED_CAST")
        (products as MutableCollection<InfoOrderProduct?>?)?.remove(products?.find { it.uid == infoOrderProduct.uid })
        // Rebuilds the models so the row for the removed entry is no longer shown.
        requestModelBuild()
    }

    override fun buildModels() {
        // Both null and an empty list count as having no items, so only the empty-state model is
        // added and the early return keeps product rows out.
        if (!hasItems) {
            EmptyModel_()
                .id(ID_EMPTY)
                .icon(R.drawable.ic_history)
                .title(R.string.history_empty_title)
                .text(R.string.history_empty_subtitle)
                .addTo(this)
            return
        }

        // The product uid is the model id, so Epoxy can match rows across rebuilds; image, stock,
        // target and count are set only when non-null.
        products?.forEach { product ->
            ProductModel_()
                .id(product.uid)
                .title(product.description)
                .description(product.secondaryDescription.orEmpty())
                .apply { product.imageUrl?.also { imageUrl(it) } }
                .apply { product.minimumStock?.also { minimumStock(it) } }
                .apply {product.targetAmount?.also { targetAmount(it) } }
                .apply {product.amount?.also { count(it) } }
                .onValueChanged { onOrderAmountChanged(product, it) }
                .onClick { onItemClick(product.uid) }
                .onLongClick { onItemLongClick(product) }
                .changeValueAllowed(isChangeValueAllowed)
                .addTo(this)
        }
    }
}
