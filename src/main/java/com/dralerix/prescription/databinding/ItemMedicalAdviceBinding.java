/*
 * Binds the item_medical_advice layout by holding its single TextView and the MedicineAdvice value
 * to show, with static methods that inflate the layout or wrap a view already inflated from it.
 * Every factory path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_medical_advice. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). setAdvice is abstract, so storing the value and
 * scheduling a rebind fall to the concrete binding class for the layout.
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
import com.dralerix.prescription.bean.MedicineAdvice;

public abstract class ItemMedicalAdviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * Value returned as is by getAdvice; null until setAdvice stores one.
   */
  @Bindable
  protected MedicineAdvice mAdvice;

  /**
   * Stores the single text view that the concrete binding located while mapping the layout.
   */
  protected ItemMedicalAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  public abstract void setAdvice(@Nullable MedicineAdvice advice);

  @Nullable
  public MedicineAdvice getAdvice() {
    return mAdvice;
  }

  /**
   * Inflates with root as parent, attaching only when attachToRoot is true.
   */
  @NonNull
  public static ItemMedicalAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedicalAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMedicalAdviceBinding>inflateInternal(inflater, R.layout.item_medical_advice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, leaving the view detached.
   */
  @NonNull
  public static ItemMedicalAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedicalAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMedicalAdviceBinding>inflateInternal(inflater, R.layout.item_medical_advice, null, false, component);
  }

  /**
   * Wraps an existing view; the cast holds only for a view inflated from item_medical_advice.
   */
  @NonNull
  public static ItemMedicalAdviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedicalAdviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMedicalAdviceBinding) bind(component, view, R.layout.item_medical_advice);
  }
}
