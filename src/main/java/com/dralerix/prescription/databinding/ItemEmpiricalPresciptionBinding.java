/*
 * Declares the binding for the item_empirical_presciption layout, with five public TextViews and
 * one XDrugBean variable named drug. The subclass wires the views through the protected
 * constructor and implements setDrug. The inflate and bind factories create instances, and setDrug
 * then supplies the data.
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

import com.dralerix.common.bean.XDrugBean;
import com.dralerix.prescription.R;

public abstract class ItemEmpiricalPresciptionBinding extends ViewDataBinding {
  /**
   * The subclass never fills tvAdd or tvDetails from the drug; they are exposed only as views.
   */
  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvDrugProducer;

  @NonNull
  public final TextView tvTaboo;

  /**
   * Set through setDrug and read back by getDrug; null until a drug is assigned.
   */
  @Bindable
  protected XDrugBean mDrug;

  /**
   * Views arrive in the order tvAdd, tvDetails, tvDrugName, tvDrugProducer, tvTaboo, and the
   * fields match only if that order is kept.
   */
  protected ItemEmpiricalPresciptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAdd, TextView tvDetails, TextView tvDrugName,
      TextView tvDrugProducer, TextView tvTaboo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdd = tvAdd;
    this.tvDetails = tvDetails;
    this.tvDrugName = tvDrugName;
    this.tvDrugProducer = tvDrugProducer;
    this.tvTaboo = tvTaboo;
  }

  /**
   * Stores the drug and requests a rebind; the text updates happen on the next pass.
   */
  public abstract void setDrug(@Nullable XDrugBean drug);

  @Nullable
  public XDrugBean getDrug() {
    return mDrug;
  }

  public static ItemEmpiricalPresciptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmpiricalPresciptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_empirical_presciption and attaches it to root only if attachToRoot is true.
    return ViewDataBinding.<ItemEmpiricalPresciptionBinding>inflateInternal(inflater, R.layout.item_empirical_presciption, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmpiricalPresciptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmpiricalPresciptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new hierarchy stays unattached and its root layout params are not
    // applied.
    return ViewDataBinding.<ItemEmpiricalPresciptionBinding>inflateInternal(inflater, R.layout.item_empirical_presciption, null, false, component);
  }

  public static ItemEmpiricalPresciptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmpiricalPresciptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view of this layout in its binding.
    return (ItemEmpiricalPresciptionBinding)bind(component, view, R.layout.item_empirical_presciption);
  }
}
