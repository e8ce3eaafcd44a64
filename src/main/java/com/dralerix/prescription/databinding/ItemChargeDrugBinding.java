/*
 * Binding holder for item_charge_drug that exposes name and price text views and one bindable
 * OrdonnanceBean. A caller inflates or binds the row and then calls setBean. This class only
 * stores the bean; nothing here writes to tvName or tvPrice, which is left to the concrete
 * subclass. The factory overloads without a component argument pass DataBindingUtil's default
 * component.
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

import com.dralerix.common.bean.OrdonnanceBean;
import com.dralerix.prescription.R;

public abstract class ItemChargeDrugBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @Bindable
  protected OrdonnanceBean mBean;

  /**
   * Keeps the two text views after the superclass records the root; they stay fixed for the
   * binding's life.
   */
  protected ItemChargeDrugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  /**
   * Null is accepted; the concrete class decides how the bean reaches the views and when a rebind
   * runs.
   */
  public abstract void setBean(@Nullable OrdonnanceBean Bean);

  @Nullable
  public OrdonnanceBean getBean() {
    // Returns null until setBean has stored a value.
    return mBean;
  }

  @NonNull
  @Deprecated
  public static ItemChargeDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged with the item_charge_drug layout id.
    return ViewDataBinding.<ItemChargeDrugBinding>inflateInternal(inflater, R.layout.item_charge_drug, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChargeDrugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChargeDrugBinding>inflateInternal(inflater, R.layout.item_charge_drug, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemChargeDrugBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_charge_drug layout.
    return (ItemChargeDrugBinding)bind(component, view, R.layout.item_charge_drug);
  }

  @NonNull
  public static ItemChargeDrugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so every inflate path reaches
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChargeDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChargeDrugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
