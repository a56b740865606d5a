/*
 * Declares the chainable setters that configure one document row model: every method returns the
 * builder so calls can be strung together, and DocumentModel_ implements it with its own type as
 * the return.
 */
package com.soltetor.scanner.features.document;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DocumentModelBuilder {
  /**
   * The id overloads give a row its identity from a number, several numbers, text keys or text
   * plus a number; rows in one list should get different ids so they can be told apart.
   */
  DocumentModelBuilder id(long id);

  DocumentModelBuilder id(Number... ids);

  DocumentModelBuilder id(long id1, long id2);

  DocumentModelBuilder id(CharSequence key);

  DocumentModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DocumentModelBuilder id(CharSequence key, long id);

  DocumentModelBuilder layout(int layoutRes);

  DocumentModelBuilder onBind(
      OnModelBoundListener<DocumentModel_, com.soltetor.scanner.base.epoxy.Holder> listener);

  DocumentModelBuilder onUnbind(
      OnModelUnboundListener<DocumentModel_, com.soltetor.scanner.base.epoxy.Holder> listener);

  DocumentModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DocumentModel_, com.soltetor.scanner.base.epoxy.Holder> listener);

  DocumentModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DocumentModel_, com.soltetor.scanner.base.epoxy.Holder> listener);

  DocumentModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * language, selected and onClick carry the row's own data, unlike the listeners above, which are
   * typed to DocumentModel_ and its Holder.
   */
  DocumentModelBuilder language(String language);

  DocumentModelBuilder selected(boolean selected);

  DocumentModelBuilder onClick(Function0<Unit> onClick);
}
