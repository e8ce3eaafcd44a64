/*
 * Declares the three text views of the item_mdt_prescription_accessories row (drug count, show
 * name and unit name) and a bindable DrugListDTO slot, with factories that inflate the layout or
 * bind an existing view. Callers pass a drug entry through setData, and a concrete subclass pushes
 * its fields into the views on its binding pass. Unlike the Chinese prescription row, this row has
 * no decoction-name view.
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

public abstract class ItemMdtPrescriptionAccessoriesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDrugNum;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvUnitName;

  /**
   * The last drug entry given to setData, possibly null; the subclass reads it when it rebinds.
   */
  @Bindable
  protected DrugListDTO mData;

  /**
   * Receives the views that the subclass resolved; they are stored once as final fields and tie
   * this binding to one view tree.
   */
  protected ItemMdtPrescriptionAccessoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDrugNum, TextView tvShowName, TextView tvUnitName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDrugNum = tvDrugNum;
    this.tvShowName = tvShowName;
    this.tvUnitName = tvUnitName;
  }

  /**
   * Implemented to store the entry, mark it dirty and schedule a rebind, so the views update after
   * that pass and not when this call returns.
   */
  public abstract void setData(@Nullable DrugListDTO Data);

  @Nullable
  public DrugListDTO getData() {
    // Returns the stored entry, even while the views have not been refreshed from it yet.
    return mData;
  }

  @NonNull
  public static ItemMdtPrescriptionAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which is null unless the app set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMdtPrescriptionAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent; attachToRoot decides whether the new root is added to it
    // right away.
    return ViewDataBinding.<ItemMdtPrescriptionAccessoriesBinding>inflateInternal(inflater, R.layout.item_mdt_prescription_accessories, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMdtPrescriptionAccessoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMdtPrescriptionAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must attach the root, and no parent layout params are
    // applied.
    return ViewDataBinding.<ItemMdtPrescriptionAccessoriesBinding>inflateInternal(inflater, R.layout.item_mdt_prescription_accessories, null, false, component);
  }

  public static ItemMdtPrescriptionAccessoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMdtPrescriptionAccessoriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from item_mdt_prescription_accessories, because
    // the runtime picks the binding class by that layout id.
    return (ItemMdtPrescriptionAccessoriesBinding)bind(component, view, R.layout.item_mdt_prescription_accessories);
  }
}
