/*
 * Gives typed access to the two TextViews of the item_drug_num_prescription layout,
 * tvPrescriptionNum and tvPrescriptionType. It also offers static helpers that inflate the layout
 * or bind one that is already on screen. Each helper without a component argument adds
 * DataBindingUtil's default component and delegates to a deprecated overload. That overload then
 * calls ViewDataBinding.inflateInternal or bind with R.layout.item_drug_num_prescription.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;

public abstract class ItemDrugNumPrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrescriptionNum;

  @NonNull
  public final TextView tvPrescriptionType;

  /**
   * The base class receives the binding component, the root and the tracked field count; the two
   * views are then kept in final fields.
   */
  protected ItemDrugNumPrescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPrescriptionNum, TextView tvPrescriptionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrescriptionNum = tvPrescriptionNum;
    this.tvPrescriptionType = tvPrescriptionType;
  }

  @NonNull
  public static ItemDrugNumPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflated view pick up that parent's layout parameters even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrugNumPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDrugNumPrescriptionBinding>inflateInternal(inflater, R.layout.item_drug_num_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrugNumPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrugNumPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached and must be
    // added by the caller.
    return ViewDataBinding.<ItemDrugNumPrescriptionBinding>inflateInternal(inflater, R.layout.item_drug_num_prescription, null, false, component);
  }

  public static ItemDrugNumPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrugNumPrescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast to this type, using the same layout id that the inflate
    // paths use.
    return (ItemDrugNumPrescriptionBinding)bind(component, view, R.layout.item_drug_num_prescription);
  }
}
