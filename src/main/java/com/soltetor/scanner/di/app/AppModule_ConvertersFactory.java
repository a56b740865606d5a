/*
 * Supplies the set of Retrofit converter factories. get() pulls a Moshi instance from its provider
 * and hands it to AppModule.converters(moshi) through the static converters helper. Moshi is
 * resolved only when get() runs, not when the factory is built.
 */
package com.soltetor.scanner.di.app;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import retrofit2.Converter;

public final class AppModule_ConvertersFactory implements Factory<Set<Converter.Factory>> {
  private final AppModule module;

  private final Provider<Moshi> moshiProvider;

  public AppModule_ConvertersFactory(AppModule module, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Set<Converter.Factory> get() {
    // The Moshi provider is asked again on every call, and nothing is kept between calls.
    return converters(module, moshiProvider.get());
  }

  public static AppModule_ConvertersFactory create(AppModule module,
      Provider<Moshi> moshiProvider) {
    return new AppModule_ConvertersFactory(module, moshiProvider);
  }

  /**
   * A null result from the module becomes a NullPointerException here.
   */
  public static Set<Converter.Factory> converters(AppModule instance, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.converters(moshi));
  }
}
