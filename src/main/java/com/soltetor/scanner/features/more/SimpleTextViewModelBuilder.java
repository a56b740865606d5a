/*
 * Declares the chained setters that configure a SimpleTextViewModel_ row before it is added to an
 * Epoxy controller: identity, layout, bind, unbind and visibility listeners, the title string
 * resource, a click action and grid span size. Every method returns the builder so calls can be
 * chained.
 */
package com.soltetor.scanner.features.more;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.soltetor.scanner.base.epoxy.Holder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SimpleTextViewModelBuilder {
  /**
   * Together the id overloads set the model's identity for Epoxy diffing. Per its annotation, the
   * key argument may be null.
   */
  SimpleTextViewModelBuilder id(@org.jetbrains.annotations.Nullable CharSequence key);

  SimpleTextViewModelBuilder id(@org.jetbrains.annotations.Nullable CharSequence key, long secondaryKey);

  SimpleTextViewModelBuilder id(@org.jetbrains.annotations.Nullable CharSequence key, CharSequence... otherKeys);

  SimpleTextViewModelBuilder id(long id);

  SimpleTextViewModelBuilder id(long id1, long id2);

  SimpleTextViewModelBuilder id(Number... ids);

  SimpleTextViewModelBuilder layout(@LayoutRes int layoutRes);

  SimpleTextViewModelBuilder onBind(OnModelBoundListener<SimpleTextViewModel_, Holder> listener);

  SimpleTextViewModelBuilder onUnbind(OnModelUnboundListener<SimpleTextViewModel_, Holder> listener);

  SimpleTextViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SimpleTextViewModel_, Holder> listener);

  SimpleTextViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SimpleTextViewModel_, Holder> listener);

  SimpleTextViewModelBuilder titleRes(@StringRes int titleRes);

  /**
   * The click action is a Kotlin no-argument function returning Unit, so a Java lambda passed here
   * must return Unit.INSTANCE.
   */
  SimpleTextViewModelBuilder onClick(Function0<Unit> onClick);

  SimpleTextViewModelBuilder spanSizeOverride(@org.jetbrains.annotations.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
