/*
 * Dagger module generating a PerService-scoped injector for ServicesBroadcastReceiver, which
 * AndroidInjection.inject uses to fill its fields.
 */
package com.soltetor.scanner.service

import com.soltetor.scanner.di.PerService

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceModule {

    @PerService
    @ContributesAndroidInjector
    abstract fun contributeService() : ServicesBroadcastReceiver

}
