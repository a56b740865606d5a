package at.norvatix.gdpr

import android.content.Context
import android.content.Intent

/**
 * Keeps the user's policy consent: when the policy was accepted, the date of the latest forced
 * policy and whether the optional services are enabled. The user's own actions are broadcast
 * (POLICY_ACCEPTED, SERVICES_CHANGED) so the app can sync them; plain writes broadcast nothing.
 */
class GDPRPolicyManager private constructor(private val context: Context) {

    private val status = PreferencesPolicyStatusHolder(
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    )

    /** Epoch ms of the acceptance, 0 when never accepted. */
    var policyAccepted: Long
        get() = status.policyAcceptedTimestamp
        set(value) {
            status.policyAcceptedTimestamp = value
        }

    var servicesEnabled: Boolean
        get() = status.servicesEnabled
        set(value) {
            status.servicesEnabled = value
        }

    /** Opens the policy screen with the services opt-in. */
    val policyIntent: Intent
        get() = Intent(context, PolicyActivity::class.java)

    // Same JVM signature as the property's setter otherwise.
    @JvmName("setPolicyAcceptedTimestamp")
    fun setPolicyAccepted(timestamp: Long) {
        policyAccepted = timestamp
    }

    /** The user accepted (or withdrew) the policy: stores the time (0 when withdrawn) and broadcasts it. */
    fun setPolicyAccepted(accepted: Boolean) {
        val timestamp = if (accepted) System.currentTimeMillis() else 0L
        policyAccepted = timestamp
        broadcast(Intent(ACTION_POLICY_ACCEPTED).putExtra(EXTRA_TIMESTAMP, timestamp))
    }

    fun updateLatestPolicyTimestamp(timestamp: Long) {
        status.latestPolicyTimestamp = timestamp
    }

    /** True when a forced policy newer than the accepted one was published. */
    fun shouldShowPolicy(): Boolean = status.latestPolicyTimestamp > policyAccepted

    /** The user enabled the services on the policy screen. */
    internal fun enableServices() {
        servicesEnabled = true
        broadcast(Intent(ACTION_SERVICES_CHANGED).putExtra(EXTRA_SERVICES_ENABLED, true))
    }

    // Explicit to the app's package: manifest receivers get no implicit broadcasts since API 26.
    private fun broadcast(intent: Intent) {
        context.sendBroadcast(intent.setPackage(context.packageName))
    }

    companion object {
        const val ACTION_POLICY_ACCEPTED = "at.norvatix.gdpr.POLICY_ACCEPTED"
        const val ACTION_SERVICES_CHANGED = "at.norvatix.gdpr.SERVICES_CHANGED"
        const val EXTRA_TIMESTAMP = "timestamp"
        const val EXTRA_SERVICES_ENABLED = "services_enabled"
        private const val PREFERENCES_NAME = "at.norvatix.gdpr"

        private var instance: GDPRPolicyManager? = null

        /** Called once from Application.onCreate, before any instance() call. */
        @JvmStatic
        fun init(context: Context) {
            instance = GDPRPolicyManager(context.applicationContext)
        }

        @JvmStatic
        fun instance(): GDPRPolicyManager =
            checkNotNull(instance) { "GDPRPolicyManager.init(context) must be called in Application.onCreate" }
    }
}
