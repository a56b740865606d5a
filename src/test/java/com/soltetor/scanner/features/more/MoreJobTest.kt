/*
 * Tests the More screen, opened from the main screen's More button, against a per-test Backend.
 * The checks run in this order. While logged out there is no settings row, the version and
 * last-sync time are shown, and each info row starts its own intent. Tapping the sync row loads
 * products again only on the third tap, and that tap updates the stored load time. After logIn, a
 * new More screen offers the settings row, which opens the profile.
 */
package com.soltetor.scanner.features.more

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import com.soltetor.scanner.Backend
import com.soltetor.scanner.R
import com.soltetor.scanner.features.profile.ProfileActivity
import com.soltetor.scanner.features.tutorial.TutorialActivity
import com.soltetor.scanner.idleFor
import com.soltetor.scanner.idleUntil
import com.soltetor.scanner.launchApp
import com.soltetor.scanner.logIn
import com.soltetor.scanner.preferences.KEY_LAST_PRODUCT_LOAD
import com.soltetor.scanner.started
import com.soltetor.scanner.startedIntents
import com.soltetor.scanner.texts
import com.soltetor.scanner.viewWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.DateFormat
import java.util.Date

/** Job 17: the More screen. */
@RunWith(RobolectricTestRunner::class)
class MoreJobTest {
    @Before fun startServer() = Backend.start()
    @After fun stopServer() = Backend.stop()

    @Test
    fun moreJob() {
        val main = launchApp()
        // The More button starts MoreActivity, and the main screen is paused as it would be when
        // covered.
        main.get().findViewById<View>(R.id.fabMore).performClick()
        main.pause()
        val more = started<MoreActivity>()
        val rows = more.findViewById<View>(R.id.rvContent)
        assertFalse(texts(rows).contains(more.getString(R.string.settings_title))) // logged out
        // The shown version combines the version name and, in parentheses, the version code.
        assertEquals("V1.6.1 (334)", more.findViewById<TextView>(R.id.tvVersion).text.toString())
        val preferences = PreferenceManager.getDefaultSharedPreferences(more)
        // The time of the last product load, stored by the launch above; 0 if no load was ever
        // stored.
        val lastLoad = preferences.getLong(KEY_LAST_PRODUCT_LOAD, 0)
        // The sync row must show that time as a medium date with a short time in the default
        // locale.
        assertEquals(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(lastLoad)),
            more.findViewById<TextView>(R.id.tvLastSync).text.toString())

        // Taps the row with the given title and asserts that exactly one intent was started by it.
        fun open(title: Int) = viewWithText(rows, more.getString(title)).performClick().let { startedIntents().single() }
        assertEquals("${Intent.ACTION_VIEW} https://public.example/legal/privacy", open(R.string.info_dsgvo_title).let { "${it.action} ${it.dataString}" })
        assertEquals("${Intent.ACTION_VIEW} https://public.example/legal/imprint", open(R.string.info_impressum_title).let { "${it.action} ${it.dataString}" })
        // The tutorial row opens an in-app screen rather than a web address.
        assertEquals(TutorialActivity::class.java.name, open(R.string.info_tutorial_title).component?.className)

        fun productLoads() = Backend.server.requests().count { it.path == "/app/v2/scanner/products" }
        val loads = productLoads()
        val syncRow = more.findViewById<View>(R.id.vgLastSync)
        // Neither of the first two taps, nor 500 ms of idling afterwards, may start a product
        // load.
        repeat(2) { syncRow.performClick() }
        idleFor(500)
        assertEquals(loads, productLoads())
        // The third tap does load, and the stored time must grow past the earlier value.
        syncRow.performClick()
        assertTrue(idleUntil { preferences.getLong(KEY_LAST_PRODUCT_LOAD, 0) > lastLoad })
        // Exactly one request results from the three taps.
        assertEquals(loads + 1, productLoads())

        // After logIn the main screen is resumed and a new More screen is opened, which now
        // includes the settings row.
        logIn()
        main.resume()
        main.get().findViewById<View>(R.id.fabMore).performClick()
        main.pause()
        val loggedIn = started<MoreActivity>()
        // The title text is read through the first screen's getString, which gives the same
        // string.
        viewWithText(loggedIn.findViewById(R.id.rvContent), more.getString(R.string.settings_title)).performClick()
        assertEquals(ProfileActivity::class.java.name, startedIntents().single().component?.className)
        SimpleTextViewModel_().reset() // a row model made ready for reuse
    }
}
