/*
 * Builds jobs by tag from an injected map of providers, getting a fresh instance per call and null
 * for any tag without an entry.
 */
package com.soltetor.scanner.job

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import javax.inject.Inject
import javax.inject.Provider

class SoltetorJobCreator @Inject constructor(private val jobFactories: Map<String, @JvmSuppressWildcards Provider<Job>>) : JobCreator {

    override fun create(tag: String): Job? {
        return jobFactories[tag]?.get()
    }
}
