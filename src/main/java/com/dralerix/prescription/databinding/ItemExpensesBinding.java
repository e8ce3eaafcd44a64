/*
 * Declares the binding for the item_expenses layout, with two public TextViews, tvMoney and
 * tvPrescription, and one PrescriptionDetailBean.PrescriptionsDTO variable named data. A subclass
 * provides setData. Instances come from the inflate or bind factories, and data is assigned
 * afterwards.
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
import com.dralerix.prescription.bean.PrescriptionDetailBean;

public abstract class ItemExpensesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPrescription;

  /**
   * Holds the last value passed to setData; getData returns it and is null before any assignment.
   */
  @Bindable
  protected PrescriptionDetailBean.PrescriptionsDTO mData;

  /**
   * tvMoney is assigned before tvPrescription, so the subclass must pass the two views in that
   * order.
   */
  protected ItemExpensesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMoney, TextView tvPrescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
    this.tvPrescription = tvPrescription;
  }

  /**
   * Abstract; the concrete binding decides how the value reaches the two text views.
   */
  public abstract void setData(@Nullable PrescriptionDetailBean.PrescriptionsDTO data);

  @Nullable
  public PrescriptionDetailBean.PrescriptionsDTO getData() {
    return mData;
  }

  public static ItemExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_expenses and attaches it under root only when attachToRoot is true.
    return ViewDataBinding.<ItemExpensesBinding>inflateInternal(inflater, R.layout.item_expenses, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result stays detached until the caller adds it to a container.
    return ViewDataBinding.<ItemExpensesBinding>inflateInternal(inflater, R.layout.item_expenses, null, false, component);
  }

  public static ItemExpensesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExpensesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding built for the given view against the item_expenses layout id.
    return (ItemExpensesBinding)bind(component, view, R.layout.item_expenses);
  }
}
