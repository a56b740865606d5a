/*
 * Holds the data for one scanned-product card and hands it to Epoxy. The chained setters write
 * through to ScanProductModel's properties, while this class adds bound, unbound and visibility
 * listeners around the parent's lifecycle calls. Each setter calls onMutation first, so Epoxy can
 * refuse changes to a model that is already part of a controller's list. Epoxy's debug validation
 * records the model's state in addTo and compares it before and after binding, using the equals
 * and hashCode below. Those two methods must stay in step, because Epoxy's diffing decides from
 * them whether a card needs rebinding.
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
 * Model for one scanned product card. The listener fields and every property take part in equals
 * and hashCode; callbacks count only by being set or not.
 */
public class ScanProductModel_ extends ScanProductModel implements GeneratedModel<Holder>, ScanProductModelBuilder {
  /**
   * Set through onBind and read in handlePostBind; null means no callback runs after binding.
   */
  private OnModelBoundListener<ScanProductModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set through onUnbind and invoked only after the parent's own unbind has finished.
   */
  private OnModelUnboundListener<ScanProductModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ScanProductModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ScanProductModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ScanProductModel_() {
  }

  /**
   * super.addTo must run first so the model is in the controller before addWithDebugValidation
   * records its hash code, which the checks in handlePreBind and handlePostBind compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Holder holderObject, final int position) {
    // Throws with this message if the model's state no longer matches what was recorded in addTo;
    // position goes into the error so the offending row can be found.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder holderObject, int position) {
    // The bound listener runs before the second validation, so a listener that changes this model
    // makes the check below fail with the "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holderObject, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ScanProductModel_ onBind(
      OnModelBoundListener<ScanProductModel_, Holder> listener) {
    // onMutation comes before the assignment so a model already added to a controller is rejected
    // before any field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder holderObject) {
    // The parent releases the holder first, then the listener sees the model already unbound.
    super.unbind(holderObject);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holderObject);
    }
  }

  @Override
  public ScanProductModel_ onUnbind(
      OnModelUnboundListener<ScanProductModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holderObject) {
    // The listener hears about the visibility state before the parent handles it, the reverse of
    // the order used in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holderObject, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holderObject);
  }

  @Override
  public ScanProductModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ScanProductModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder holderObject) {
    // Same order as the state callback: the listener first, then the parent's handling with the
    // same four measurements.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holderObject, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holderObject);
  }

  @Override
  public ScanProductModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ScanProductModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Writes go to the parent's property, and equals and hashCode read them back through the
   * getters.
   */
  @Override
  public ScanProductModel_ productUid(String productUid) {
    onMutation();
    super.setProductUid(productUid);
    return this;
  }

  @Override
  public ScanProductModel_ referenceNumber(String referenceNumber) {
    onMutation();
    super.setReferenceNumber(referenceNumber);
    return this;
  }

  @Override
  public ScanProductModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Override
  public ScanProductModel_ addAllowed(boolean isAddAllowed) {
    onMutation();
    super.setAddAllowed(isAddAllowed);
    return this;
  }

  @Override
  public ScanProductModel_ allowedCountry(boolean isAllowedCountry) {
    onMutation();
    super.setAllowedCountry(isAllowedCountry);
    return this;
  }

  /**
   * Only whether a click handler is set counts in equals, so replacing one lambda with another
   * leaves two otherwise equal models equal.
   */
  @Override
  public ScanProductModel_ onAddClick(Function0<Unit> onAddClick) {
    onMutation();
    super.setOnAddClick(onAddClick);
    return this;
  }

  @Override
  public ScanProductModel_ width(ScanProductModel.LayoutWidth width) {
    onMutation();
    super.setWidth(width);
    return this;
  }

  /**
   * The id overloads only narrow the return type to this class so chained calls keep the card's
   * own setters.
   */
  @Override
  public ScanProductModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ScanProductModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ScanProductModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ScanProductModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ScanProductModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ScanProductModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public ScanProductModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ScanProductModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Each call makes a fresh Holder, so no view state is shared between cards.
   */
  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  /**
   * Used whenever no layout has been set through layout().
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_scan_product;
  }

  /**
   * Checks identity, then type, then the base model's state, then each field in turn, returning
   * false at the first difference. Listener fields compare by null-ness only: a model with an
   * onBind listener never equals one without, whatever the listeners do.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ScanProductModel_)) {
      return false;
    }
    // The base model's fields, such as the id, are compared first; a different id ends the check
    // here.
    if (!super.equals(o)) {
      return false;
    }
    ScanProductModel_ that = (ScanProductModel_) o;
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
    if (getProductUid() != null ? !getProductUid().equals(that.getProductUid()) : that.getProductUid() != null) {
      return false;
    }
    if (getReferenceNumber() != null ? !getReferenceNumber().equals(that.getReferenceNumber()) : that.getReferenceNumber() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    // Primitive booleans compare with != directly; no null case exists for them.
    if (getAddAllowed() != that.getAddAllowed()) {
      return false;
    }
    if (getAllowedCountry() != that.getAllowedCountry()) {
      return false;
    }
    if ((getOnAddClick() == null) != (that.getOnAddClick() == null)) {
      return false;
    }
    if (getWidth() != null ? !getWidth().equals(that.getWidth()) : that.getWidth() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the same fields in the same order as equals so equal models hash alike. Example: from
   * the parent's value h, a set bound listener gives 31*h + 1 and an unset one 31*h.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getProductUid() != null ? getProductUid().hashCode() : 0);
    result = 31 * result + (getReferenceNumber() != null ? getReferenceNumber().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    // Each boolean folds in as 1 for true and 0 for false, like the listener flags above.
    result = 31 * result + (getAddAllowed() ? 1 : 0);
    result = 31 * result + (getAllowedCountry() ? 1 : 0);
    result = 31 * result + (getOnAddClick() != null ? 1 : 0);
    result = 31 * result + (getWidth() != null ? getWidth().hashCode() : 0);
    return result;
  }
}
