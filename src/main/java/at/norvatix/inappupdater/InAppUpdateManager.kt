package at.norvatix.inappupdater

import android.app.Activity
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.Observable

/**
 * Follows Play's in-app update state for [activity]. When the store offers an update that may be
 * installed immediately (or such an update was interrupted), [forceUpdateProvider] decides; if it
 * calls for the update, a status with [Status.isUpdatePending] is emitted and [startUpdate] starts it.
 */
class InAppUpdateManager(
    private val activity: Activity,
    private val forceUpdateProvider: ForceUpdateProvider,
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
) {

    data class Status(
        val availableVersionCode: Int,
        val isDownloading: Boolean,
        val isUpdateInProgress: Boolean,
        val isUpdatePending: Boolean = false
    )

    private var appUpdateInfo: AppUpdateInfo? = null

    fun observeInAppUpdateStatus(): Observable<Status> = Observable.create { emitter ->
        var status = Status(0, isDownloading = false, isUpdateInProgress = false)
        val listener = InstallStateUpdatedListener { state ->
            status = status.copy(isDownloading = state.installStatus() == InstallStatus.DOWNLOADING)
            emitter.onNext(status)
        }
        appUpdateManager.registerListener(listener)
        emitter.setCancellable { appUpdateManager.unregisterListener(listener) }

        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                appUpdateInfo = info
                val availability = info.updateAvailability()
                status = Status(
                    info.availableVersionCode(),
                    info.installStatus() == InstallStatus.DOWNLOADING,
                    availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                )
                emitter.onNext(status)
                if (status.isUpdateInProgress ||
                    (availability == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                ) {
                    forceUpdateProvider.requestUpdateShouldBeImmediate(info.availableVersionCode()) {
                        emitter.onNext(status.copy(isUpdatePending = true))
                    }
                }
            }
            // No store (or no update service): there is nothing to follow.
            .addOnFailureListener {
                Log.w(TAG, "in-app update info unavailable", it)
                emitter.onComplete()
            }
    }

    /** Starts the store's update flow ([AppUpdateType]: 1 = immediate, 0 = flexible) for the last update info. */
    fun startUpdate(updateType: Int) {
        val info = appUpdateInfo ?: return
        appUpdateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(updateType), REQUEST_CODE)
    }

    private companion object {
        const val TAG = "InAppUpdateManager"
        const val REQUEST_CODE = 4711
    }
}
