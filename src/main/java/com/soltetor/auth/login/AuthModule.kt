/*
 * Lets Dagger Android generate an injector so AppAuthenticatorService receives its dependencies.
 */
package com.soltetor.auth.login

import com.soltetor.auth.login.auth.AppAuthenticatorService

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface AuthModule {

    @ContributesAndroidInjector
    fun authService(): AppAuthenticatorService
}
