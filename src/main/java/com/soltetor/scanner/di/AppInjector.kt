package com.soltetor.scanner.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.soltetor.scanner.application.App
import dagger.android.AndroidInjection

/**
 * Injects every Injectable activity as it is created. onActivityCreated is dispatched from inside
 * Activity.onCreate, so the fields are set once the activity's super.onCreate returns.
 */
object AppInjector {
    fun init(app: App) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is Injectable) AndroidInjection.inject(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
