package at.norvatix.gdpr

/**
 * Provides access to stored values for a version of possible policies.
 * For example the timestamp of the time when the user accepted a version of the produced policies.
 */
interface PolicyStatusHolder {

    /**
     * Timestamp of when the user accepted the policy.
     */
    var policyAcceptedTimestamp: Long
}
