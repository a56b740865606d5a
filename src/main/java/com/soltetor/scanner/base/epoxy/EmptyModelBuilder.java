/*
 * Fluent builder interface for an Epoxy model of type EmptyModel_. The model shows an icon, a
 * title and a text, all given as resource ids, and takes a click callback. Every method returns
 * the builder, so calls can be chained in any order inside an Epoxy controller.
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

public interface EmptyModelBuilder {
  /**
   * The id overloads set the model's identity, which Epoxy uses to match models across rebuilds.
   * Two models in one list should not share an id.
   */
  EmptyModelBuilder id(long id);

  EmptyModelBuilder id(long id1, long id2);

  EmptyModelBuilder id(CharSequence key);

  EmptyModelBuilder id(CharSequence key, long id);

  EmptyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EmptyModelBuilder id(Number... ids);

  EmptyModelBuilder layout(int layoutRes);

  EmptyModelBuilder onBind(OnModelBoundListener<EmptyModel_, Holder> onModelBoundListener);

  EmptyModelBuilder onUnbind(OnModelUnboundListener<EmptyModel_, Holder> onModelUnboundListener);

  EmptyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptyModel_, Holder> onModelVisibilityStateChangedListener);

  EmptyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptyModel_, Holder> onModelVisibilityChangedListener);

  EmptyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * icon takes a drawable resource id, and title and text take string resource ids rather than
   * literal text.
   */
  EmptyModelBuilder icon(@DrawableRes int icon);

  EmptyModelBuilder title(@StringRes int title);

  EmptyModelBuilder text(@StringRes int text);

  /**
   * The callback takes no arguments and returns Unit, so a Kotlin lambda can be passed directly.
   */
  EmptyModelBuilder onClick(Function0<Unit> onClick);
}
