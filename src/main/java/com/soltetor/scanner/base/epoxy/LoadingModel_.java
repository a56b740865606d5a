/*
 * Adds Epoxy model plumbing to LoadingModel: chainable setters for id, layout, visibility and
 * text, four optional lifecycle listener fields, and an equals/hashCode pair that Epoxy's diffing
 * relies on. The text setter and each listener setter call onMutation before writing. addTo,
 * handlePreBind and handlePostBind check the state against what was recorded when the model was
 * added. So a model must be fully configured before it is added to a controller, and it must stay
 * unchanged until its bind call finishes.
 */
package com.soltetor.scanner.base.epoxy;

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

public class LoadingModel_ extends LoadingModel
    implements GeneratedModel<LoadingModel.Holder>, LoadingModelBuilder {
  /**
   * The listener fields are optional, and every callback site checks them for null. equals and
   * hashCode look only at whether each one is set.
   */
  private OnModelBoundListener<LoadingModel_, LoadingModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LoadingModel_, LoadingModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LoadingModel_, LoadingModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LoadingModel_, LoadingModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so Epoxy records this model's state at add time. Both validate calls
    // below compare against that record.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LoadingModel.Holder object, int position) {
    // A setter called between addTo and binding changes hashCode, so this check reports it along
    // with the position being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(LoadingModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes this model's text or listeners
    // during bind is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LoadingModel_ onBind(OnModelBoundListener<LoadingModel_, LoadingModel.Holder> listener) {
    // onMutation runs before the assignment, so Epoxy can refuse the change before the field is
    // written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LoadingModel.Holder object) {
    // The base unbind runs first, then the listener receives the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LoadingModel_ onUnbind(OnModelUnboundListener<LoadingModel_, LoadingModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LoadingModel.Holder object) {
    // Unlike unbind, the listener here runs before the base class handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LoadingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingModel_, LoadingModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LoadingModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LoadingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingModel_, LoadingModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingModel_ text(int text) {
    onMutation();
    super.setText(text);
    return this;
  }

  /**
   * A plain read through getText, with no mutation guard.
   */
  public int text() {
    return super.getText();
  }

  @Override
  public LoadingModel_ id(long id) {
    // The id overloads, layout, spanSizeOverride, show and hide only narrow the return type to
    // LoadingModel_ so that calls can be chained. Any checks happen in the base class.
    super.id(id);
    return this;
  }

  @Override
  public LoadingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoadingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoadingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public LoadingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoadingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoadingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LoadingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoadingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoadingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LoadingModel.Holder createNewHolder(ViewParent parent) {
    // Builds a fresh holder on each call, and passes nothing from this model into it.
    return new LoadingModel.Holder();
  }

  @Override
  public LoadingModel_ reset() {
    // Clears every listener and sets text back to 0 before the base reset, which returns the model
    // to its unconfigured state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoadingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadingModel_ that = (LoadingModel_) o;
    // Compares only whether each listener is set, not which listener it is. Two models with
    // different non-null bound listeners and the same text are equal, so replacing a listener
    // alone is not seen as a change.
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
    if (getText() != that.getText()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each set listener adds 1, then text is added. Example: with all listeners
    // null and text 7, the result is super.hashCode() times 31^5 plus 7, with int overflow
    // wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getText();
    return result;
  }

  @Override
  public String toString() {
    // Lists only text and leaves the listeners out; the base class string follows.
    return "LoadingModel_{"
        + "text=" + getText()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used when layout(...) was never called on this model.
    return R.layout.item_loading;
  }
}
