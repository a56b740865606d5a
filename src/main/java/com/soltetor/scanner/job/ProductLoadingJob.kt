/*
 * Schedules and runs background product reloads through the android-job library. A daily job runs
 * within a window of hours, and a one-off retry job is scheduled only when a daily run fails. Both
 * ask for a connected network and replace any pending request with the same tag. Both job classes
 * call the shared run, which skips loading if the last load is under 12 hours old. Otherwise it
 * starts ProductLoader and blocks on its state stream until success, error or timeout.
 */
package com.soltetor.scanner.job

import android.content.Context
import android.os.Bundle
import com.evernote.android.job.DailyJob
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.soltetor.scanner.base.data.Resource
import com.soltetor.scanner.features.start.ProductLoader
import com.soltetor.scanner.preferences.UserPreferences
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

object ProductLoadingJob {

    const val TAG_DAILY = "product_loading_daily_job"
    const val TAG_SINGLE = "product_loading_single_job"
    const val HOURS_TO_FORCE_PRODUCT_RELOAD = 12

    /**
     * start and end are hours, converted to milliseconds for the daily window; the defaults allow
     * a run between hour 0 and hour 6.
     */
    fun scheduleDaily(start: Long = 0, end: Long = 6) {
        DailyJob.schedule(requestBuilder(TAG_DAILY), TimeUnit.HOURS.toMillis(start), TimeUnit.HOURS.toMillis(end))
    }

    /**
     * The defaults give a window from 5 to 6 hours after scheduling.
     */
    private fun scheduleSingle(startHours: Long = 5, endHours: Long = 6, timeUnit: TimeUnit = TimeUnit.HOURS) {
        requestBuilder(TAG_SINGLE)
            .setExecutionWindow(timeUnit.toMillis(startHours), timeUnit.toMillis(endHours))
            .build()
            .schedule()
    }

    /**
     * setUpdateCurrent(true) makes a new request replace a pending one with the same tag rather
     * than adding a second one.
     */
    private fun requestBuilder(tag: String): JobRequest.Builder {
        return JobRequest.Builder(tag)
            .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
            .setUpdateCurrent(true)
    }

    private fun run(context: Context, productLoader: ProductLoader, userPreferences: UserPreferences, canRetry: Boolean) {

        // toHours truncates, so a load 13h30m ago gives 13 and triggers a reload, while 11h59m
        // gives 11 and skips.
        val lastReloadHours = TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - userPreferences.lastProductLoad)
        if (lastReloadHours >= HOURS_TO_FORCE_PRODUCT_RELOAD) {
            FirebaseAnalytics.getInstance(context).logEvent("dailyJob", Bundle())
            productLoader.load()
            // Block until loading finishes, treating a timeout as a failure
            val result = productLoader.state
                .debounce(1, TimeUnit.SECONDS)
                .filter { it is Resource.Success || it is Resource.Error }
                .firstOrError()
                .timeout(15, TimeUnit.MINUTES)
                .onErrorReturnItem(Resource.Error(""))
                .blockingGet()

            // Because of the debounce, a result counts only after the state has stayed unchanged
            // for one second, so a Success or Error quickly followed by another emission is
            // ignored.
            if (result is Resource.Success) {
                Timber.d("Product loading successful.")
            } else {
                Timber.d("Product loading failed")
                // Only Daily passes true, so a failed Single run schedules nothing and the next
                // attempt is the next daily run.
                if (canRetry) {
                    Timber.d("Scheduling single job to retry later")
                    scheduleSingle()
                } else {
                    Timber.d("No rescheduling for now. Retrying tomorrow")
                }
            }
        } else {
            Timber.d("Products already loaded $lastReloadHours hours ago.")
        }
    }

    class Daily @Inject constructor(private val productLoader: ProductLoader, private val userPreferences: UserPreferences) : DailyJob() {

        override fun onRunDailyJob(params: Params): DailyJobResult {
            run(context, productLoader, userPreferences, true)
            // Reports success even when loading failed, since retries go through scheduleSingle
            // instead.
            return DailyJobResult.SUCCESS
        }
    }

    class Single @Inject constructor(private val productLoader: ProductLoader, private val userPreferences: UserPreferences) : Job() {

        override fun onRunJob(params: Params): Result {
            run(context, productLoader, userPreferences, false)
            return Result.SUCCESS
        }
    }
}
