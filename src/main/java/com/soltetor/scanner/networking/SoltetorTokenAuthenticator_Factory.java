/*
 * Produces SoltetorTokenAuthenticator objects from an account type, the Android AccountManager, a
 * Moshi instance, product preferences and a ProductDao. On every call, get() pulls all five
 * providers in that fixed order and passes the results straight to newInstance, which calls the
 * constructor. create and the public constructor both only store the providers, and no validation
 * or caching happens here.
 */
package com.soltetor.scanner.networking;

import android.accounts.AccountManager;

import com.soltetor.scanner.preferences.ProductPreferences;
import com.soltetor.storage.dao.ProductDao;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SoltetorTokenAuthenticator from five dependencies. The account type arrives as a
 * plain String binding, so its value depends on which String the graph binds here.
 */
public final class SoltetorTokenAuthenticator_Factory implements Factory<SoltetorTokenAuthenticator> {
  private final Provider<String> accountTypeProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ProductPreferences> productPreferencesProvider;

  private final Provider<ProductDao> productDaoProvider;

  public SoltetorTokenAuthenticator_Factory(Provider<String> accountTypeProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Moshi> moshiProvider,
      Provider<ProductPreferences> productPreferencesProvider,
      Provider<ProductDao> productDaoProvider) {
    this.accountTypeProvider = accountTypeProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.moshiProvider = moshiProvider;
    this.productPreferencesProvider = productPreferencesProvider;
    this.productDaoProvider = productDaoProvider;
  }

  @Override
  public SoltetorTokenAuthenticator get() {
    // Arguments are evaluated left to right, so accountType is resolved first and productDao last.
    // An exception from an earlier provider keeps the later ones from running.
    return newInstance(accountTypeProvider.get(), accountManagerProvider.get(), moshiProvider.get(), productPreferencesProvider.get(), productDaoProvider.get());
  }

  public static SoltetorTokenAuthenticator_Factory create(Provider<String> accountTypeProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Moshi> moshiProvider,
      Provider<ProductPreferences> productPreferencesProvider,
      Provider<ProductDao> productDaoProvider) {
    return new SoltetorTokenAuthenticator_Factory(accountTypeProvider, accountManagerProvider, moshiProvider, productPreferencesProvider, productDaoProvider);
  }

  /**
   * accountType is the only String parameter and the other four have distinct types. A swapped
   * argument among those four would not compile, but a wrong String would pass unnoticed.
   */
  public static SoltetorTokenAuthenticator newInstance(String accountType,
      AccountManager accountManager, Moshi moshi, ProductPreferences productPreferences,
      ProductDao productDao) {
    return new SoltetorTokenAuthenticator(accountType, accountManager, moshi, productPreferences, productDao);
  }
}
