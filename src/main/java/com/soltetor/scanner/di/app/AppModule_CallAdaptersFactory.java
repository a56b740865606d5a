/*
 * Supplies the set of Retrofit call adapter factories by delegating to AppModule.callAdapters().
 * Both get() and the static callAdapters helper reach the module through the same null-checked
 * path, so code without a factory instance gets the same result.
 */
package com.soltetor.scanner.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import retrofit2.CallAdapter;

public final class AppModule_CallAdaptersFactory implements Factory<Set<CallAdapter.Factory>> {
  private final AppModule module;

  public AppModule_CallAdaptersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Set<CallAdapter.Factory> get() {
    return callAdapters(module);
  }

  public static AppModule_CallAdaptersFactory create(AppModule module) {
    return new AppModule_CallAdaptersFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null, so a null set never reaches a
   * consumer.
   */
  public static Set<CallAdapter.Factory> callAdapters(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.callAdapters());
  }
}
