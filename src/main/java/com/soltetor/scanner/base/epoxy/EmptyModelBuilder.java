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
 * Chainable view of EmptyModel_. Every setter returns the builder so a model can be configured in
 * one expression.
 */
public interface EmptyModelBuilder {
  EmptyModelBuilder id(long p0);

  EmptyModelBuilder id(long p0, long p1);

  EmptyModelBuilder id(CharSequence p0);

  EmptyModelBuilder id(CharSequence p0, long p1);

  EmptyModelBuilder id(CharSequence p0, CharSequence... p1);

  EmptyModelBuilder id(Number... p0);

  EmptyModelBuilder layout(int p0);

  EmptyModelBuilder onBind(OnModelBoundListener<EmptyModel_, Holder> p0);

  EmptyModelBuilder onUnbind(OnModelUnboundListener<EmptyModel_, Holder> p0);

  EmptyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptyModel_, Holder> p0);

  EmptyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptyModel_, Holder> p0);

  EmptyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

  /**
   * The icon is a drawable resource id, and the title and text are string resource ids. reset()
   * puts all three back to 0.
   */
  EmptyModelBuilder icon(@DrawableRes int p0);

  EmptyModelBuilder title(@StringRes int p0);

  EmptyModelBuilder text(@StringRes int p0);

  /**
   * Only whether this callback is null counts toward the model's equality, so swapping one lambda
   * for another is not seen as a change.
   */
  EmptyModelBuilder onClick(Function0<Unit> p0);
}
