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
  HeaderModelBuilder id(long p0);

  HeaderModelBuilder id(long p0, long p1);

  HeaderModelBuilder id(CharSequence p0);

  HeaderModelBuilder id(CharSequence p0, long p1);

  HeaderModelBuilder id(CharSequence p0, CharSequence... p1);

  HeaderModelBuilder id(Number... p0);

  HeaderModelBuilder layout(int p0);

  HeaderModelBuilder onBind(OnModelBoundListener<HeaderModel_, Holder> p0);

  HeaderModelBuilder onUnbind(OnModelUnboundListener<HeaderModel_, Holder> p0);

  HeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderModel_, Holder> p0);

  HeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderModel_, Holder> p0);

  HeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

  HeaderModelBuilder text(@StringRes int p0);
}
