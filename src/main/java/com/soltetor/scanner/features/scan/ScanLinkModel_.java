/*
 * Epoxy list model for a scan link row. It extends ScanLinkModel with chainable setters for width
 * and webUrl and with four optional bind, unbind and visibility listeners. Each setter calls
 * onMutation before changing state, and handlePreBind and handlePostBind check that the model was
 * not changed after it was added to a controller. equals and hashCode cover width, webUrl and only
 * whether each listener is set, so Epoxy's diffing ignores which listener instance is held. The
 * view comes from listitem_scan_link and is bound through a plain Holder.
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

public class ScanLinkModel_ extends ScanLinkModel implements GeneratedModel<Holder>, ScanLinkModelBuilder {
  private OnModelBoundListener<ScanLinkModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ScanLinkModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ScanLinkModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ScanLinkModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ScanLinkModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so that the controller registers the model with its state already
    // complete, which is what the later validation compares against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Holder holderObject, final int position) {
    // Fails with this message if any setter changed the model between addTo and this bind, at the
    // given adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePostBind(final Holder holderObject, int position) {
    // Listeners are optional, so a null listener is skipped.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holderObject, position);
    }
    // Checked after the listener runs, so a bound listener that changes the model during binding
    // is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ScanLinkModel_ onBind(
      OnModelBoundListener<ScanLinkModel_, Holder> listener) {
    // onMutation comes before the assignment so that a change to a model already added to a
    // controller is flagged before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder holderObject) {
    // The base unbind runs first, then the unbind listener sees the holder.
    super.unbind(holderObject);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holderObject);
    }
  }

  @Override
  public ScanLinkModel_ onUnbind(
      OnModelUnboundListener<ScanLinkModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holderObject) {
    // Here the listener runs before the base handler, which is the opposite order from unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holderObject, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holderObject);
  }

  @Override
  public ScanLinkModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ScanLinkModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder holderObject) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holderObject, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holderObject);
  }

  @Override
  public ScanLinkModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ScanLinkModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ScanLinkModel_ width(ScanProductModel.LayoutWidth width) {
    onMutation();
    super.setWidth(width);
    return this;
  }

  /**
   * The overload without arguments is the getter, so width(x) sets the width and width() reads it.
   */
  public ScanProductModel.LayoutWidth width() {
    return super.getWidth();
  }

  @Override
  public ScanLinkModel_ webUrl(String webUrl) {
    onMutation();
    super.setWebUrl(webUrl);
    return this;
  }

  public String webUrl() {
    return super.getWebUrl();
  }

  @Override
  public ScanLinkModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this typed as ScanLinkModel_, so a
    // chain keeps access to width and webUrl.
    super.id(id);
    return this;
  }

  @Override
  public ScanLinkModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ScanLinkModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ScanLinkModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ScanLinkModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ScanLinkModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public ScanLinkModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ScanLinkModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ScanLinkModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ScanLinkModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ScanLinkModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // The parent view is not used; the Holder is filled only later, during binding.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.listitem_scan_link;
  }

  @Override
  public ScanLinkModel_ reset() {
    // Clears the listeners and restores width to WRAP_CONTENT and webUrl to an empty string before
    // the base reset, so a reused model keeps nothing from its previous setup.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setWidth(ScanProductModel.LayoutWidth.WRAP_CONTENT);
    super.setWebUrl("");
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ScanLinkModel_)) {
      return false;
    }
    // The base fields are compared first. The fields declared here are compared only if those
    // match.
    if (!super.equals(o)) {
      return false;
    }
    ScanLinkModel_ that = (ScanLinkModel_) o;
    // Only the nullness of each listener is compared. For example, two models that each hold a
    // different bound lambda but match in every other field are equal, so swapping a listener
    // alone does not make Epoxy rebind the view.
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
    // Null-safe comparison: two null widths match, and a null width against a set one does not.
    if (getWidth() != null ? !getWidth().equals(that.getWidth()) : that.getWidth() != null) {
      return false;
    }
    if (getWebUrl() != null ? !getWebUrl().equals(that.getWebUrl()) : that.getWebUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals so that equal models hash alike: each listener adds 1 if set and 0 if not.
    // For example, with only the bound listener set, the steps contribute 1, 0, 0, 0 after each
    // multiplication by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getWidth() != null ? getWidth().hashCode() : 0);
    result = 31 * result + (getWebUrl() != null ? getWebUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out. The base model's description is appended after the closing
    // brace.
    return "ScanLinkModel_{" +
        "width=" + getWidth() +
        ", webUrl=" + getWebUrl() +
        "}" + super.toString();
  }
}
