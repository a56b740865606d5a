package com.soltetor.scanner.features.scan;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.soltetor.scanner.base.epoxy.Holder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for creating {@link ScanProductModel}s.
 *
 * <p>The methods return the builder for chaining.
 */
public interface ScanProductModelBuilder {
  /**
   * Sets a value that uniquely identifies this model in the adapter.
   */
  ScanProductModelBuilder id(long id);

  /**
   * Sets the id from two long keys combined into one value. Like every method here, it returns the
   * builder so calls can be chained.
   */
  ScanProductModelBuilder id(long key1, long key2);

  /**
   * Sets the id of the model from a string, using a hash function to generate the long value.
   */
  ScanProductModelBuilder id(CharSequence key);

  /**
   * Sets the id from a string key plus a numeric key, so products that share the string can still
   * get separate rows through the number.
   */
  ScanProductModelBuilder id(CharSequence key, long secondaryKey);

  /**
   * Sets the id of the model from several strings, using a hash function to generate the long value.
   */
  ScanProductModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Sets the id of the model from a hash of the given numbers.
   */
  ScanProductModelBuilder id(Number... keys);

  /**
   * Layout resource ID to use for the model when binding and unbinding views.
   */
  ScanProductModelBuilder layout(int layoutRes);

  /**
   * Add an optional bind callback to execute when the model is bound to a view.
   */
  ScanProductModelBuilder onBind(OnModelBoundListener<ScanProductModel_, Holder> listener);

  /**
   * Add an optional unbind callback to execute when the model is unbound from a view.
   */
  ScanProductModelBuilder onUnbind(OnModelUnboundListener<ScanProductModel_, Holder> listener);

  /**
   * Add an optional callback to execute when the visibility state of the model's view changes.
   */
  ScanProductModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ScanProductModel_, Holder> listener);

  /**
   * Add an optional callback to execute when the visible part of the model's view changes.
   */
  ScanProductModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ScanProductModel_, Holder> listener);

  /**
   * Callback that overrides the span size of the model.
   */
  ScanProductModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * uid of the product
   */
  ScanProductModelBuilder productUid(String productUid);

  /**
   * reference number of the product
   */
  ScanProductModelBuilder referenceNumber(String referenceNumber);

  /**
   * title of the product
   */
  ScanProductModelBuilder title(String title);

  /**
   * whether adding is allowed
   */
  ScanProductModelBuilder addAllowed(boolean isAddAllowed);

  /**
   * whether the country is allowed
   */
  ScanProductModelBuilder allowedCountry(boolean isAllowedCountry);

  /**
   * called when the add button is clicked
   */
  ScanProductModelBuilder onAddClick(Function0<Unit> onAddClick);

  /**
   * layout width of the item
   */
  ScanProductModelBuilder width(ScanProductModel.LayoutWidth width);
}
