/*
 * Drives the product search screen under Robolectric against the local test backend, which each
 * test starts and stops. The shows helper types a query and waits until the result list's titles
 * match the expected ones, and both tests are built from it. The first test opens search from the
 * main screen's menu, opens a result's detail and waits for the product's search date to be
 * stored. It then reopens a fresh search screen to find the last query and its results restored.
 * The second test walks the matched fields and the two empty-state rows.
 */
package com.soltetor.scanner.features.search

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.soltetor.scanner.Backend
import com.soltetor.scanner.R
import com.soltetor.scanner.features.detail.ProductDetailActivity
import com.soltetor.scanner.idleUntil
import com.soltetor.scanner.productDao
import com.soltetor.scanner.startWithProducts
import com.soltetor.scanner.startedFrom
import com.soltetor.scanner.textsOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    @Before fun startServer() = Backend.start()
    @After fun stopServer() = Backend.stop()

    /**
     * setQuery with submit false only changes the text, so results must follow text changes alone.
     * The titles must equal the expected list in order and count, so an extra hit fails. The
     * boolean from idleUntil is returned, not asserted, so the caller's assertTrue reports the
     * failure.
     */
    private fun SearchActivity.shows(query: String, vararg titles: String): Boolean {
        findViewById<SearchView>(R.id.search).setQuery(query, false)
        return idleUntil { textsOf(findViewById(R.id.searchResultList), R.id.title) == titles.toList() }
    }

    @Test
    fun searchJob() {
        val main = startWithProducts()
        shadowOf(main).clickMenuItem(R.id.menu_search)
        val search = startedFrom(main, SearchActivity::class.java)
        assertTrue(search.shows("carton", "Paper towels 2-ply"))

        // Child 0 is the single row that "carton" matched above.
        search.findViewById<RecyclerView>(R.id.searchResultList).getChildAt(0).performClick()
        val detail = shadowOf(search).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, detail.component?.className)
        assertEquals("pr-3", detail.getStringExtra("extra_product_uid"))
        // The search date is written asynchronously, so the test waits for it instead of reading
        // it once.
        assertTrue(idleUntil { productDao().getProductInfo("9001234000035")?.searchedAt != null })

        search.finish()
        // Built with no intent extras, so the query and results checked below can only come from
        // state kept after the earlier screen finished.
        val reopened = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        assertTrue(idleUntil { reopened.findViewById<SearchView>(R.id.search).query.toString() == "carton" })
        assertTrue(idleUntil { textsOf(reopened.findViewById(R.id.searchResultList), R.id.title) == listOf("Paper towels 2-ply") })
    }

    /** Matching: description, secondary description, tags and item number, any case; scan-only products are left out. */
    @Test
    fun searchMatchesTheProductFieldsAndShowsTheEmptyStates() {
        startWithProducts()
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.searchResultList)
        assertTrue(search.shows("SOAP", "Hand soap 1 L"))
        assertTrue(search.shows("box of", "Nitrile gloves M"))
        assertTrue(search.shows("desinfektion", "Surface disinfectant 750 ml"))
        assertTrue(search.shows("3010", "Nitrile gloves M"))
        assertTrue(search.shows("hand", "Hand soap 1 L", "Nitrile gloves M"))
        assertTrue(search.shows("towel", "Paper towels 2-ply"))

        search.findViewById<SearchView>(R.id.search).setQuery("xyz", false)
        // The empty states are rows of the same list that carry an emptyText view. An unmatched
        // query and an empty query each show their own message.
        assertTrue(idleUntil { textsOf(list, R.id.emptyText) == listOf(search.getString(R.string.product_search_no_result)) })
        search.findViewById<SearchView>(R.id.search).setQuery("", false)
        assertTrue(idleUntil { textsOf(list, R.id.emptyText) == listOf(search.getString(R.string.product_search_no_query)) })
        search.findViewById<SearchView>(R.id.search).setQuery("dispenser", false) // only the scan-only product matches
        assertTrue(idleUntil { textsOf(list, R.id.emptyText) == listOf(search.getString(R.string.product_search_no_result)) })
    }
}
