/*
 * Declares the four text views and the bindable DrugListDTO slot of the
 * item_mdt_chinese_prescription_info row, along with factories that inflate that layout or bind an
 * existing view. A caller gets an instance from inflate or bind and hands it a drug entry through
 * setData. The concrete implementation then copies that entry's fields into the text views on its
 * next binding pass. The view fields are set once in the constructor and stay final.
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
import com.dralerix.mdt.bean.DrugListDTO;

public abstract class ItemMdtChinesePrescriptionInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDecoctionName;

  @NonNull
  public final TextView tvDrugNum;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvUnitName;

  /**
   * Holds the last drug entry given to setData, possibly null; the implementation writes it there
   * and reads it back during its binding pass.
   */
  @Bindable
  protected DrugListDTO mData;

  protected ItemMdtChinesePrescriptionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDecoctionName, TextView tvDrugNum, TextView tvShowName,
      TextView tvUnitName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDecoctionName = tvDecoctionName;
    this.tvDrugNum = tvDrugNum;
    this.tvShowName = tvShowName;
    this.tvUnitName = tvUnitName;
  }

  /**
   * Implemented to store the entry, mark it dirty and schedule a rebind, so the views change only
   * after that pass runs, not when this call returns.
   */
  public abstract void setData(@Nullable DrugListDTO Data);

  @Nullable
  public DrugListDTO getData() {
    return mData;
  }

  @NonNull
  public static ItemMdtChinesePrescriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMdtChinesePrescriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent; attachToRoot decides whether the new root is added to it
    // right away.
    return ViewDataBinding.<ItemMdtChinesePrescriptionInfoBinding>inflateInternal(inflater, R.layout.item_mdt_chinese_prescription_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMdtChinesePrescriptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMdtChinesePrescriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the root view, and layout params
    // from a parent are not applied.
    return ViewDataBinding.<ItemMdtChinesePrescriptionInfoBinding>inflateInternal(inflater, R.layout.item_mdt_chinese_prescription_info, null, false, component);
  }

  public static ItemMdtChinesePrescriptionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMdtChinesePrescriptionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_mdt_chinese_prescription_info, because the
    // runtime chooses the binding class by that layout id.
    return (ItemMdtChinesePrescriptionInfoBinding)bind(component, view, R.layout.item_mdt_chinese_prescription_info);
  }
}
