/*
 * Builds the Epoxy list from the current SearchResult. A Success adds one product row per item,
 * NoQuery or NoResult add a single empty-state row, and a null result adds nothing. Row clicks,
 * amount changes and empty-state clicks go to the lambdas given at construction.
 */
package com.soltetor.scanner.features.search

import com.airbnb.epoxy.EpoxyController
import com.soltetor.scanner.R
import com.soltetor.scanner.base.epoxy.EpoxyField
import com.soltetor.scanner.base.epoxy.empty
import com.soltetor.scanner.features.start.product
import com.soltetor.storage.entity.InfoOrderProduct

class SearchController(
		private val onItemClick: (String, String) -> Unit,
		private val onEmptyClick: () -> Unit,
		private val onOrderAmountChanged: (InfoOrderProduct, Int) -> Unit,
		private val isChangeValueAllowed: Boolean
) : EpoxyController() {

	val hasItems: Boolean
		get() = searchResult is SearchResult.Success

	var searchResult: SearchResult? by EpoxyField(null)

	override fun buildModels() {
		// The property is delegated, so it is copied into a local to allow the smart casts below
		// and to use one value for the whole build.
		val searchResult = searchResult
		if (searchResult is SearchResult.Success) {
			searchResult.data.forEach { product ->
				product {
					// The product uid is the model id, so uids must be unique within one result
					// for Epoxy to tell the rows apart.
					id(product.uid)
					title(product.description)
					description(product.secondaryDescription.orEmpty())
					product.imageUrl?.let { imageUrl(it) }
					product.minimumStock?.let { minimumStock(it) }
					product.targetAmount?.let { targetAmount(it) }
					product.amount?.let { count(it) }
					onClick {
						onItemClick(product.uid, product.referenceNumber)
					}
					onValueChanged { amount ->
						onOrderAmountChanged(product, amount)
					}
					changeValueAllowed(isChangeValueAllowed)
				}
			}
		}

		if (searchResult == SearchResult.NoResult || searchResult == SearchResult.NoQuery) {
			empty {
				id(ID_EMPTY)
				icon(R.drawable.ic_search_empty)
				title(R.string.product_search_no_result_title)
				// Both empty states share the icon and title; only the text differs, with NoQuery
				// getting the "no query" string and NoResult getting the "no result" string.
				text(if (searchResult == SearchResult.NoQuery) {
					R.string.product_search_no_query
				} else {
					R.string.product_search_no_result
				})
				onClick(onEmptyClick)
			}
		}
	}

	companion object {
		private const val ID_EMPTY = "empty"
	}
}
