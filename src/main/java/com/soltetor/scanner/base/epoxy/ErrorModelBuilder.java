package com.soltetor.scanner.base.epoxy;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chainable view of ErrorModel_, with the same id, layout and listener setters as
 * EmptyModelBuilder plus retry text and a retry callback.
 */
public interface ErrorModelBuilder {
  ErrorModelBuilder id(long p0);

  ErrorModelBuilder id(long p0, long p1);

  ErrorModelBuilder id(CharSequence p0);

  ErrorModelBuilder id(CharSequence p0, long p1);

  ErrorModelBuilder id(CharSequence p0, CharSequence... p1);

  ErrorModelBuilder id(Number... p0);

  ErrorModelBuilder layout(int p0);

  ErrorModelBuilder onBind(OnModelBoundListener<ErrorModel_, Holder> p0);

  ErrorModelBuilder onUnbind(OnModelUnboundListener<ErrorModel_, Holder> p0);

  ErrorModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ErrorModel_, Holder> p0);

  ErrorModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ErrorModel_, Holder> p0);

  ErrorModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

  ErrorModelBuilder icon(@DrawableRes int p0);

  ErrorModelBuilder title(@StringRes int p0);

  ErrorModelBuilder text(@StringRes int p0);

  /**
   * Takes a string resource id for the retry button label. The callback below takes no arguments
   * and returns Unit.
   */
  ErrorModelBuilder retryButtonText(@StringRes int p0);

  ErrorModelBuilder onRetryClick(Function0<Unit> p0);
}
