/*
 * Fluent builder interface for an Epoxy model of type ErrorModel_. It has the same id, layout,
 * listener and resource setters as the empty model builder, and adds a retry button label and a
 * retry callback. Every method returns the builder, so calls can be chained.
 */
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

public interface ErrorModelBuilder {
  ErrorModelBuilder id(long id);

  ErrorModelBuilder id(long id1, long id2);

  ErrorModelBuilder id(CharSequence key);

  ErrorModelBuilder id(CharSequence key, long id);

  ErrorModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ErrorModelBuilder id(Number... ids);

  ErrorModelBuilder layout(int layoutRes);

  /**
   * The listener types are tied to ErrorModel_ and Holder, so a listener written for another model
   * type will not compile here.
   */
  ErrorModelBuilder onBind(OnModelBoundListener<ErrorModel_, Holder> onModelBoundListener);

  ErrorModelBuilder onUnbind(OnModelUnboundListener<ErrorModel_, Holder> onModelUnboundListener);

  ErrorModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ErrorModel_, Holder> onModelVisibilityStateChangedListener);

  ErrorModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ErrorModel_, Holder> onModelVisibilityChangedListener);

  ErrorModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  ErrorModelBuilder icon(@DrawableRes int icon);

  ErrorModelBuilder title(@StringRes int title);

  ErrorModelBuilder text(@StringRes int text);

  /**
   * Takes a string resource id for the button label. It pairs with onRetryClick, a no-argument
   * callback that returns Unit.
   */
  ErrorModelBuilder retryButtonText(@StringRes int retryButtonText);

  ErrorModelBuilder onRetryClick(Function0<Unit> onRetryClick);
}
