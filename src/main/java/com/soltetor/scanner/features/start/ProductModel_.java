/*
 * Epoxy model for one product row that adds listener hooks, chainable setters and value-based
 * equality on top of ProductModel. Each setter for a product field or listener calls onMutation,
 * writes into the inherited ProductModel state and returns this, so calls chain while a controller
 * builds its list. addTo records the model for debug validation, and handlePreBind and
 * handlePostBind later check that its state did not change after it was added or while it was
 * bound. Bind, unbind and visibility callbacks run the optional listener held in this class
 * alongside the superclass behaviour. equals and hashCode compare data fields by value but compare
 * callbacks only by whether they are null.
 */
package com.soltetor.scanner.features.start;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.soltetor.scanner.base.epoxy.Holder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ProductModel_ extends ProductModel implements GeneratedModel<Holder>, ProductModelBuilder {
  /**
   * Optional listeners set through onBind, onUnbind and the two onVisibility builders; null means
   * no callback, and equals checks only whether each one is set, not which listener it is.
   */
  private OnModelBoundListener<ProductModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ProductModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ProductModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ProductModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ProductModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so that the state Epoxy records for validation is the state the model
    // has once it belongs to the controller; later validateStateHasNotChangedSinceAdded calls
    // compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder dataBinding, final int position) {
    // Throws through Epoxy's validation if a setter was called after addTo, for example when code
    // keeps a reference to the model and edits it after the controller has finished building.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder holder, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    // The check comes after the listener, so a bound listener that calls a setter on this model
    // fails the validation.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ProductModel_ onBind(
      OnModelBoundListener<ProductModel_, Holder> listener) {
    // onMutation reports the change to Epoxy's mutation check before the field is written; every
    // listener and product-field builder in this class follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final Holder holder) {
    // Base unbind runs before the unbind listener, which is the opposite order to the visibility
    // callbacks below.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ProductModel_ onUnbind(
      OnModelUnboundListener<ProductModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the new visibility state before the base model handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ProductModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ProductModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProductModel_ imageUrl(String imageUrl) {
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  public String imageUrl() {
    return super.getImageUrl();
  }

  @Override
  public ProductModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public ProductModel_ description(String description) {
    onMutation();
    super.setDescription(description);
    return this;
  }

  public String description() {
    return super.getDescription();
  }

  @Override
  public ProductModel_ information(String information) {
    onMutation();
    super.setInformation(information);
    return this;
  }

  public String information() {
    return super.getInformation();
  }

  @Override
  public ProductModel_ targetAmount(int targetAmount) {
    onMutation();
    // Written straight to the inherited field rather than through a setter, unlike the String
    // properties; any int, including a negative one, is stored unchanged.
    this.targetAmount = targetAmount;
    return this;
  }

  public int targetAmount() {
    return this.targetAmount;
  }

  @Override
  public ProductModel_ minimumStock(int minimumStock) {
    onMutation();
    this.minimumStock = minimumStock;
    return this;
  }

  public int minimumStock() {
    return this.minimumStock;
  }

  @Override
  public ProductModel_ count(int count) {
    onMutation();
    this.count = count;
    return this;
  }

  public int count() {
    return this.count;
  }

  @Override
  public ProductModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  public Function0<Unit> onClick() {
    return super.getOnClick();
  }

  @Override
  public ProductModel_ onLongClick(Function0<Unit> onLongClick) {
    onMutation();
    super.setOnLongClick(onLongClick);
    return this;
  }

  public Function0<Unit> onLongClick() {
    return super.getOnLongClick();
  }

  @Override
  public ProductModel_ onValueChanged(Function1<? super Integer, Unit> onValueChanged) {
    onMutation();
    super.setOnValueChanged(onValueChanged);
    return this;
  }

  public Function1<? super Integer, Unit> onValueChanged() {
    return super.getOnValueChanged();
  }

  @Override
  public ProductModel_ changeValueAllowed(boolean changeValueAllowed) {
    onMutation();
    super.setChangeValueAllowed(changeValueAllowed);
    return this;
  }

  public boolean changeValueAllowed() {
    return super.getChangeValueAllowed();
  }

  @Override
  public ProductModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProductModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProductModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProductModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProductModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ProductModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProductModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProductModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ProductModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProductModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProductModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // Each call returns a new Holder, so no holder state is shared between views.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return com.soltetor.scanner.R.layout.item_products_product;
  }

  @Override
  public ProductModel_ reset() {
    // Clears every listener and property back to its default (null, "", 0, false or a no-op)
    // before the base reset.
    // Afterwards the model equals a newly constructed one except for base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setImageUrl("");
    super.setTitle("");
    super.setDescription("");
    super.setInformation("");
    this.targetAmount = 0;
    this.minimumStock = 0;
    this.count = 0;
    super.setOnClick(() -> Unit.INSTANCE);
    // Unlike onClick, long click is reset to null rather than to a no-op, so equals tells a reset
    // model apart from any model given a long-click handler.
    super.setOnLongClick(null);
    super.setOnValueChanged(count -> Unit.INSTANCE);
    super.setChangeValueAllowed(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProductModel_)) return false;
    if (!super.equals(o)) return false;
    ProductModel_ that = (ProductModel_) o;
    // Only null-ness is compared: two models with equal data and different non-null bound
    // listeners are equal.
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
    // Null-safe comparison: null matches only null, so an empty string and null count as different
    // values.
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    if (getInformation() != null ? !getInformation().equals(that.getInformation()) : that.getInformation() != null) {
      return false;
    }
    // Plain int comparison, so a count of 0 and a count of 1 make otherwise identical models
    // unequal.
    if (targetAmount != that.targetAmount) {
      return false;
    }
    if (minimumStock != that.minimumStock) {
      return false;
    }
    if (count != that.count) {
      return false;
    }
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    if ((getOnLongClick() == null) != (that.getOnLongClick() == null)) {
      return false;
    }
    if ((getOnValueChanged() == null) != (that.getOnValueChanged() == null)) {
      return false;
    }
    if (getChangeValueAllowed() != that.getChangeValueAllowed()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals field by field, with each listener and callback adding 1 if set and 0 if not,
    // so models that are equal always hash alike; the repeated multiplication by 31 may overflow
    // and wrap, which is harmless for a hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + (getInformation() != null ? getInformation().hashCode() : 0);
    result = 31 * result + targetAmount;
    result = 31 * result + minimumStock;
    result = 31 * result + count;
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    result = 31 * result + (getOnLongClick() != null ? 1 : 0);
    result = 31 * result + (getOnValueChanged() != null ? 1 : 0);
    // The boolean adds 1 for true and 0 for false, matching the direct comparison in equals.
    result = 31 * result + (getChangeValueAllowed() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the data fields, leaving out listeners and callbacks, and appends the base
    // model's own text.
    return "ProductModel_{"
        + "imageUrl=" + getImageUrl()
        + ", title=" + getTitle()
        + ", description=" + getDescription()
        + ", information=" + getInformation()
        + ", targetAmount=" + targetAmount
        + ", minimumStock=" + minimumStock
        + ", count=" + count
        + ", changeValueAllowed=" + getChangeValueAllowed()
        + "}"
        + super.toString();
  }
}
