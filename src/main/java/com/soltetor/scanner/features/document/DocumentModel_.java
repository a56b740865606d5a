/*
 * Implements the document row model for an Epoxy list. It keeps the language, selection state and
 * click action in DocumentModel, adds optional bind, unbind and visibility listeners, and checks
 * that the model is not changed once it has been added to a controller. Every data and listener
 * setter calls onMutation before writing; addTo records the model's state, and the pre- and
 * post-bind checks compare the current state with that record through hashCode. equals and
 * hashCode look at the listeners and the click action only as null or non-null, so swapping one
 * lambda for another does not make two rows differ.
 */
package com.soltetor.scanner.features.document;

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

public class DocumentModel_ extends DocumentModel implements GeneratedModel<Holder>, DocumentModelBuilder {
  /**
   * Each listener is optional; while it is null the matching callback only does the superclass
   * work.
   */
  private OnModelBoundListener<DocumentModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DocumentModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DocumentModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DocumentModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo; Epoxy uses it to record the state that the bind checks later compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    // Throws if the model's state no longer matches what was recorded in addTo; the message
    // carries the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so a listener that changes the model's language
      // or selection while binding is caught there.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DocumentModel_ onBind(
      OnModelBoundListener<DocumentModel_, Holder> listener) {
    // onMutation comes before the write so Epoxy can flag a change to a model that is already in a
    // controller before the field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // Superclass cleanup runs before the unbound listener is told, the reverse of the visibility
    // callbacks below, where the listener runs first.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DocumentModel_ onUnbind(
      OnModelUnboundListener<DocumentModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DocumentModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DocumentModel_, Holder> listener) {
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

  @Override
  public DocumentModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DocumentModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DocumentModel_ language(String language) {
    onMutation();
    super.setLanguage(language);
    return this;
  }

  public String language() {
    // No-argument getter for the value set through language(String); selected() and onClick()
    // below read their properties the same way.
    return super.getLanguage();
  }

  @Override
  public DocumentModel_ selected(boolean selected) {
    onMutation();
    super.setSelected(selected);
    return this;
  }

  public boolean selected() {
    return super.getSelected();
  }

  @Override
  public DocumentModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  public Function0<Unit> onClick() {
    return super.getOnClick();
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overrides only delegate and return
   * DocumentModel_, so a chain keeps access to language, selected and onClick.
   */
  @Override
  public DocumentModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DocumentModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DocumentModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DocumentModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DocumentModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DocumentModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DocumentModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DocumentModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DocumentModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DocumentModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DocumentModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // Each created view gets its own new Holder.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the row layout unless layout(int) supplies another one.
    return R.layout.document_row_item;
  }

  @Override
  public DocumentModel_ reset() {
    // Every property goes back to its default ("", false, a no-op) before super.reset. A new property
    // added to DocumentModel must also be cleared here.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setLanguage("");
    super.setSelected(false);
    super.setOnClick(() -> Unit.INSTANCE);
    // Runs last, after this class's own fields are back at their defaults.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DocumentModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DocumentModel_ that = (DocumentModel_) o;
    // Listeners count only as set or not set, so two models with different bound listeners can
    // still be equal.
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
    // Null-safe text comparison: two null languages match, while a null and a non-null language do
    // not.
    if (getLanguage() != null ? !getLanguage().equals(that.getLanguage()) : that.getLanguage() != null) {
      return false;
    }
    if (getSelected() != that.getSelected()) {
      return false;
    }
    // Only the presence of a click action counts: two models with language "de", selected true and
    // different onClick lambdas are equal, so a new lambda alone does not show up as a change.
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field so equal models hash alike. With no listeners, language null,
    // selected true and a click action set, the seven steps below each multiply by 31 and then add
    // 0, 0, 0, 0, 0, 1 and 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getLanguage() != null ? getLanguage().hashCode() : 0);
    result = 31 * result + (getSelected() ? 1 : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists language and selection only, leaving out the listeners and the click action, then
    // appends the superclass text.
    return "DocumentModel_{"
        + "language=" + getLanguage()
        + ", selected=" + getSelected()
        + "}"
        + super.toString();
  }
}
