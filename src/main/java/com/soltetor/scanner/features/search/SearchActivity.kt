/*
 * Runs the product search screen: text typed into the search view is debounced by 200 ms and
 * passed to SearchViewModel, and the view model's results are handed to a SearchController that
 * renders the list. The controller is built with callbacks into the activity (open a product,
 * close the keyboard) and into the view model (order amount changes). Amounts can be edited only
 * when the account is logged in and the user's country is allowed to order. The view model's last
 * query is written back into the search view without submitting it.
 */
package com.soltetor.scanner.features.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltetor.scanner.R
import com.soltetor.scanner.base.BaseActivity
import com.soltetor.scanner.features.detail.ProductDetailActivity
import com.soltetor.scanner.misc.classes.CountryOrderManager
import com.soltetor.scanner.misc.extensions.queryTextChanges
import com.soltetor.scanner.widget.decorations.OptionalDividerItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_search.*
import java.util.concurrent.TimeUnit

class SearchActivity : BaseActivity() {

	private lateinit var viewModel: SearchViewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_search)

		setSupportActionBar(toolbar)
		supportActionBar?.setDisplayShowTitleEnabled(false)

		viewModel = ViewModelProvider(this, viewModelFactory)
				.get(SearchViewModel::class.java)

		// This flag is read once, at creation, so a login or country change while the screen is
		// open does not reach the controller until the activity is created again.
		val allowedChangeValues = oAuthAccountManager.isLoggedIn()
				&& CountryOrderManager.isCountryAllowedToOrder(oAuthAccountManager.user)
		val controller = SearchController(
				this::showProductDetail,
				this::closeKeyboard,
				viewModel::updateProductOrder,
				allowedChangeValues)

		searchResultList.adapter = controller.adapter
		searchResultList.layoutManager = LinearLayoutManager(this)
		// The lambda lets the decoration check hasItems, which is true only for a Success result,
		// so the empty-state row is treated differently from product rows.
		searchResultList.addItemDecoration(OptionalDividerItemDecoration(
				this) { controller.hasItems })

		// Hide the keyboard as soon as the user touches or scrolls the result list
		searchResultList.setOnTouchListener { _, event ->
			if (event.action == MotionEvent.ACTION_DOWN ||
					event.action == MotionEvent.ACTION_MOVE) {
				closeKeyboard()
			}
			// Returning false leaves the event unconsumed, so scrolling and row clicks still work
			// after the keyboard closes.
			return@setOnTouchListener false
		}

		observe(viewModel.searchResults) {
			controller.searchResult = it
		}

		observe(viewModel.lastSearchQuery) { query ->
			search.setQuery(query, false)
		}

		observe(search.queryTextChanges()
				.debounce(200, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())) {
			// Scrolling to the top before the new query is applied means the new results are shown
			// from their first row, not from the old scroll offset.
			searchResultList.scrollToPosition(0)
			viewModel.setSearchQuery(it)
		}

		search.requestFocus()
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_search, menu)
		return super.onCreateOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when(item.itemId) {
			R.id.menu_cancel -> {
				finish()
				return true
			}
		}
		return super.onOptionsItemSelected(item)
	}

	private fun closeKeyboard() {
		if (search.hasFocus()) {
			search.clearFocus()
		}
	}

	private fun showProductDetail(productUid: String, referenceNumber: String) {
		// The search timestamp is updated for the reference number before the detail screen is
		// started.
		viewModel.updateSearchTimestamp(referenceNumber)
		startActivity(ProductDetailActivity.newIntent(this, productUid))
	}

	companion object {

		fun newIntent(context: Context): Intent {
			return Intent(context, SearchActivity::class.java)
		}
	}
}
