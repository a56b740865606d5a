package at.norvatix.inappupdater

/**
 * Decides whether an update the store offers must be installed right away.
 */
interface ForceUpdateProvider {

    /** Calls [doUpdate] when the version [availableVersionCode] must be installed immediately. */
    fun requestUpdateShouldBeImmediate(availableVersionCode: Int, doUpdate: () -> Unit)
}
