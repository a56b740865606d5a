/*
 * Declares the chainable setters of a header row model, which set its identity, layout, lifecycle
 * and visibility listeners, span size and text, each returning the builder.
 */
package com.soltetor.scanner.base.epoxy;

import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable view of HeaderModel_, with the same id, layout and listener setters as
 * EmptyModelBuilder plus the header text.
 */
public interface HeaderModelBuilder {
  HeaderModelBuilder id(long id);

  /**
   * Two numbers together form one id, for rows keyed by a pair of values.
   */
  HeaderModelBuilder id(long id1, long id2);

  HeaderModelBuilder id(CharSequence key);

  HeaderModelBuilder id(CharSequence key, long id);

  /**
   * One or more string keys together form the id.
   */
  HeaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Any count of numbers together form the id.
   */
  HeaderModelBuilder id(Number... ids);

  /**
   * Replaces the layout the model would otherwise use.
   */
  HeaderModelBuilder layout(int layoutRes);

  HeaderModelBuilder onBind(OnModelBoundListener<HeaderModel_, Holder> onModelBoundListener);

  HeaderModelBuilder onUnbind(OnModelUnboundListener<HeaderModel_, Holder> onModelUnboundListener);

  HeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderModel_, Holder> onModelVisibilityStateChangedListener);

  HeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderModel_, Holder> onModelVisibilityChangedListener);

  /**
   * Sets how many grid spans the header covers.
   */
  HeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Takes a string resource id, not the text itself.
   */
  HeaderModelBuilder text(@StringRes int text);
}
