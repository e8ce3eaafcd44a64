/*
 * Defines the binding for the item_drug_store layout, exposing seven views as public final fields
 * and one DrugStoreBean variable. A subclass passes the views into the protected constructor and
 * implements setBean. Callers get an instance from an inflate or bind factory and then set the
 * bean.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.DrugStoreBean;
import com.dralerix.prescription.R;

public abstract class ItemDrugStoreBinding extends ViewDataBinding {
  /**
   * The view fields are fixed at construction and can be used directly, including the views that
   * the bean does not drive.
   */
  @NonNull
  public final FrameLayout flytItem;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvCloseTip;

  @NonNull
  public final TextView tvDrugShortage;

  @NonNull
  public final TextView tvPauseAdjust;

  @NonNull
  public final TextView tvSmallPackage;

  @NonNull
  public final TextView tvStore;

  /**
   * Holds the last bean given to setBean; getBean reads it back and returns null before any set.
   */
  @Bindable
  protected DrugStoreBean mBean;

  /**
   * The seven views are assigned in parameter order, so a subclass must pass them in this exact
   * order or the fields will hold the wrong views.
   */
  protected ItemDrugStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flytItem, ImageView ivFlag, TextView tvCloseTip, TextView tvDrugShortage,
      TextView tvPauseAdjust, TextView tvSmallPackage, TextView tvStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flytItem = flytItem;
    this.ivFlag = ivFlag;
    this.tvCloseTip = tvCloseTip;
    this.tvDrugShortage = tvDrugShortage;
    this.tvPauseAdjust = tvPauseAdjust;
    this.tvSmallPackage = tvSmallPackage;
    this.tvStore = tvStore;
  }

  /**
   * Stores the bean and marks the bindings dirty; the views change on the next rebind pass.
   */
  public abstract void setBean(@Nullable DrugStoreBean bean);

  @Nullable
  public DrugStoreBean getBean() {
    return mBean;
  }

  public static ItemDrugStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, as the other overloads without a component also do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDrugStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_drug_store under root, attaches it only when attachToRoot is true, and returns
    // the binding tied to the new views.
    return ViewDataBinding.<ItemDrugStoreBinding>inflateInternal(inflater, R.layout.item_drug_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrugStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDrugStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout attributes are not resolved against a container
    // and the view stays detached.
    return ViewDataBinding.<ItemDrugStoreBinding>inflateInternal(inflater, R.layout.item_drug_store, null, false, component);
  }

  public static ItemDrugStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrugStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that already holds the item_drug_store layout.
    return (ItemDrugStoreBinding)bind(component, view, R.layout.item_drug_store);
  }
}
