/*
 * Tests the launcher screen's jobs under Robolectric against a backend started once for the class
 * and given a forced policy date. A tall screen qualifier gives the RecyclerView room to lay out
 * more history rows as children, which the helpers read. Helpers flatten the history list into the
 * texts of every TextView under it, find a row by title, read the cart badge, count product-list
 * requests and store a search date through the search view model. The tests cover the first start,
 * the tutorial, the force-update banner, history taps, deletion and the stepper, a failed load and
 * its retry, the twelve-hour reload rule and logout.
 */
package com.soltetor.scanner.features.start

import android.accounts.AccountManager
import android.content.Intent
import android.content.DialogInterface.BUTTON_POSITIVE
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import at.norvatix.gdpr.GDPRPolicyManager
import com.evernote.android.job.JobManager
import com.soltetor.scanner.Backend
import com.soltetor.scanner.R
import com.soltetor.scanner.features.detail.ProductDetailActivity
import com.soltetor.scanner.features.search.SearchViewModel
import com.soltetor.scanner.features.tutorial.TutorialActivity
import com.soltetor.scanner.idleUntil
import com.soltetor.scanner.job.ProductLoadingJob
import com.soltetor.scanner.logIn
import com.soltetor.scanner.preferences.UserPreferencesImplementation
import com.soltetor.scanner.widget.BadgeMenuItemActionProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Instant
import java.util.concurrent.TimeUnit

/** Jobs 1, 2, 4, 5 and 15 from the launcher: start, tutorial, force update banner, history list, logout. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class MainJobsTest {
    companion object {
        private const val SOAP = "Hand soap 1 L" // pr-1, purchased by anna
        private const val DISINFECTANT = "Surface disinfectant 750 ml" // pr-2

        @BeforeClass @JvmStatic fun up() {
            Backend.start()
            Backend.server.setForcedPolicyDate(Instant.parse("2025-02-01T00:00:00Z"))
        }

        @AfterClass @JvmStatic fun down() = Backend.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * The walk is depth-first in child order and visits only views attached to the list. For
     * example, a section header and a row yield the header text followed by the row's texts.
     */
    private fun MainActivity.texts(view: View = findViewById<RecyclerView>(R.id.historyList)): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun MainActivity.row(title: String): View {
        val list = findViewById<RecyclerView>(R.id.historyList)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title)?.text == title }
    }

    /**
     * The result of idleUntil is not checked here. The assertion keeps the expected texts that are
     * present, so it fails showing which ones are missing, but it does not check their order.
     */
    private fun MainActivity.showsHistory(vararg texts: String) {
        idleUntil { texts.all { it in texts() } }
        assertEquals(texts.toList(), texts.filter { it in texts() })
    }

    /**
     * This reads the badge's current value without waiting, so callers wrap it in idleUntil.
     */
    private fun MainActivity.cartBadge() =
        (MenuItemCompat.getActionProvider(shoppingCartCounter.menuItem!!) as BadgeMenuItemActionProvider).shoppingCartValue.value

    /**
     * This counts every request to the product path recorded by the server, so tests compare the
     * counts before and after an action.
     */
    private fun productRequests() = Backend.server.requests().count { it.path == "/app/v2/scanner/products" }

    /** Stores a search date for the product the way the search screen does. */
    private fun MainActivity.searched(referenceNumber: String) =
        viewModelFactory.create(SearchViewModel::class.java).updateSearchTimestamp(referenceNumber)

    private fun confirmLatestDialog() =
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()

    @Test
    fun startJob() {
        // The count is taken before launch, so the start's own product load shows up as an
        // increase.
        val before = productRequests()
        val main = launch().get()

        main.showsHistory(main.getString(R.string.history_empty_title))
        assertTrue(productRequests() > before)
        // Exactly one daily job request must be scheduled under its tag.
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(ProductLoadingJob.TAG_DAILY).size)
        // the legal info's forced policy date arrived
        assertTrue(idleUntil { GDPRPolicyManager.instance().shouldShowPolicy() })
    }

    @Test
    fun tutorialJob() {
        launch()
        // The first launch starts the tutorial, which is read from the app's started activities.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(TutorialActivity::class.java.name, intent.component!!.className)

        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, intent).setup().get()
        val pager = tutorial.findViewById<ViewPager>(R.id.viewPager)
        // instantiateItem returns the fragment for that position. Its view must exist by now,
        // because requireView throws otherwise.
        val pages = (0 until pager.adapter!!.count).map {
            pager.currentItem = it
            idleUntil { true }
            val page = (pager.adapter!!.instantiateItem(pager, it) as Fragment).requireView()
            page.findViewById<TextView>(R.id.tvTutorialTitle).text.toString() to page.findViewById<TextView>(R.id.tvTutorialDescription).text
        }
        assertEquals(listOf("Welcome", "Scan", "Search", "Documents", "Order"), pages.map { it.first })
        assertTrue(pages.all { it.second.isNotBlank() })
        shadowOf(tutorial).clickMenuItem(R.id.menu_skip)
        assertTrue(tutorial.isFinishing)

        // Once the tutorial is skipped, the next launch starts no activity.
        launch()
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun forceUpdateJob() {
        // The banner must show for 335, and the next test expects it hidden for 334. finally
        // resets the minimum to null so later tests see none.
        Backend.server.setMinVersionCode(335)
        try {
            val main = launch().get()
            assertTrue(idleUntil { main.findViewById<View>(R.id.llForceUpdate).visibility == View.VISIBLE })
            // This clears the activities started earlier, so the next started activity is the
            // store intent.
            shadowOf(app).clearNextStartedActivities()

            main.findViewById<View>(R.id.btnForceUpdate).performClick()

            val store = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            // The intent must open the store's details page for the app's package id.
            assertEquals(Uri.parse("market://details?id=com.soltetor.scan"), store.data)
        } finally {
            Backend.server.setMinVersionCode(null)
        }
    }

    @Test
    fun forceUpdateBannerStaysHiddenForTheCurrentVersion() {
        Backend.server.setMinVersionCode(334)
        try {
            val main = launch().get()
            // The test waits until the environment file has been requested, so the negative check
            // runs after the app had the minimum. The banner must then stay hidden through the
            // 1500 ms wait.
            assertTrue(idleUntil { Backend.server.requests().any { it.path == "/scanner-android.json" } })
            assertFalse(idleUntil(1500) { main.findViewById<View>(R.id.llForceUpdate).visibility == View.VISIBLE })
        } finally {
            Backend.server.setMinVersionCode(null)
        }
    }

    @Test
    fun historyJob() {
        logIn()
        val main = launch().get()
        // After login, the soap appears as a purchase; searched then adds the disinfectant as a
        // searched entry.
        main.showsHistory("Purchased", SOAP)
        main.searched("9001234000028")
        main.showsHistory("Searched", DISINFECTANT)

        // tap: the product's detail
        shadowOf(app).clearNextStartedActivities()
        main.row(SOAP).performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("pr-1", detail.getStringExtra("extra_product_uid"))

        // long-press, confirm: gone from its section
        main.row(DISINFECTANT).performLongClick()
        confirmLatestDialog()
        // Deleting the only searched product also removes its section header.
        assertTrue(idleUntil { "Searched" !in main.texts() && DISINFECTANT !in main.texts() })

        // the stepper puts the product in the cart
        main.row(SOAP).findViewById<View>(R.id.action_increment).performClick()
        // The stepper takes the product from 0 to 1, so both the badge and the row's count show 1.
        assertTrue(idleUntil { main.cartBadge() == 1 })
        assertEquals("1", main.row(SOAP).findViewById<TextView>(R.id.count).text.toString())
    }

    @Test
    fun historyErrorRowRetriesTheLoad() {
        // The backend is stopped before launch, so the history load fails. up() restarts it,
        // together with the policy date, before the retry.
        Backend.stop()
        val main = launch().get()
        main.showsHistory(main.getString(R.string.history_error_title))
        up()

        main.findViewById<RecyclerView>(R.id.historyList).findViewById<View>(R.id.retryButton).performClick()

        main.showsHistory(main.getString(R.string.history_empty_title))
    }

    @Test
    fun productsAreReloadedAfterTwelveHoursOnly() {
        logIn()
        val controller = launch()
        val main = controller.get()
        main.searched("9001234000028")
        main.showsHistory("Searched", DISINFECTANT, "Purchased", SOAP)
        main.row(SOAP).findViewById<View>(R.id.action_increment).performClick()
        assertTrue(idleUntil { main.cartBadge() == 1 })
        val loads = productRequests()

        // Pausing and resuming within twelve hours must not load again, so the 1500 ms wait has to
        // time out.
        controller.pause().resume()
        assertFalse(idleUntil(1500) { productRequests() > loads })
        main.showsHistory("Searched")

        val preferences = UserPreferencesImplementation(PreferenceManager.getDefaultSharedPreferences(app))
        // A last load exactly twelve hours ago is old enough for the next resume to reload.
        preferences.lastProductLoad = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(12)
        controller.pause().resume()

        // old data deleted first (the cart's rows go with their products), then loaded again
        assertTrue(idleUntil { productRequests() > loads && "Searched" !in main.texts() && main.cartBadge() == 0 })
        // Only the purchases come back; the search date is gone.
        main.showsHistory("Purchased", SOAP)
    }

    @Test
    fun logoutJob() {
        logIn()
        val main = launch().get()
        main.searched("9001234000028")
        main.showsHistory("Searched", "Purchased", SOAP)
        main.row(SOAP).findViewById<View>(R.id.action_increment).performClick()
        assertTrue(idleUntil { main.cartBadge() == 1 })

        main.findViewById<View>(R.id.fabLogout).performClick()
        confirmLatestDialog()

        main.showsHistory(main.getString(R.string.history_empty_title))
        // Logout removes every account of the app's type, and the logout button gives way to the
        // profile button.
        assertEquals(0, AccountManager.get(app).getAccountsByType("com.soltetor.smartspender.account").size)
        assertEquals(View.GONE, main.findViewById<View>(R.id.fabLogout).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.fabProfile).visibility)
        assertTrue(idleUntil { main.cartBadge() == 0 })
    }
}
