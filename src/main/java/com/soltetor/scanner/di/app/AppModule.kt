/*
 * Builds the app-wide graph for JSON, networking, preferences and storage. The graph's Moshi and a
 * base OkHttpClient feed two Retrofit services: ApiService, which adds timeouts, an auth
 * interceptor and a retrying authenticator, and ApiAuthService, which adds only timeouts and uses
 * another base URL. SoltetorTokenAuthenticator is built from the context, preferences and the
 * Room-backed ProductDao and is also bound as AccountAuthenticator.
 */
package com.soltetor.scanner.di.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.room.Room
import at.norvatix.retrofit.converter.unwrap.UnwrapConverterFactory
import com.elvoria.auth.AccountAuthenticator
import com.elvoria.auth.okhttp.RequestAuthInterceptor
import com.elvoria.auth.okhttp.RequestRetryAuthenticator
import com.soltetor.auth.login.ApiAuthService
import com.soltetor.auth.login.UserAuthenticationJsonAdapter
import com.soltetor.auth.login.auth.UserAuthentication
import com.soltetor.scanner.BuildConfig
import com.soltetor.scanner.application.App
import com.soltetor.scanner.di.job.JobModule
import com.soltetor.scanner.di.viewmodel.ViewModelModule
import com.soltetor.scanner.misc.classes.EmptyStringToNullFactory
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator
import com.soltetor.scanner.networking.ProductFetchInterceptor
import com.soltetor.scanner.networking.UserAgentInterceptor
import com.soltetor.scanner.networking.services.ApiService
import com.soltetor.scanner.preferences.PreferencesModule
import com.soltetor.scanner.preferences.ProductPreferences
import com.soltetor.scanner.preferences.ProductPreferencesImplementation
import com.soltetor.storage.AppDatabase
import com.soltetor.storage.dao.ProductDao
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Installing AppModule also brings in the view model, preference and job modules and the Bindings
 * interface below.
 */
@Module(includes = [ViewModelModule::class, AppModule.Bindings::class, PreferencesModule::class, JobModule::class])
class AppModule {
    @Provides
    @Singleton
    fun provideTokenAuthenticator(context: Application, sharedPreferences: SharedPreferences, productDao: ProductDao): SoltetorTokenAuthenticator {
        // provideMoshi and provideProductPreferences are called as plain methods, not resolved
        // from the graph, so the authenticator gets its own Moshi and ProductPreferences instances
        // over the same SharedPreferences.
        return SoltetorTokenAuthenticator.fromContext(context, provideMoshi(), provideProductPreferences(sharedPreferences), productDao)
    }

    @Provides
    @Singleton
    fun provideProductPreferences(sharedPreferences: SharedPreferences): ProductPreferences = ProductPreferencesImplementation(sharedPreferences)

    @Provides
    @Singleton
    fun provideMoshi(): Moshi =
            Moshi.Builder()
                    .add(Date::class.java, Rfc3339DateJsonAdapter())
                    .add(EmptyStringToNullFactory())
                    .add { type, _, moshi ->
                        when (type) {
                            UserAuthentication::class.java -> UserAuthenticationJsonAdapter(moshi)
                            else -> null
                        }
                    }
                    .build()

    @Provides
    @Singleton
    fun provideOkHttp(agentInterceptor: UserAgentInterceptor, productFetchInterceptor: ProductFetchInterceptor): OkHttpClient {
        // Interceptors run in the order added; both services below derive their clients from this
        // one via newBuilder, sharing its interceptors, connection pool and dispatcher.
        return OkHttpClient.Builder()
                .addInterceptor(agentInterceptor)
                .addInterceptor(productFetchInterceptor)
                .build()
    }

    @Provides
    @Reusable
    fun converters(moshi: Moshi): Set<Converter.Factory> = linkedSetOf(UnwrapConverterFactory(), MoshiConverterFactory.create(moshi))

    @Provides
    @Reusable
    fun callAdapters(): Set<CallAdapter.Factory> = linkedSetOf(RxJava2CallAdapterFactory.createAsync())

    @Provides
    @Singleton
    fun provideApiService(
        okHttp: OkHttpClient,
        moshi: Moshi,
        converters: Set<@JvmSuppressWildcards Converter.Factory>,
        callAdapters: Set<@JvmSuppressWildcards CallAdapter.Factory>,
        authInterceptor: RequestAuthInterceptor,
        authenticator: RequestRetryAuthenticator
    ): ApiService {
        // The derived client adds longer timeouts, authInterceptor running after the two base
        // interceptors, and authenticator, which OkHttp consults when a response has status 401.
        val retrofitBuilder = Retrofit.Builder()
                .baseUrl(BuildConfig.SERVER_API_URL)
                .client(
                        okHttp.newBuilder()
                                .connectTimeout(20, TimeUnit.SECONDS)
                                .readTimeout(120, TimeUnit.SECONDS)
                                .writeTimeout(60, TimeUnit.SECONDS)
                                .addInterceptor(authInterceptor)
                                .authenticator(authenticator)
                                .build()
                )
                .addConverterFactory(UnwrapConverterFactory())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())

        converters.forEach { retrofitBuilder.addConverterFactory(it) }
        callAdapters.forEach { retrofitBuilder.addCallAdapterFactory(it) }

        return retrofitBuilder
                .build()
                .create(ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideApiAuthService(
        okHttp: OkHttpClient,
        converters: Set<@JvmSuppressWildcards Converter.Factory>,
        callAdapters: Set<@JvmSuppressWildcards CallAdapter.Factory>
    ): ApiAuthService {
        // Same timeouts as ApiService but another base URL and no auth interceptor or
        // authenticator; converters and call adapters come only from the injected sets, so their
        // insertion order sets precedence.
        val retrofitBuilder = Retrofit.Builder()
                .baseUrl(com.soltetor.auth.login.BuildConfig.AUTH_SERVER_URL)
                .client(
                        okHttp.newBuilder()
                                .connectTimeout(20, TimeUnit.SECONDS)
                                .readTimeout(120, TimeUnit.SECONDS)
                                .writeTimeout(60, TimeUnit.SECONDS)
                                .build()
                )

        converters.forEach { retrofitBuilder.addConverterFactory(it) }
        callAdapters.forEach { retrofitBuilder.addCallAdapterFactory(it) }

        return retrofitBuilder
                .build()
                .create(ApiAuthService::class.java)
    }

    @Provides
    @Singleton
    fun provideDatabase(app: App): AppDatabase {
        val migration3To4 = Migration3To4()
        val migration4To5 = Migration4To5()
        // Versions 1 and 2 and any downgrade are rebuilt from scratch, losing stored rows; a
        // database at version 3 reaching 5 runs Migration3To4 then Migration4To5, and Room throws
        // at open for a path with no migration.
        return Room.databaseBuilder(app, AppDatabase::class.java, "products")
                .fallbackToDestructiveMigrationFrom(1)
                .fallbackToDestructiveMigrationFrom(2)
                .fallbackToDestructiveMigrationOnDowngrade()
                .addMigrations(migration3To4)
                .addMigrations(migration4To5)
                .build()
    }

    @Provides
    fun provideProductDao(database: AppDatabase): ProductDao = database.productDao()

    @Provides
    @Reusable
    fun preferences(app: Application): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)

    @Module
    interface Bindings {
        @Binds
        fun context(app: Application): Context

        // Requests for AccountAuthenticator receive the singleton SoltetorTokenAuthenticator.
        @Binds
        fun bindAccountAuthenticator(authenticator: SoltetorTokenAuthenticator): AccountAuthenticator
    }
}
