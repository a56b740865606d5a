package com.soltetor.scanner.features.document;

import dagger.internal.Factory;

/**
 * DocumentViewModel has no dependencies, so one shared factory instance serves every request;
 * each get() still builds a new view model.
 */
public final class DocumentViewModel_Factory implements Factory<DocumentViewModel> {
  @Override
  public DocumentViewModel get() {
    return newInstance();
  }

  public static DocumentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentViewModel newInstance() {
    return new DocumentViewModel();
  }

  private static final class InstanceHolder {
    private static final DocumentViewModel_Factory INSTANCE = new DocumentViewModel_Factory();
  }
}
