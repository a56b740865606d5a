/*
 * Defines the app's singleton Dagger component, built from the Android support injection module,
 * AppModule, ActivityModule, ServiceModule and AuthModule, and able to inject App. Its builder
 * binds the App passed to create twice, so code can depend on either Application or App.
 */
package com.soltetor.scanner.di.app

import android.app.Application
import com.soltetor.auth.login.AuthModule
import com.soltetor.scanner.application.App
import com.soltetor.scanner.di.ActivityModule
import com.soltetor.scanner.networking.services.ApiService
import com.soltetor.scanner.service.ServiceModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, AppModule::class, ActivityModule::class, ServiceModule::class, AuthModule::class])
interface AppComponent : AndroidInjector<App> {

    @Component.Builder
    abstract class Builder : AndroidInjector.Factory<App> {
        abstract fun build(): AppComponent

        @BindsInstance
        abstract fun application(application: Application): Builder

        @BindsInstance
        abstract fun seedInstance(application: App): Builder

        override fun create(app: App): AppComponent {
            seedInstance(app)
            application(app)
            return build()
        }
    }

    /**
     * Exposes ApiService straight from the component, outside member injection.
     */
    @Suppress("unused")
    fun apiService(): ApiService
}
