/*
 * Starts the app process: the policy manager, Crashlytics collection, injection and the job
 * manager are set up, and the daily product loading job is scheduled. Two network calls then run
 * without being kept. For a logged-in user, the auth profile refreshes the stored policy
 * acceptance time and user info, and its errors are dropped by the empty handler. Separately, the
 * legal info fetch records the latest policy time. Both results go to GDPRPolicyManager, so its
 * init must come first.
 */
package com.soltetor.scanner.application

import at.norvatix.gdpr.GDPRPolicyManager
import com.evernote.android.job.JobManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.soltetor.scanner.di.AppInjector
import com.soltetor.scanner.di.app.DaggerAppComponent
import com.soltetor.scanner.job.SoltetorJobCreator
import com.soltetor.scanner.job.ProductLoadingJob
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator
import com.soltetor.scanner.networking.services.ApiService
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import javax.inject.Inject

/**
 * App base class.
 * Initializes components like crashlytics, dagger, api-services, etc.
 */
class App : DaggerApplication() {

    @Inject lateinit var apiService: ApiService
    @Inject lateinit var jobCreator: SoltetorJobCreator
    @Inject lateinit var oAuthAccountManager: SoltetorTokenAuthenticator

    /**
     * DaggerApplication injects the fields above from this component during super.onCreate, so
     * they can only be used after that call.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = DaggerAppComponent.builder().create(this)

    override fun onCreate() {
        super.onCreate()
        GDPRPolicyManager.init(this)
        initLogging()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        AppInjector.init(this)
        JobManager.create(this).addJobCreator(jobCreator)
        ProductLoadingJob.scheduleDaily()

        // A profile without an acceptance date is stored as accepted at 0.
        if (oAuthAccountManager.isLoggedIn()) {
            apiService
                .fetchAuthProfile()
                .subscribe(
                    {
                        // Update local policy timestamp
                        GDPRPolicyManager.instance().setPolicyAccepted(it.legalAcceptedAtScanner?.time ?: 0)
                        oAuthAccountManager.updateUserInfo(it)
                    },
                    { }
                )
        }

        // retry(1L) allows one repeat, so at most two requests are made. A second failure
        // completes silently and leaves the latest timestamp unchanged, and a missing force date
        // is recorded as 0.
        apiService
            .legalInfo(PRIVACY_POLICY_LEGAL_INFO_URL)
            .retry(1L)
            .onErrorComplete()
            .subscribe {
                GDPRPolicyManager.instance().updateLatestPolicyTimestamp(timestamp = it.force?.time ?: 0)
            }
    }

    private fun initLogging() {
    }

    companion object {
        private const val PRIVACY_POLICY_LEGAL_INFO_URL = "https://public.example/legal/scanner/legal.json"
    }
}
