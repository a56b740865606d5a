/*
 * Declares the chainable setters used to configure a ProductModel for an Epoxy list, each
 * returning the builder. It covers Epoxy's lifecycle callbacks, the id and layout overloads, the
 * product's display values, and the click and value-change handlers, which are taken as Kotlin
 * function types.
 */
package com.soltetor.scanner.features.start;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.soltetor.scanner.base.epoxy.Holder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link ProductModel} object.
 */
public interface ProductModelBuilder {

  /**
   * Listeners are typed to ProductModel_ and the project's Holder, so each callback receives that
   * concrete model together with its holder.
   */
  ProductModelBuilder onBind(final OnModelBoundListener<ProductModel_, Holder> callback);

  ProductModelBuilder onUnbind(final OnModelUnboundListener<ProductModel_, Holder> callback);

  ProductModelBuilder onVisibilityChanged(final OnModelVisibilityChangedListener<ProductModel_, Holder> callback);

  ProductModelBuilder onVisibilityStateChanged(final OnModelVisibilityStateChangedListener<ProductModel_, Holder> callback);

  /**
   * These overloads build the model id from numbers, strings or mixes of both. Epoxy uses that id
   * to tell models apart when it diffs the list.
   */
  ProductModelBuilder id(final long id);

  ProductModelBuilder id(final long id1, final long id2);

  ProductModelBuilder id(final CharSequence key);

  ProductModelBuilder id(final Number... keys);

  ProductModelBuilder layout(final int layoutRes);

  ProductModelBuilder id(final CharSequence key, final long id);

  ProductModelBuilder id(final CharSequence key1, final CharSequence... keys);

  ProductModelBuilder count(final int count);

  ProductModelBuilder onLongClick(final Function0<Unit> onLongClick);

  ProductModelBuilder description(final String description);

  /**
   * The new value arrives boxed as an Integer, because Kotlin's Function1 takes a boxed type
   * parameter.
   */
  ProductModelBuilder onValueChanged(final Function1<? super Integer, Unit> onValueChanged);

  ProductModelBuilder information(final String information);

  ProductModelBuilder title(final String title);

  ProductModelBuilder minimumStock(final int minimumStock);

  ProductModelBuilder targetAmount(final int targetAmount);

  ProductModelBuilder imageUrl(final String imageUrl);

  ProductModelBuilder changeValueAllowed(final boolean changeValueAllowed);

  ProductModelBuilder onClick(final Function0<Unit> onClick);

  ProductModelBuilder spanSizeOverride(final EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
