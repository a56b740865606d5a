/*
 * Drives MainActivity under Robolectric through the privacy consent dialog, the policy screen
 * opened from it and the policy update dialog, against the shared test Backend. Each test finds a
 * dialog fragment by its tag, clicks one of its buttons, then checks three kinds of results. These
 * are the broadcasts recorded for the test's Application, the state read from GDPRPolicyManager,
 * and the PATCH requests the server logged to the legal endpoint. The server is started once for
 * the whole class, so its request log and the forced policy date carry over from one test to the
 * next.
 */
package com.soltetor.scanner.features.gdpr

import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import at.norvatix.gdpr.GDPRPolicyManager
import at.norvatix.gdpr.PolicyActivity
import com.soltetor.scanner.Backend
import com.soltetor.scanner.features.start.MainActivity
import com.soltetor.scanner.idleUntil
import com.soltetor.scanner.logIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Instant

/** Job 3 from the launcher: the consent dialog, its policy screen with the services opt-in, and the update dialog. */
@RunWith(RobolectricTestRunner::class)
class PolicyConsentJobTest {
    /**
     * The tags are the fragment tags that dialog() looks up; one is in the app's own namespace and
     * the other in the GDPR library's.
     */
    companion object {
        private const val ACCEPT_DIALOG = "com.soltetor.scan.GDPR_DIALOG"
        private const val UPDATE_DIALOG = "at.norvatix.gdpr.POLICY_UPDATE_DIALOG"

        /**
         * Runs once before all tests; the forced policy date makes the server report a policy from
         * 2025-02-01, which is later than the logged-in user's earlier acceptance and so triggers
         * the update dialog.
         */
        @BeforeClass @JvmStatic fun up() {
            Backend.start()
            Backend.server.setForcedPolicyDate(Instant.parse("2025-02-01T00:00:00Z"))
        }

        /**
         * Stops the server only after the last test, so requests logged by earlier tests are still
         * in the log.
         */
        @AfterClass @JvmStatic fun down() = Backend.stop()
    }

    /**
     * A getter, not a stored value, so each call returns the Application of the test that is
     * running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds MainActivity and takes it through create, start and resume, then waits once with
     * idleUntil before returning the activity.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idleUntil { true } }

    /**
     * Returns null when no fragment has the tag, because the nullable cast lets null through.
     */
    private fun MainActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun DialogFragment.click(button: Int) = (dialog as AlertDialog).getButton(button).performClick().also { idleUntil { true } }

    /**
     * Filters the broadcasts that the shadowed Application has recorded, so the result holds only
     * those of the given action.
     */
    private fun broadcasts(action: String) = shadowOf(app).broadcastIntents.filter { it.action == action }

    /**
     * Counts only PATCH requests to the legal endpoint; other requests to that path or other
     * methods are ignored.
     */
    private fun legalPatches() = Backend.server.requests().filter { it.method == "PATCH" && it.path == "/app/v1/user/legal" }

    @Test
    fun policyConsentJob() {
        // A baseline is needed because the class-wide server may already have logged PATCHes from
        // the other tests.
        val patches = legalPatches().size
        launch().dialog(ACCEPT_DIALOG)!!.click(BUTTON_POSITIVE)

        // The positive button is the consent; policyAccepted holds the moment of acceptance in
        // epoch milliseconds.
        val accepted = GDPRPolicyManager.instance().policyAccepted
        // The forced date is 1738368000000 ms, so an acceptance stamped at test time must be
        // larger.
        assertTrue(accepted > Instant.parse("2025-02-01T00:00:00Z").toEpochMilli())
        // Exactly one accepted broadcast must carry the same value in its timestamp extra; if the
        // extra were missing, the default 0 would make this fail.
        assertEquals(listOf(accepted), broadcasts(GDPRPolicyManager.ACTION_POLICY_ACCEPTED).map { it.getLongExtra("timestamp", 0) })

        // anonymous: kept locally (the receiver), so the next start asks no more and nothing was sent
        val next = launch()
        // A second launch with the acceptance already stored shows neither the consent dialog nor
        // the update dialog.
        assertNull(next.dialog(ACCEPT_DIALOG))
        assertNull(next.dialog(UPDATE_DIALOG))
        assertEquals(accepted, GDPRPolicyManager.instance().policyAccepted)
        // An unchanged count shows that the anonymous acceptance never reached the server.
        assertEquals(patches, legalPatches().size)
    }

    @Test
    fun readMoreOpensThePolicyScreenWhoseOptInBroadcastsServicesChanged() {
        val main = launch()
        // Clears earlier starts so that nextStartedActivity below returns the one started by the
        // neutral button.
        shadowOf(app).clearNextStartedActivities()
        main.dialog(ACCEPT_DIALOG)!!.click(BUTTON_NEUTRAL)

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PolicyActivity::class.java.name, intent.component!!.className)
        // Robolectric only records the start, so the policy screen is built from the captured
        // intent to run it.
        val policy = Robolectric.buildActivity(PolicyActivity::class.java, intent).setup().get()
        assertTrue(policy.supportActionBar!!.isShowing)
        assertEquals("Optional services", policy.supportActionBar!!.title)
        policy.findViewById<View>(at.norvatix.gdpr.R.id.action_enable_services).performClick()

        assertTrue(policy.isFinishing)
        // getBooleanExtra defaults to false, so a broadcast without the extra would fail this
        // check.
        assertEquals(listOf(true), broadcasts(GDPRPolicyManager.ACTION_SERVICES_CHANGED).map { it.getBooleanExtra("services_enabled", false) })
        assertTrue(GDPRPolicyManager.instance().servicesEnabled)

        // A second screen from the same intent checks the other way out, the action bar's home
        // item.
        val again = Robolectric.buildActivity(PolicyActivity::class.java, intent).setup().get()
        shadowOf(again).clickMenuItem(android.R.id.home) // the bar's way back
        assertTrue(again.isFinishing)
    }

    @Test
    fun aForcedPolicyNewerThanTheAcceptedOneShowsTheUpdateDialogWhoseAcceptIsSentToTheServer() {
        // logIn gives a user whose stored acceptance is older than the forced policy date.
        logIn() // anna accepted on 2024-01-10
        val main = launch()
        // A logged-in user who has already accepted gets no first-time consent dialog, only the
        // update dialog.
        assertNull(main.dialog(ACCEPT_DIALOG))

        main.dialog(UPDATE_DIALOG)!!.click(BUTTON_POSITIVE)

        // The PATCH is sent in the background, so the test waits for it; idleUntil returns whether
        // the condition became true.
        assertTrue(idleUntil { legalPatches().isNotEmpty() })
        assertTrue(legalPatches().last().body.contains("legalAcceptedAt"))
        // After the accept has been sent, a new launch no longer asks.
        assertNull(launch().dialog(UPDATE_DIALOG))
    }
}
