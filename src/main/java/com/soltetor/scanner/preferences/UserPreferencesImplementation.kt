/*
 * Backs UserPreferences with SharedPreferences, one key per value, each write applied
 * asynchronously through apply. Reads fall back to false, an empty string or 0 when a key is
 * missing.
 */
package com.soltetor.scanner.preferences

import android.content.SharedPreferences

import com.soltetor.scanner.job.ProductLoadingJob
import com.soltetor.scanner.networking.model.LegalProfile

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class UserPreferencesImplementation @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : UserPreferences {

    override fun hasTutorialShown() = sharedPreferences.getBoolean(KEY_TUTORIAL_SHOWN, false)

    override fun setTutorialShown() {
        sharedPreferences.edit().putBoolean(KEY_TUTORIAL_SHOWN, true).apply()
    }

    override var lastSearchQuery: String
        set(query) = sharedPreferences.edit().putString(KEY_SEARCH_QUERY, query).apply()
        get() = sharedPreferences.getString(KEY_SEARCH_QUERY, "").orEmpty()

    override var lastProductLoad: Long
        set(timestamp) = sharedPreferences.edit().putLong(KEY_LAST_PRODUCT_LOAD, timestamp).apply()
        get() = sharedPreferences.getLong(KEY_LAST_PRODUCT_LOAD, 0)

    /**
     * A never-stored lastProductLoad of 0 makes diff the whole time since the epoch, so a reload
     * becomes due. toHours truncates, so 5h59m counts as 5 hours against the threshold.
     */
    override fun shouldReloadProductsDueToTimeout(): Boolean {
        val diff = System.currentTimeMillis() - lastProductLoad
        return TimeUnit.MILLISECONDS.toHours(diff) >= ProductLoadingJob.HOURS_TO_FORCE_PRODUCT_RELOAD
    }

    override var anonymousLegalProfile: LegalProfile
        get() {
            val optOut = sharedPreferences.getBoolean(KEY_LEGAL_GDPR_OPT_OUT, false)
            val policyAccepted = Date(sharedPreferences.getLong(KEY_LEGAL_POLICY_ACCEPTED, 0L))
            return LegalProfile(optOut, policyAccepted)
        }
        set(value) {
            // Both fields go through one editor, so they are applied together and never stored
            // half-updated.
            sharedPreferences
                .edit()
                .putBoolean(KEY_LEGAL_GDPR_OPT_OUT, value.hasGDPROptOut)
                .putLong(KEY_LEGAL_POLICY_ACCEPTED, value.legalAcceptedAt.time)
                .apply()
        }
}

/**
 * Keys shared by the getters and setters above; renaming one makes previously saved values
 * unreadable.
 */
const val KEY_TUTORIAL_SHOWN = "user.tutorial.shown"
const val KEY_SEARCH_QUERY = "user.search.query"
const val KEY_LAST_PRODUCT_LOAD = "user.product.load"
const val KEY_LEGAL_GDPR_OPT_OUT = "user.legal.opt.out"
const val KEY_LEGAL_POLICY_ACCEPTED = "user.legal.policy.accepted"
