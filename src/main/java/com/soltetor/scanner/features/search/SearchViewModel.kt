/*
 * Connects the search screen to SearchRepository, turning each (term, products) pair the
 * repository emits into a SearchResult on the main thread. Before the state is chosen, scan-only
 * products are dropped and near-duplicate item numbers are collapsed. The init block restores the
 * stored last query, and setSearchQuery both starts a search and persists the term. Changing an
 * order amount stamps the product's searchedAt before the order itself is updated.
 */
package com.soltetor.scanner.features.search

import androidx.lifecycle.ViewModel
import com.soltetor.scanner.features.detail.UpdateProductInfoUseCase
import com.soltetor.scanner.features.shoppingcart.UpdateProductOrderUseCase
import com.soltetor.scanner.preferences.UserPreferences
import com.soltetor.storage.entity.InfoOrderProduct
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import javax.inject.Inject

class SearchViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    private val userPreferences: UserPreferences,
    private val updateProductOrderUseCase: UpdateProductOrderUseCase,
    private val updateProductInfoUseCase: UpdateProductInfoUseCase
) : ViewModel() {

    val searchResults: Observable<SearchResult> =
        searchRepository
            .foundProducts
            .map { (searchTerm, data) -> data.toSearchResult(searchTerm) }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Only the term of the first emission is taken; firstOrError signals an error if the stream
     * completes without emitting.
     */
    val lastSearchQuery: Single<String> = searchRepository
        .foundProducts
        .map { it.first }
        .firstOrError().observeOn(AndroidSchedulers.mainThread())


    init {
        searchRepository.search(userPreferences.lastSearchQuery)
    }

    /**
     * The state is chosen on the hits left after filterData (scan-only products dropped): any of
     * them yield Success even for an empty term; only an empty list separates NoQuery from
     * NoResult.
     */
    private fun List<InfoOrderProduct>.toSearchResult(searchTerm: String) = with(filterData()) {
        when {
            isNotEmpty() -> SearchResult.Success(this)
            searchTerm.isEmpty() -> SearchResult.NoQuery
            else -> SearchResult.NoResult
        }
    }

    private fun List<InfoOrderProduct>.filterData(): List<InfoOrderProduct> {
        val validProducts = this.filterNot { it.scanOnly }
        val filteredData = mutableListOf<InfoOrderProduct>()
        // Items whose numbers differ only in the last two characters share a group. For example,
        // 123400 and 123401 both have the key 1234; after sorting, 123401 is kept because it is
        // the first entry not ending in 00.
        validProducts.groupBy { it.itemNumber.dropLast(2) }.values.forEach { group ->
            if (group.size == 1) {
                filteredData.add(group.first())
            } else {
                val sortedGroup = group.sortedBy { it.itemNumber.toLowerCase() }
                filteredData.add(sortedGroup.firstOrNull { !it.itemNumber.endsWith("00") }
                    ?: sortedGroup.first())
            }
        }
        // The final order depends only on a case-insensitive description sort, so the grouping
        // order does not matter.
        return filteredData.sortedBy { it.description.toLowerCase() }
    }

    fun setSearchQuery(query: String) {
        searchRepository.search(query)
        userPreferences.lastSearchQuery = query
    }

    fun updateProductOrder(product: InfoOrderProduct, amount: Int) {
        // The timestamp is stamped first, and then the order amount is changed.
        updateSearchTimestamp(product.referenceNumber)
        updateProductOrderUseCase(product, amount)
    }

    fun updateSearchTimestamp(referenceNumber: String) {
        updateProductInfoUseCase(referenceNumber) {
            it.searchedAt = Date()
        }
    }
}
