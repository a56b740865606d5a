/*
 * Outcome of a search: Success with a list of products, NoQuery, or NoResult.
 */
package com.soltetor.scanner.features.search

import com.soltetor.storage.entity.InfoOrderProduct

sealed class SearchResult {
	class Success(val data: List<InfoOrderProduct>) : SearchResult()
	object NoQuery : SearchResult()
	object NoResult : SearchResult()
}
