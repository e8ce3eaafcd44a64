/*
 * Declares the binding type for item_prescription_accessories: three public text views, the
 * bindable mData holding an AuxiliaryListDTO, and factories that create or attach the binding.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and the
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). setData is
 * abstract: the subclass stores the value and schedules the rebind, while getData only returns the
 * field.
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

/**
 * Binding for item_prescription_accessories.xml; exposes the views that have ids as public fields.
 */
public abstract class ItemPrescriptionAccessoriesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDrugNum;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvUnitName;

  @Bindable
  protected PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.AuxiliaryListDTO mData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
   * passes 0.
   */
  protected ItemPrescriptionAccessoriesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDrugNum, TextView tvShowName, TextView tvUnitName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDrugNum = tvDrugNum;
    this.tvShowName = tvShowName;
    this.tvUnitName = tvUnitName;
  }

  public abstract void setData(@Nullable PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.AuxiliaryListDTO data);

  @Nullable
  public PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.AuxiliaryListDTO getData() {
    return mData;
  }

  @NonNull
  public static ItemPrescriptionAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrescriptionAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<ItemPrescriptionAccessoriesBinding>inflateInternal(inflater, R.layout.item_prescription_accessories, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrescriptionAccessoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrescriptionAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the new root gets no parent layout parameters.
    return ViewDataBinding.<ItemPrescriptionAccessoriesBinding>inflateInternal(inflater, R.layout.item_prescription_accessories, null, false, component);
  }

  public static ItemPrescriptionAccessoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrescriptionAccessoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one, and
    // casts the result to this type.
    return (ItemPrescriptionAccessoriesBinding)bind(component, view, R.layout.item_prescription_accessories);
  }
}
