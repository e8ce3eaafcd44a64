/*
 * Describes the prescription-list row layout, item_prescription_list: a checkbox, four text views
 * and one bindable PlanlistBean. Writing mData and refreshing the views is left to an
 * implementation of the abstract setData; getData reads the field back. The static inflate and
 * bind overloads all reach ViewDataBinding with this layout resource fixed. The overloads without
 * a component argument supply the default component first.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.mdt.R;
import com.dralerix.mdt.bean.PlanlistBean;

public abstract class ItemPrescriptionListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvTips;

  /**
   * The bindable property whose setter is abstract here.
   */
  @Bindable
  protected PlanlistBean mData;

  /**
   * An implementation must pass the views in this order. Swapping two of the TextView arguments
   * still compiles but misassigns the fields.
   */
  protected ItemPrescriptionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, TextView tvContent, TextView tvDate, TextView tvDoctorName,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDoctorName = tvDoctorName;
    this.tvTips = tvTips;
  }

  public abstract void setData(@Nullable PlanlistBean Data);

  @Nullable
  public PlanlistBean getData() {
    // Returns the stored PlanlistBean, or null when none has been set.
    return mData;
  }

  @NonNull
  public static ItemPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPrescriptionListBinding>inflateInternal(inflater, R.layout.item_prescription_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ItemPrescriptionListBinding>inflateInternal(inflater, R.layout.item_prescription_list, null, false, component);
  }

  public static ItemPrescriptionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrescriptionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view was inflated from item_prescription_list.
    return (ItemPrescriptionListBinding)bind(component, view, R.layout.item_prescription_list);
  }
}
