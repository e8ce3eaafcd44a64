/*
 * Gives typed access to the process-name text view of the item_template_drug_process row and holds
 * two bindable values: a position and a DrugStateBean. The static inflate and bind methods pass
 * the default binding component on to ViewDataBinding, which returns the concrete binding for this
 * layout. The concrete setters store each value and schedule a rebind, and the getters return what
 * was last stored, null before that.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.DrugStateBean;
import com.dralerix.prescription.R;

/**
 * Binding for item_template_drug_process.xml; exposes the views that have ids as public fields.
 */
public abstract class ItemTemplateDrugProcessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvProcessName;

  @Bindable
  protected Integer mPosition;

  /**
   * Holds the bean that decides the chip's text and its selected look.
   */
  @Bindable
  protected DrugStateBean mStateBean;

  /**
   * Only subclasses call this, with the text view already found in the inflated tree.
   */
  protected ItemTemplateDrugProcessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvProcessName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProcessName = tvProcessName;
  }

  /**
   * Abstract, so getPosition reflects only what the concrete setter stores in mPosition.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Abstract, so getStateBean sees a bean only once the concrete setter stores it.
   */
  public abstract void setStateBean(@Nullable DrugStateBean stateBean);

  @Nullable
  public DrugStateBean getStateBean() {
    return mStateBean;
  }

  @NonNull
  public static ItemTemplateDrugProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateDrugProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once. Adapters pass false.
    return ViewDataBinding.<ItemTemplateDrugProcessBinding>inflateInternal(inflater, R.layout.item_template_drug_process, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateDrugProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateDrugProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout width and height from the XML are not resolved.
    return ViewDataBinding.<ItemTemplateDrugProcessBinding>inflateInternal(inflater, R.layout.item_template_drug_process, null, false, component);
  }

  public static ItemTemplateDrugProcessBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateDrugProcessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_template_drug_process, because the result is cast to this type.
    return (ItemTemplateDrugProcessBinding)bind(component, view, R.layout.item_template_drug_process);
  }
}
