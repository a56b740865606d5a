/*
 * Supplies EnvironmentRepo objects built around a Moshi instance. Each get() constructs a new repo
 * with whatever Moshi the provider returns, while newInstance builds one from a Moshi already at
 * hand.
 */
package com.soltetor.scanner.misc.classes;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentRepo_Factory implements Factory<EnvironmentRepo> {
  private final Provider<Moshi> moshiProvider;

  public EnvironmentRepo_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public EnvironmentRepo get() {
    return newInstance(moshiProvider.get());
  }

  public static EnvironmentRepo_Factory create(Provider<Moshi> moshiProvider) {
    return new EnvironmentRepo_Factory(moshiProvider);
  }

  public static EnvironmentRepo newInstance(Moshi moshi) {
    return new EnvironmentRepo(moshi);
  }
}
