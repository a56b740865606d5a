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
 * A builder interface for creating {@link ScanProductNotFoundModel}s.
 *
 * <p>The methods return the builder for chaining.
 */
public interface ScanProductNotFoundModelBuilder {
  /**
   * Sets a value that uniquely identifies this model in the adapter.
   */
  ScanProductNotFoundModelBuilder id(long id);

  ScanProductNotFoundModelBuilder id(long key1, long key2);

  /**
   * Sets the id of the model from a string, using a hash function to generate the long value.
   */
  ScanProductNotFoundModelBuilder id(CharSequence key);

  ScanProductNotFoundModelBuilder id(CharSequence key, long secondaryKey);

  ScanProductNotFoundModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ScanProductNotFoundModelBuilder id(Number... keys);

  /**
   * Layout resource ID to use for the model when binding and unbinding views.
   */
  ScanProductNotFoundModelBuilder layout(int layoutRes);

  ScanProductNotFoundModelBuilder onBind(OnModelBoundListener<ScanProductNotFoundModel_, Holder> listener);

  ScanProductNotFoundModelBuilder onUnbind(OnModelUnboundListener<ScanProductNotFoundModel_, Holder> listener);

  ScanProductNotFoundModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ScanProductNotFoundModel_, Holder> listener);

  ScanProductNotFoundModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ScanProductNotFoundModel_, Holder> listener);

  ScanProductNotFoundModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * called when the remove icon is clicked
   */
  ScanProductNotFoundModelBuilder onRemoveClick(Function0<Unit> onRemoveClick);

  /**
   * called when the search button is clicked
   */
  ScanProductNotFoundModelBuilder onSearchClick(Function0<Unit> onSearchClick);
}
