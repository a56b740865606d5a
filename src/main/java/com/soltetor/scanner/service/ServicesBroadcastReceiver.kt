/*
 * Reacts to GDPR broadcasts by building a LegalProfile from the changed setting plus the value
 * GDPRPolicyManager already holds. Both actions funnel into updateUserProfile, which sends the
 * profile to the server when logged in and otherwise stores it locally. The updateFromLegalProfile
 * extension copies a profile back into the manager.
 */
package com.soltetor.scanner.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import at.norvatix.gdpr.GDPRPolicyManager

import com.soltetor.scanner.networking.SoltetorTokenAuthenticator
import com.soltetor.scanner.networking.model.LegalProfile
import com.soltetor.scanner.networking.services.ApiService
import com.soltetor.scanner.preferences.UserPreferences

import dagger.android.AndroidInjection

import java.util.Date

import javax.inject.Inject

class ServicesBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var oAuthAccountManager: SoltetorTokenAuthenticator

    override fun onReceive(context: Context, intent: Intent) {
        // Must run first, since the lateinit fields stay unset until injection.
        AndroidInjection.inject(this, context)
        when (intent.action) {
            GDPRPolicyManager.ACTION_SERVICES_CHANGED -> {
                // A missing extra counts as services enabled, meaning no opt-out.
                val servicesEnabled = intent.getBooleanExtra(GDPRPolicyManager.EXTRA_SERVICES_ENABLED, true)
                setServicesEnabled(servicesEnabled)
            }
            GDPRPolicyManager.ACTION_POLICY_ACCEPTED -> {
                // A missing timestamp becomes 0, which logged-in users skip but anonymous users
                // still store.
                val timestamp = intent.getLongExtra(GDPRPolicyManager.EXTRA_TIMESTAMP, 0L)
                sendUserUpdate(timestamp)
            }
        }
    }

    private fun sendUserUpdate(timestamp: Long) {
        val isServiceOk = GDPRPolicyManager.instance().servicesEnabled
        // Opt-out is the inverse of the services flag: services disabled gives hasGDPROptOut true.
        val legal = LegalProfile(!isServiceOk, Date(timestamp))
        updateUserProfile(legal)
    }

    private fun setServicesEnabled(servicesEnabled: Boolean) {
        val policyAccepted = GDPRPolicyManager.instance().policyAccepted
        val legal = LegalProfile(!servicesEnabled, Date(policyAccepted))
        updateUserProfile(legal)
    }

    private fun updateUserProfile(legal: LegalProfile) {
        if (oAuthAccountManager.isLoggedIn()) {
            if (legal.legalAcceptedAt.time > 0) {
                // The accepted time is set locally before the request, so it stays even if the
                // sync fails. retry(1) resends the PATCH once, and onErrorComplete drops a second
                // failure. The profile refresh runs as its own subscription and ignores its
                // errors.
                GDPRPolicyManager.instance().policyAccepted = legal.legalAcceptedAt.time
                // Sync the legal state to the server, then refresh the stored user info
                apiService.updateLegal(legal)
                    .map(GDPRPolicyManager.instance()::updateFromLegalProfile)
                    .map { apiService.fetchAuthProfile().map { oAuthAccountManager.updateUserInfo(it) }.subscribe({}, {}) }
                    .retry(1)
                    .onErrorComplete()
                    .subscribe()
            }
        } else {
            // Unlike the logged-in branch there is no time check here, so a 0 time is saved as
            // Date(0).
            userPreferences.anonymousLegalProfile = legal
            GDPRPolicyManager.instance().updateFromLegalProfile(legal)
        }
    }

}

/**
 * Writes both fields into the manager. After updateLegal it runs as a map step whose result is
 * Unit.
 */
fun GDPRPolicyManager.updateFromLegalProfile(profile: LegalProfile) {
    policyAccepted = profile.legalAcceptedAt.time
    servicesEnabled = !profile.hasGDPROptOut
}
