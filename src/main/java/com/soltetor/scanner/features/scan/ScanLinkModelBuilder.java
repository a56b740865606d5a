package com.soltetor.scanner.features.scan;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.soltetor.scanner.base.epoxy.Holder;

/**
 * A builder interface for creating {@link ScanLinkModel}s.
 *
 * <p>The methods return the builder for chaining.
 */
public interface ScanLinkModelBuilder {
  /**
   * Sets a value that uniquely identifies this model in the adapter.
   */
  ScanLinkModelBuilder id(long id);

  /**
   * Sets the id from two long keys combined into one value, for rows identified by a pair.
   */
  ScanLinkModelBuilder id(long key1, long key2);

  /**
   * Sets the id of the model from a string, using a hash function to generate the long value.
   */
  ScanLinkModelBuilder id(CharSequence key);

  /**
   * Sets the id from a string key plus a numeric key, so rows that share the string can still be
   * told apart by the number.
   */
  ScanLinkModelBuilder id(CharSequence key, long secondaryKey);

  /**
   * Sets the id of the model from several strings, using a hash function to generate the long value.
   */
  ScanLinkModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Sets the id of the model from a hash of the given numbers.
   */
  ScanLinkModelBuilder id(Number... keys);

  /**
   * Layout resource ID to use for the model when binding and unbinding views.
   */
  ScanLinkModelBuilder layout(int layoutRes);

  /**
   * Add an optional bind callback to execute when the model is bound to a view.
   */
  ScanLinkModelBuilder onBind(OnModelBoundListener<ScanLinkModel_, Holder> listener);

  /**
   * Add an optional unbind callback to execute when the model is unbound from a view.
   */
  ScanLinkModelBuilder onUnbind(OnModelUnboundListener<ScanLinkModel_, Holder> listener);

  /**
   * Add an optional callback to execute when the visibility state of the model's view changes.
   */
  ScanLinkModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ScanLinkModel_, Holder> listener);

  /**
   * Add an optional callback to execute when the visible part of the model's view changes.
   */
  ScanLinkModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ScanLinkModel_, Holder> listener);

  /**
   * Callback that overrides the span size of the model.
   */
  ScanLinkModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * layout width of the item
   */
  ScanLinkModelBuilder width(ScanProductModel.LayoutWidth width);

  /**
   * URL for link
   */
  ScanLinkModelBuilder webUrl(String webUrl);
}
