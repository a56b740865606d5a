// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry here serves: the members the
// app calls, keeping the reports in memory and logging them; nothing is sent.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    var isCollectionEnabled = false
        private set
    val recordedExceptions = mutableListOf<Throwable>()

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        isCollectionEnabled = enabled
    }

    fun recordException(throwable: Throwable) {
        recordedExceptions += throwable
        Log.w("FirebaseCrashlytics", "recorded exception", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
