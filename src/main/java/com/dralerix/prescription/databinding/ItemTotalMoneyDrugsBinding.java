/*
 * Ties the item_total_money_drugs layout to an abstract holder that exposes its two text views and
 * a nullable Integer row position. A concrete subclass implements setPosition. Callers get an
 * instance in one of two ways: they inflate the layout through an inflate overload, or they wrap
 * an already inflated view with bind. They then set the position so the row can be redrawn.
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

import com.dralerix.prescription.R;

/**
 * 处方单中需要收费的item
 */
public abstract class ItemTotalMoneyDrugsBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass found in the layout, and never
   * reassigned.
   */
  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Stays null until setPosition runs; getPosition hands back whatever was last stored, null
   * included.
   */
  @Bindable
  protected Integer mPosition;

  protected ItemTotalMoneyDrugsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInfo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemTotalMoneyDrugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so it inflates the same layout as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemTotalMoneyDrugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTotalMoneyDrugsBinding>inflateInternal(inflater, R.layout.item_total_money_drugs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTotalMoneyDrugsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemTotalMoneyDrugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTotalMoneyDrugsBinding>inflateInternal(inflater, R.layout.item_total_money_drugs, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the cast expects that
   * view to come from item_total_money_drugs.
   */
  public static ItemTotalMoneyDrugsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemTotalMoneyDrugsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTotalMoneyDrugsBinding)bind(component, view, R.layout.item_total_money_drugs);
  }
}
