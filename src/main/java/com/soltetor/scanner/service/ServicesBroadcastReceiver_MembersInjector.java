/*
 * Fills the three injected fields of a ServicesBroadcastReceiver (token authenticator, user
 * preferences and API service) from providers given at construction. injectMembers asks each
 * provider for a value on every call, in that order, and hands it to a static setter that writes
 * the field directly. The static setters can also be called alone with a ready value.
 */
package com.soltetor.scanner.service;

import com.soltetor.scanner.networking.SoltetorTokenAuthenticator;
import com.soltetor.scanner.networking.services.ApiService;
import com.soltetor.scanner.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesBroadcastReceiver_MembersInjector implements MembersInjector<ServicesBroadcastReceiver> {
    private final Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider;
    private final Provider<UserPreferences> userPreferencesProvider;
    private final Provider<ApiService> apiServiceProvider;

    public ServicesBroadcastReceiver_MembersInjector(
            Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider, Provider<UserPreferences> userPreferencesProvider, Provider<ApiService> apiServiceProvider
    ) {
        this.oAuthAccountManagerProvider = oAuthAccountManagerProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Only wraps the constructor and keeps no state of its own.
     */
    public static MembersInjector<ServicesBroadcastReceiver> create(
            Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider, Provider<UserPreferences> userPreferencesProvider, Provider<ApiService> apiServiceProvider
    ) {
        return new ServicesBroadcastReceiver_MembersInjector(oAuthAccountManagerProvider, userPreferencesProvider, apiServiceProvider);
    }

    @Override
    public void injectMembers(ServicesBroadcastReceiver instance) {
        // get() is called anew on every injection, so whether each receiver gets a fresh or a
        // shared object depends on the provider's own scoping.
        injectOAuthAccountManager(instance, oAuthAccountManagerProvider.get());
        injectUserPreferences(instance, userPreferencesProvider.get());
        injectApiService(instance, apiServiceProvider.get());
    }

    public static void injectOAuthAccountManager(ServicesBroadcastReceiver instance, SoltetorTokenAuthenticator oAuthAccountManager) {
        // Writes the field with no null check, so a null value passes through as is.
        instance.oAuthAccountManager = oAuthAccountManager;
    }

    public static void injectUserPreferences(ServicesBroadcastReceiver instance, UserPreferences userPreferences) {
        instance.userPreferences = userPreferences;
    }

    public static void injectApiService(ServicesBroadcastReceiver instance, ApiService apiService) {
        instance.apiService = apiService;
    }
}
