/*
 * Fetches remote configuration on each load() call and publishes it on a PublishSubject. Retrofit
 * runs the request on the io scheduler and the result is observed on the main thread. A success
 * pushes Resource.Success onto configData. A failure is logged and reported to Crashlytics but
 * never emitted. Because a PublishSubject does not replay, observers must subscribe before the
 * request finishes to receive the value.
 */
package com.soltetor.scanner.misc.classes

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.soltetor.scanner.BuildConfig
import com.soltetor.scanner.base.data.Resource
import com.soltetor.scanner.networking.model.ConfigData
import com.squareup.moshi.Moshi

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.Url

import timber.log.Timber

@Singleton
class EnvironmentRepo @Inject constructor(moshi: Moshi) {

    var configData: PublishSubject<Resource<ConfigData>> = PublishSubject.create<Resource<ConfigData>>()
    val api: EnvironmentApi = Retrofit.Builder()
        .client(OkHttpClient.Builder().build())
        .baseUrl("https://environment.example")
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(EnvironmentApi::class.java)
    fun load() {
        Timber.i("getEnvironment start current versionCode: ${BuildConfig.VERSION_CODE}")
        // The @Url argument replaces the base URL, so the builder's base URL only satisfies
        // Retrofit's requirement that one is set.
        api.getEnvironment("https://appforceupdate.example/scanner-android.json")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
            {
                configData.onNext(Resource.Success(it))
                Timber.i("getEnvironment success $it")
            },
            {
                Timber.e(it)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        )
    }

    interface EnvironmentApi {
        @GET
        fun getEnvironment(@Url url: String): Single<ConfigData>
    }
}
