/*
 * Base type for a western-prescription detail row. It exposes the drug layouts, the name, count,
 * manufacturer, specification and usage texts, and a divider as final fields. It also holds one
 * DrugListDTO from a PrescriptionDetailBean in mData. A subclass supplies setData, and getData
 * returns what was last stored. The inflate overloads end in inflateInternal and the bind
 * overloads wrap an existing view, all against the item_western_prescription_info layout.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.PrescriptionDetailBean;

/**
 * Binding for item_western_prescription_info.xml; exposes the views that have ids as public fields.
 */
public abstract class ItemWesternPrescriptionInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llytDrugInfo;

  @NonNull
  public final LinearLayout llytWesternMedicine;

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
   * Typed as a plain View, so callers can change its visibility or size but nothing text-specific.
   */
  @NonNull
  public final View vDivider;

  /**
   * The nested type path ties this row to a single drug entry of a prescription item inside the
   * detail bean. The subclass writes it, and this class only returns it.
   */
  @Bindable
  protected PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.DrugListDTO mData;

  /**
   * All ten views arrive found and cast by the subclass and are stored once. _localFieldCount
   * tells the base class how many observable fields the subclass tracks.
   */
  protected ItemWesternPrescriptionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llytDrugInfo, LinearLayout llytWesternMedicine, TextView tvDrugName, TextView tvDrugNum, TextView tvManufactor, TextView tvNum, TextView tvSpecifications, TextView tvUsage, TextView tvUsageInfo, View vDivider) {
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
    this.vDivider = vDivider;
  }

  /**
   * Implementations store the entry and schedule the bound texts; the annotation allows null.
   */
  public abstract void setData(@Nullable PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.DrugListDTO data);

  @Nullable
  public PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.DrugListDTO getData() {
    // Null until setData has been called.
    return mData;
  }

  @NonNull
  public static ItemWesternPrescriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWesternPrescriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; when false, root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ItemWesternPrescriptionInfoBinding>inflateInternal(inflater, R.layout.item_western_prescription_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWesternPrescriptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWesternPrescriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row carries no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ItemWesternPrescriptionInfoBinding>inflateInternal(inflater, R.layout.item_western_prescription_info, null, false, component);
  }

  public static ItemWesternPrescriptionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWesternPrescriptionInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_western_prescription_info layout.
    return (ItemWesternPrescriptionInfoBinding)bind(component, view, R.layout.item_western_prescription_info);
  }
}
