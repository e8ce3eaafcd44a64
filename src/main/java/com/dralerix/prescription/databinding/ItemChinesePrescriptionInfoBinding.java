/*
 * Binding holder for item_chinese_prescription_info, exposing decoction name, drug count, show
 * name and unit name text views plus one bindable drug-list entry. A caller inflates or binds the
 * row, then passes the entry to setData. The concrete subclass copies three of its strings into
 * the views. getData returns the stored entry, and the overloads without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class ItemChinesePrescriptionInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDecoctionName;

  @NonNull
  public final TextView tvDrugNum;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvUnitName;

  @Bindable
  protected PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.DrugListDTO mData;

  /**
   * The four views are stored in the order given, which is not the order of their binding slots in
   * the implementation class.
   */
  protected ItemChinesePrescriptionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDecoctionName, TextView tvDrugNum, TextView tvShowName,
      TextView tvUnitName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDecoctionName = tvDecoctionName;
    this.tvDrugNum = tvDrugNum;
    this.tvShowName = tvShowName;
    this.tvUnitName = tvUnitName;
  }

  /**
   * Abstract so the concrete class can set its dirty bit and schedule a rebind; null is accepted
   * and leaves the bound texts null.
   */
  public abstract void setData(
      @Nullable PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.DrugListDTO Data);

  @Nullable
  public PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.DrugListDTO getData() {
    // Returns null until setData runs, and returns the field exactly as stored.
    return mData;
  }

  @NonNull
  @Deprecated
  public static ItemChinesePrescriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass unchanged to inflateInternal along with this row's layout id.
    return ViewDataBinding.<ItemChinesePrescriptionInfoBinding>inflateInternal(inflater, R.layout.item_chinese_prescription_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChinesePrescriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChinesePrescriptionInfoBinding>inflateInternal(inflater, R.layout.item_chinese_prescription_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemChinesePrescriptionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of an item_chinese_prescription_info layout.
    return (ItemChinesePrescriptionInfoBinding)bind(component, view, R.layout.item_chinese_prescription_info);
  }

  @NonNull
  public static ItemChinesePrescriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so every inflate path reaches
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChinesePrescriptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChinesePrescriptionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
