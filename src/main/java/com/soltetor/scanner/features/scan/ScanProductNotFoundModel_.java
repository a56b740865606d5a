/*
 * Epoxy list model for the scan screen's "product not found" row. It extends
 * ScanProductNotFoundModel with fluent setters that return this, holds four optional lifecycle
 * listeners, and fires them from the bind, unbind and visibility hooks. Each setter that stores a
 * value calls onMutation first. The pre-bind and post-bind hooks check that the model was not
 * changed after being added to a controller or during binding. Equality and hashing look only at
 * whether each listener and click callback is set, not at which one is set.
 */
package com.soltetor.scanner.features.scan;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.soltetor.scanner.R;
import com.soltetor.scanner.base.epoxy.Holder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify!
 */
public class ScanProductNotFoundModel_ extends ScanProductNotFoundModel implements GeneratedModel<Holder>, ScanProductNotFoundModelBuilder {
  /**
   * Runs from handlePostBind after each bind; null means no listener.
   */
  private OnModelBoundListener<ScanProductNotFoundModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Runs from unbind after the superclass has unbound the holder; null means no listener.
   */
  private OnModelUnboundListener<ScanProductNotFoundModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Gets the raw Epoxy visibility state int plus this model and its holder.
   */
  private OnModelVisibilityStateChangedListener<ScanProductNotFoundModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Gets the visible fractions and pixel sizes reported for the holder's view.
   */
  private OnModelVisibilityChangedListener<ScanProductNotFoundModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The superclass adds the model first, then the controller records it for the debug checks
    // that handlePreBind and handlePostBind depend on.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final Holder object, final int position) {
    // Fails the bind with this message if the model's state differs from what it was when it was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
                  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so a listener that mutates this model is also
      // caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public ScanProductNotFoundModel_ onBind(
      OnModelBoundListener<ScanProductNotFoundModel_, Holder> listener) {
    // onMutation comes before the assignment, so a model already added to a controller is flagged
    // before it changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The superclass unbinds first, so the listener sees the holder after its own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public ScanProductNotFoundModel_ onUnbind(
      OnModelUnboundListener<ScanProductNotFoundModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // Unlike unbind, the listener here is called before the superclass handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when this model visibility state has changed.
   */
  @Override
  public ScanProductNotFoundModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ScanProductNotFoundModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when this model visibility has changed.
   */
  @Override
  public ScanProductNotFoundModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ScanProductNotFoundModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ScanProductNotFoundModel_ onRemoveClick(Function0<Unit> onRemoveClick) {
    // The callback is stored through the superclass setter, and only after onMutation has run.
    onMutation();
    super.setOnRemoveClick(onRemoveClick);
    return this;
  }

  public Function0<Unit> onRemoveClick() {
    // Getter overload with no argument; it reads the current callback and does not call
    // onMutation.
    return super.getOnRemoveClick();
  }

  @Override
  public ScanProductNotFoundModel_ onSearchClick(Function0<Unit> onSearchClick) {
    onMutation();
    super.setOnSearchClick(onSearchClick);
    return this;
  }

  public Function0<Unit> onSearchClick() {
    return super.getOnSearchClick();
  }

  @Override
  public ScanProductNotFoundModel_ id(long id) {
    // These id, layout, span and show overloads only forward to EpoxyModel and narrow the return
    // type so calls can be chained on this class.
    super.id(id);
    return this;
  }

  @Override
  public ScanProductNotFoundModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ScanProductNotFoundModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ScanProductNotFoundModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ScanProductNotFoundModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ScanProductNotFoundModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ScanProductNotFoundModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ScanProductNotFoundModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ScanProductNotFoundModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ScanProductNotFoundModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ScanProductNotFoundModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // The holder is created without using the parent; the view is attached to it later during
    // binding.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used unless layout(int) sets another one.
    return R.layout.item_scan_product_not_found;
  }

  @Override
  public ScanProductNotFoundModel_ reset() {
    // Listeners go back to null, but both click callbacks become no-op lambdas returning
    // Unit.INSTANCE. After reset, the callbacks count as set in equals and hashCode.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setOnRemoveClick(() -> Unit.INSTANCE);
    super.setOnSearchClick(() -> Unit.INSTANCE);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // A plain ScanProductNotFoundModel that is not this subclass never compares equal.
    if (!(o instanceof ScanProductNotFoundModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ScanProductNotFoundModel_ that = (ScanProductNotFoundModel_) o;
    // Only null-ness is compared. Two models with different non-null listeners or lambdas are
    // equal, so replacing a click handler alone does not make Epoxy see a changed item.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((getOnRemoveClick() == null) != (that.getOnRemoveClick() == null)) {
      return false;
    }
    if ((getOnSearchClick() == null) != (that.getOnSearchClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each of the six fields adds 1 if set, else 0, after multiplying by 31. For superclass hash h
    // with only both click callbacks set, the result is h*31^6 + 31 + 1, which is h*887503681 +
    // 32, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getOnRemoveClick() != null ? 1 : 0);
    result = 31 * result + (getOnSearchClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because this class adds no printed fields; the superclass text follows.
    return "ScanProductNotFoundModel_{"
        + "}"
        + super.toString();
  }
}
