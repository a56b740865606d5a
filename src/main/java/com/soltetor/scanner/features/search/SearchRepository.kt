/*
 * Wraps a LoadingService that turns a query string into matching products from ProductDao and
 * exposes each query paired with its results as foundProducts.
 */
package com.soltetor.scanner.features.search

import com.soltetor.scanner.base.data.LoadingService
import com.soltetor.storage.dao.ProductDao
import com.soltetor.storage.entity.InfoOrderProduct
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchRepository @Inject constructor(
		private val productDao: ProductDao)
{
	private val loader = LoadingService<String, List<InfoOrderProduct>>(EMPTY_LIST,
			{ query ->
				if (query.isNotBlank()) {
					// The query is wrapped in % signs, so "bolt" is passed as "%bolt%". A blank
					// query skips the DAO and emits the shared empty list instead.
					productDao.searchProducts("%$query%")
				} else {
					Observable.just(EMPTY_LIST)
				}
			})

	fun search(query: String) {
		loader.load(query)
	}

	val foundProducts: Observable<Pair<String, List<InfoOrderProduct>>> = loader.data

	companion object {
		private val EMPTY_LIST = emptyList<InfoOrderProduct>()
	}
}
