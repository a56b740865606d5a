/*
 * Implements the SimpleTextViewModel builder for an Epoxy row that shows a title string resource,
 * inflating model_text_only unless another layout is set. Each listener and content setter calls
 * onMutation before changing state and returns this for chaining. The four optional listeners are
 * stored here and invoked from the matching bind, unbind and visibility callbacks. equals and
 * hashCode cover the title resource, but only whether the listeners and click action are present;
 * these are the values that Epoxy's diffing and its change checks during add and bind compare.
 */
package com.soltetor.scanner.features.more;

import android.view.ViewParent;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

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

public class SimpleTextViewModel_ extends SimpleTextViewModel implements GeneratedModel<Holder>, SimpleTextViewModelBuilder {
  /**
   * Optional callbacks. Each is null until set by its matching setter and is cleared again by
   * reset.
   */
  private OnModelBoundListener<SimpleTextViewModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SimpleTextViewModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SimpleTextViewModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SimpleTextViewModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  @CallSuper
  public void addTo(EpoxyController controller) {
    // super.addTo runs first to register the model. addWithDebugValidation then records the
    // model's hashCode at that moment, which is the baseline the later validate calls check
    // against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, Holder object, final int position) {
    // Runs before binding. If the hashCode no longer matches the value recorded when the model was
    // added, Epoxy reports this message, so setters must not be called after add.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null)     {
      // The bound listener runs before the second check, so that check catches a listener that
      // changes this model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SimpleTextViewModel_ onBind(OnModelBoundListener<SimpleTextViewModel_, Holder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation comes before the assignment, so a change to a model that has already been added
    // is reported before any state is altered. The same order holds in every listener and content
    // setter here.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The parent's unbind runs before the listener. The visibility callbacks below do the opposite
    // and notify the listener first.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null)     {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SimpleTextViewModel_ onUnbind(OnModelUnboundListener<SimpleTextViewModel_, Holder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null)     {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SimpleTextViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SimpleTextViewModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null)     {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SimpleTextViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SimpleTextViewModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public SimpleTextViewModel_ titleRes(@StringRes int titleRes) {
    onMutation();
    // The parent class keeps the value through setTitleRes. 0 is the value reset stores.
    super.setTitleRes(titleRes);
    return this;
  }

  @StringRes
  public int titleRes() {
    return super.getTitleRes();
  }

  @Override
  public SimpleTextViewModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  public Function0<Unit> onClick() {
    return super.getOnClick();
  }

  @Override
  public SimpleTextViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SimpleTextViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SimpleTextViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SimpleTextViewModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SimpleTextViewModel_ id(CharSequence id, CharSequence... ids) {
    super.id(id, ids);
    return this;
  }

  @Override
  public SimpleTextViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SimpleTextViewModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SimpleTextViewModel_ spanSizeOverride(
      @org.jetbrains.annotations.Nullable  EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SimpleTextViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SimpleTextViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SimpleTextViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() was never called on this model.
    return R.layout.model_text_only;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // The parent view is not needed. Each call returns a fresh Holder.
    return new Holder();
  }

  @Override
  public SimpleTextViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // reset sets the title resource to 0 and the click action to a no-op lambda instead of null.
    // As a result getOnClick stays non-null after a reset and counts as present in equals.
    super.setTitleRes(0);
    super.setOnClick(() -> Unit.INSTANCE);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SimpleTextViewModel_)) return false;
    if (!super.equals(o)) return false;
    SimpleTextViewModel_ that = (SimpleTextViewModel_) o;
    // Listeners are compared only by whether they are set, not by identity. Two models that differ
    // only in which lambda they hold are therefore equal, and a new listener instance alone does
    // not count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (getTitleRes() != that.getTitleRes()) {
      return false;
    }
    // The click action is compared the same way. After reset both sides hold a non-null function,
    // so this check passes.
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener and the click action add 1 if set and 0 if not. For example,
    // with everything else equal, titleRes 5 versus 6 differs by 1 before the last step multiplies
    // by 31 and adds the click flag, so the two hashes differ by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getTitleRes();
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the title resource, then appends the parent's own toString.
    return "SimpleTextViewModel_{" +
        "titleRes=" + getTitleRes() +
        "}" + super.toString();
  }
}
