package at.norvatix.gdpr

import android.content.SharedPreferences

/**
 * The policy values kept in SharedPreferences.
 */
internal class PreferencesPolicyStatusHolder(private val preferences: SharedPreferences) : PolicyStatusHolder {

    override var policyAcceptedTimestamp: Long
        get() = preferences.getLong(KEY_ACCEPTED, 0L)
        set(value) = preferences.edit().putLong(KEY_ACCEPTED, value).apply()

    /** Date of the latest policy the user must accept again, 0 when none. */
    var latestPolicyTimestamp: Long
        get() = preferences.getLong(KEY_LATEST, 0L)
        set(value) = preferences.edit().putLong(KEY_LATEST, value).apply()

    /** Optional services (crash reports, analytics) are off until the user opts in. */
    var servicesEnabled: Boolean
        get() = preferences.getBoolean(KEY_SERVICES, false)
        set(value) = preferences.edit().putBoolean(KEY_SERVICES, value).apply()

    private companion object {
        const val KEY_ACCEPTED = "policy_accepted"
        const val KEY_LATEST = "latest_policy"
        const val KEY_SERVICES = "services_enabled"
    }
}
