/*
 * Registers the Daily and Single variants of ProductLoadingJob into a Dagger map of Job, keyed by
 * their tag strings, so looking up a tag yields the matching job.
 */
package com.soltetor.scanner.di.job

import com.evernote.android.job.Job
import com.soltetor.scanner.job.ProductLoadingJob

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

@Module
interface JobModule {

    @Binds
    @IntoMap
    @StringKey(ProductLoadingJob.TAG_DAILY)
    fun bindProductLoadingDailyJob(job: ProductLoadingJob.Daily): Job

    @Binds
    @IntoMap
    @StringKey(ProductLoadingJob.TAG_SINGLE)
    fun bindProductLoadingSingleJob(job: ProductLoadingJob.Single): Job
}
