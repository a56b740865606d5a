/*
 * Dagger module that binds UserPreferences to UserPreferencesImplementation, so injecting the
 * interface yields that class.
 */
package com.soltetor.scanner.preferences

import dagger.Binds
import dagger.Module

@Module
interface PreferencesModule {

    @Binds
    fun provideUserPreferences(userPreferencesImplementation: UserPreferencesImplementation): UserPreferences
}
