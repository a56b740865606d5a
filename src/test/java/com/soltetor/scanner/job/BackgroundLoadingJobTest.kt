/*
 * Runs the product-loading jobs through the job library's own executor and checks their effects on
 * the server and the history list. The application is lazy, so @Before can reach JobManager's
 * private singleton by reflection and destroy it before this test's App is created. runJob takes
 * the single request for a tag and executes it on a worker thread, while the test thread idles
 * until a result arrives or 30 s pass. The tests check a reload after twelve hours that keeps
 * other history dates, no load at eleven hours, and the single retry after a failed daily run.
 */
package com.soltetor.scanner.job

import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.util.JobCat
import com.soltetor.scanner.Backend
import com.soltetor.scanner.R
import com.soltetor.scanner.features.search.SearchViewModel
import com.soltetor.scanner.features.start.MainActivity
import com.soltetor.scanner.idleUntil
import com.soltetor.scanner.logIn
import com.soltetor.scanner.preferences.UserPreferencesImplementation
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * Job 19: the daily product job and its single retry, run the way JobManager runs them (JobProxy.Common, the creator
 * App.onCreate registered). JobManager is one per process, so each test drops the previous test's before its App starts.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1200dp")
class BackgroundLoadingJobTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Backend.start()
        @AfterClass @JvmStatic fun down() = Backend.stop()
    }

    @Before
    fun dropThePreviousJobManager() {
        // The private static field is read with a null receiver. If no instance exists yet, let is
        // skipped and nothing is destroyed.
        val instance = JobManager::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (instance.get(null) as JobManager?)?.let {
            JobManager::class.java.getDeclaredMethod("destroy").apply { isAccessible = true }.invoke(it)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val preferences get() = UserPreferencesImplementation(PreferenceManager.getDefaultSharedPreferences(app))

    private fun productRequests() = Backend.server.requests().count { it.path == "/app/v2/scanner/products" }

    private fun runJob(tag: String): Job.Result {
        // single throws unless exactly one request carries the tag.
        val request = JobManager.instance().getAllJobRequestsForTag(tag).single()
        var result: Job.Result? = null
        // The job runs on another thread, so the test thread stays free to idle while it works.
        // check throws IllegalStateException with the tag's message if no result arrives within 30
        // s.
        thread { result = JobProxy.Common(app, JobCat(tag), request.jobId).executeJobRequest(request, null) }
        check(idleUntil(30_000) { result != null }) { "$tag did not finish" }
        return result!!
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun backgroundLoadingJob() {
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A search date is stored on a product that was also purchased, so the reload must keep
        // both dates on one product.
        main.viewModelFactory.create(SearchViewModel::class.java).updateSearchTimestamp("9001234000011") // purchased too
        val history = main.findViewById<RecyclerView>(R.id.historyList)
        assertTrue(idleUntil { "Searched" in texts(history) })
        preferences.lastProductLoad = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(12)
        val loads = productRequests()

        assertEquals(Job.Result.SUCCESS, runJob(ProductLoadingJob.TAG_DAILY))

        // Exactly one product request is made by the job.
        assertEquals(loads + 1, productRequests())
        // The job must store a fresh load time, less than a minute old.
        assertTrue(System.currentTimeMillis() - preferences.lastProductLoad < TimeUnit.MINUTES.toMillis(1))
        // the reloaded purchases keep the rows' other dates
        assertTrue(idleUntil { listOf("Searched", "Purchased").all { it in texts(history) } })
    }

    @Test
    fun theDailyJobLoadsOnlyAfterTwelveHoursAndRetriesAFailureOnce() {
        // Eleven hours is below the threshold, so the daily run must make no request.
        preferences.lastProductLoad = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(11)
        val loads = productRequests()
        runJob(ProductLoadingJob.TAG_DAILY)
        assertEquals(loads, productRequests())

        // A load time of 0 makes the daily job due, but with the backend stopped the run fails,
        // which must leave a single retry request under TAG_SINGLE.
        preferences.lastProductLoad = 0
        Backend.stop()
        runJob(ProductLoadingJob.TAG_DAILY)
        Backend.start()

        assertEquals(Job.Result.SUCCESS, runJob(ProductLoadingJob.TAG_SINGLE))
        // The count is 1 because the retry's request is the only one recorded since the backend
        // restarted.
        assertEquals(1, productRequests()) // on the restarted server
        assertTrue(preferences.lastProductLoad > 0)
    }
}
