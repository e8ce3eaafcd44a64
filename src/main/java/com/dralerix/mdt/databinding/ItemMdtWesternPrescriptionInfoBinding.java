/*
 * Describes the western-medicine row layout, item_mdt_western_prescription_info, as typed views
 * plus one bindable DrugListDTO. The setData body lives in a subclass, which stores the DTO in
 * mData and writes its fields into the text views; getData reads mData back. The static inflate
 * and bind overloads all reach ViewDataBinding with this layout resource fixed. The overloads
 * without a component argument first supply the default component.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.mdt.R;
import com.dralerix.mdt.bean.DrugListDTO;

public abstract class ItemMdtWesternPrescriptionInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llytDrugInfo;

  /**
   * Despite the prefix, this is a ConstraintLayout, and the subclass supplies it as the layout's
   * root.
   */
  @NonNull
  public final ConstraintLayout llytWesternMedicine;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvDrugNum;

  @NonNull
  public final TextView tvManufactor;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSpecifications;

  @NonNull
  public final TextView tvUsage;

  @NonNull
  public final TextView tvUsageInfo;

  /**
   * The bindable property the subclass setter announces as BR.data after storing it.
   */
  @Bindable
  protected DrugListDTO mData;

  /**
   * Parameter order must match what the subclass passes. Most parameters are TextViews, so a swap
   * still compiles but binds the wrong view.
   */
  protected ItemMdtWesternPrescriptionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llytDrugInfo, ConstraintLayout llytWesternMedicine,
      TextView tvDrugName, TextView tvDrugNum, TextView tvManufactor, TextView tvNum,
      TextView tvSpecifications, TextView tvUsage, TextView tvUsageInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llytDrugInfo = llytDrugInfo;
    this.llytWesternMedicine = llytWesternMedicine;
    this.tvDrugName = tvDrugName;
    this.tvDrugNum = tvDrugNum;
    this.tvManufactor = tvManufactor;
    this.tvNum = tvNum;
    this.tvSpecifications = tvSpecifications;
    this.tvUsage = tvUsage;
    this.tvUsageInfo = tvUsageInfo;
  }

  /**
   * Accepts null. The subclass then clears every text view it fills from the DTO.
   */
  public abstract void setData(@Nullable DrugListDTO Data);

  @Nullable
  public DrugListDTO getData() {
    // Returns the last DTO stored by setData, or null before any has been set.
    return mData;
  }

  @NonNull
  public static ItemMdtWesternPrescriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMdtWesternPrescriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root and attachToRoot go straight through. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemMdtWesternPrescriptionInfoBinding>inflateInternal(inflater, R.layout.item_mdt_western_prescription_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMdtWesternPrescriptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMdtWesternPrescriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is responsible for attaching the returned root.
    return ViewDataBinding.<ItemMdtWesternPrescriptionInfoBinding>inflateInternal(inflater, R.layout.item_mdt_western_prescription_info, null, false, component);
  }

  public static ItemMdtWesternPrescriptionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMdtWesternPrescriptionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast presumes the view was inflated from item_mdt_western_prescription_info.
    return (ItemMdtWesternPrescriptionInfoBinding)bind(component, view, R.layout.item_mdt_western_prescription_info);
  }
}
