/*
 * Declares the binding for item_mdt_prescription_type: two TextViews and a bindable WaitInfo held
 * in mData. The overloads without a component pass DataBindingUtil's default component to the ones
 * that take it, and those resolve the layout through ViewDataBinding. setData is abstract, so a
 * concrete subclass decides how the WaitInfo reaches the two views.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.mdt.R;
import com.dralerix.mdt.bean.WaitInfo;

public abstract class ItemMdtPrescriptionTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrescriptionMoney;

  @NonNull
  public final TextView tvPrescriptionNum;

  /**
   * Last WaitInfo given to setData. getData returns it and yields null before setData runs.
   */
  @Bindable
  protected WaitInfo mData;

  protected ItemMdtPrescriptionTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPrescriptionMoney, TextView tvPrescriptionNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrescriptionMoney = tvPrescriptionMoney;
    this.tvPrescriptionNum = tvPrescriptionNum;
  }

  public abstract void setData(@Nullable WaitInfo data);

  @Nullable
  public WaitInfo getData() {
    return mData;
  }

  @NonNull
  public static ItemMdtPrescriptionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMdtPrescriptionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root at once. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemMdtPrescriptionTypeBinding>inflateInternal(inflater, R.layout.item_mdt_prescription_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMdtPrescriptionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMdtPrescriptionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller attaches the returned root.
    return ViewDataBinding.<ItemMdtPrescriptionTypeBinding>inflateInternal(inflater, R.layout.item_mdt_prescription_type, null, false, component);
  }

  public static ItemMdtPrescriptionTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMdtPrescriptionTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of an item_mdt_prescription_type hierarchy.
    return (ItemMdtPrescriptionTypeBinding)bind(component, view, R.layout.item_mdt_prescription_type);
  }
}
