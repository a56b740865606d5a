/*
 * Declares the chainable setters of the loading row model: its identity, layout, lifecycle and
 * visibility listeners, span size and label text.
 */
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
  /**
   * A stable id lets Epoxy match this model to its row when the list is rebuilt.
   */
  LoadingModelBuilder id(long id);

  LoadingModelBuilder id(long id1, long id2);

  LoadingModelBuilder id(CharSequence key);

  LoadingModelBuilder id(CharSequence key, long id);

  /**
   * Several string keys together identify the model.
   */
  LoadingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  LoadingModelBuilder id(Number... ids);

  LoadingModelBuilder layout(int layoutRes);

  /**
   * Called after the model is bound, with the model and its holder.
   */
  LoadingModelBuilder onBind(OnModelBoundListener<LoadingModel_, LoadingModel.Holder> onModelBoundListener);

  LoadingModelBuilder onUnbind(OnModelUnboundListener<LoadingModel_, LoadingModel.Holder> onModelUnboundListener);

  /**
   * Reports visibility states such as visible or focused while the row scrolls.
   */
  LoadingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingModel_, LoadingModel.Holder> onModelVisibilityStateChangedListener);

  LoadingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingModel_, LoadingModel.Holder> onModelVisibilityChangedListener);

  /**
   * Sets how many grid spans the row covers.
   */
  LoadingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Required: the default 0 is no valid string resource, so binding would throw.
   */
  LoadingModelBuilder text(@StringRes int text);
}
