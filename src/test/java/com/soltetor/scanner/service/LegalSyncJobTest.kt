/*
 * Sends the GDPR library's broadcast actions to the app's own package and checks where their
 * effects land. With a logged-in user, a services-disabled broadcast should set the user's opt-out
 * locally. It should also send exactly one PATCH to /app/v1/user/legal carrying the opt-out and a
 * legalAcceptedAt value, and change the server's stored profile. In the other test no login is
 * made, and the opt-out and an accepted-policy timestamp should end up in the anonymous legal
 * profile in default shared preferences and in GDPRPolicyManager, with no PATCH sent.
 */
package com.soltetor.scanner.service

import android.content.Intent
import android.preference.PreferenceManager
import at.norvatix.gdpr.GDPRPolicyManager
import com.soltetor.scanner.Backend
import com.soltetor.scanner.application.App
import com.soltetor.scanner.idleUntil
import com.soltetor.scanner.logIn
import com.soltetor.scanner.preferences.UserPreferencesImplementation
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 21: the GDPR library's broadcasts reach ServicesBroadcastReceiver, which syncs the legal profile. */
@RunWith(RobolectricTestRunner::class)
class LegalSyncJobTest {
    companion object {
        /**
         * The server runs once for the whole class, so its recorded requests pile up across both
         * tests. Each test therefore counts PATCHes before acting and looks only at the ones that
         * follow.
         */
        @BeforeClass @JvmStatic fun up() = Backend.start()
        @AfterClass @JvmStatic fun down() = Backend.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun send(action: String, extra: Intent.() -> Unit) {
        // setPackage makes the broadcast explicit, so it goes only to receivers in the app's own
        // package.
        app.sendBroadcast(Intent(action).setPackage(app.packageName).apply(extra))
        idleUntil { true }
    }

    private fun legalPatches() = Backend.server.requests().filter { it.method == "PATCH" && it.path == "/app/v1/user/legal" }

    @Test
    fun legalSyncJob() {
        logIn()
        val patches = legalPatches().size

        send(GDPRPolicyManager.ACTION_SERVICES_CHANGED) { putExtra("services_enabled", false) }

        assertTrue(idleUntil { app.oAuthAccountManager.user!!.hasGDPROptOut })
        // single() on the PATCHes after the count requires exactly one new PATCH.
        val patch = legalPatches().drop(patches).single()
        assertTrue(patch.body, patch.body.contains("\"hasGDPROptOut\":true"))
        assertTrue(patch.body, patch.body.contains("\"legalAcceptedAt\":\"2024-01-10T09:00:00.000Z\""))
        assertEquals(true, Backend.server.profile("anna@example.com")["hasGDPROptOut"])
    }

    @Test
    fun anonymousChangesAreKeptLocallyAndApplied() {
        val patches = legalPatches().size

        send(GDPRPolicyManager.ACTION_SERVICES_CHANGED) { putExtra("services_enabled", false) }
        send(GDPRPolicyManager.ACTION_POLICY_ACCEPTED) { putExtra("timestamp", 1_700_000_000_000L) }

        val stored = UserPreferencesImplementation(PreferenceManager.getDefaultSharedPreferences(app)).anonymousLegalProfile
        assertTrue(stored.hasGDPROptOut)
        // The timestamp extra is in epoch milliseconds and is expected back unchanged in both
        // legalAcceptedAt.time and policyAccepted.
        assertEquals(1_700_000_000_000L, stored.legalAcceptedAt.time)
        assertFalse(GDPRPolicyManager.instance().servicesEnabled)
        assertEquals(1_700_000_000_000L, GDPRPolicyManager.instance().policyAccepted)
        // An unchanged count means neither broadcast produced a PATCH in this test.
        assertEquals(patches, legalPatches().size)
    }
}
