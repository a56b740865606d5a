package com.soltetor.scanner.base.epoxy;

import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable view of LoadingModel_. Every setter returns the builder so a model can be configured
 * in one expression.
 */
public interface LoadingModelBuilder {
  LoadingModelBuilder id(long p0);

  LoadingModelBuilder id(long p0, long p1);

  LoadingModelBuilder id(CharSequence p0);

  LoadingModelBuilder id(CharSequence p0, long p1);

  LoadingModelBuilder id(CharSequence p0, CharSequence... p1);

  LoadingModelBuilder id(Number... p0);

  LoadingModelBuilder layout(int p0);

  LoadingModelBuilder onBind(OnModelBoundListener<LoadingModel_, LoadingModel.Holder> p0);

  LoadingModelBuilder onUnbind(OnModelUnboundListener<LoadingModel_, LoadingModel.Holder> p0);

  LoadingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingModel_, LoadingModel.Holder> p0);

  LoadingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingModel_, LoadingModel.Holder> p0);

  LoadingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

  LoadingModelBuilder text(@StringRes int p0);
}
