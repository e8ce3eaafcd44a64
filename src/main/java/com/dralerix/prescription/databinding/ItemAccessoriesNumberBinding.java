/*
 * Declares the single TextView of the item_accessories_number layout and one bindable
 * AccessoriesNumberBean named bean. The static inflate and bind methods give the layout id to
 * ViewDataBinding and return the concrete subclass. Data enters through setBean, and getBean
 * returns the stored field, which is null until a bean is set.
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

import com.dralerix.common.bean.AccessoriesNumberBean;
import com.dralerix.prescription.R;

public abstract class ItemAccessoriesNumberBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvName;

  /**
   * Holds the bean whose unit and select state the subclass renders into tvName.
   */
  @Bindable
  protected AccessoriesNumberBean mBean;

  /**
   * Takes only one view reference, because the subclass passes the root view itself as tvName.
   */
  protected ItemAccessoriesNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * Abstract, so the subclass can flag a rebind as well as storing the bean.
   */
  public abstract void setBean(@Nullable AccessoriesNumberBean Bean);

  @Nullable
  public AccessoriesNumberBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemAccessoriesNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccessoriesNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccessoriesNumberBinding>inflateInternal(inflater, R.layout.item_accessories_number, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccessoriesNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccessoriesNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with a null parent; attachToRoot false leaves adding the view to the
    // caller.
    return ViewDataBinding.<ItemAccessoriesNumberBinding>inflateInternal(inflater, R.layout.item_accessories_number, null, false, component);
  }

  public static ItemAccessoriesNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccessoriesNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of item_accessories_number and casts the result to this type.
    return (ItemAccessoriesNumberBinding)bind(component, view, R.layout.item_accessories_number);
  }
}
