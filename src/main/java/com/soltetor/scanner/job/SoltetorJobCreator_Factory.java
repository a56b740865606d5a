package com.soltetor.scanner.job;

import com.evernote.android.job.Job;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds a SoltetorJobCreator from a map of job providers keyed by string. The map is fetched
 * from its provider on every get() call and is not cached here.
 */
public final class SoltetorJobCreator_Factory implements Factory<SoltetorJobCreator> {
  private final Provider<Map<String, Provider<Job>>> jobFactoriesProvider;

  public SoltetorJobCreator_Factory(Provider<Map<String, Provider<Job>>> jobFactoriesProvider) {
    this.jobFactoriesProvider = jobFactoriesProvider;
  }

  @Override
  public SoltetorJobCreator get() {
    return newInstance(jobFactoriesProvider.get());
  }

  public static SoltetorJobCreator_Factory create(
      Provider<Map<String, Provider<Job>>> jobFactoriesProvider) {
    return new SoltetorJobCreator_Factory(jobFactoriesProvider);
  }

  public static SoltetorJobCreator newInstance(
      Map<String, Provider<Job>> jobFactories) {
    return new SoltetorJobCreator(jobFactories);
  }
}
