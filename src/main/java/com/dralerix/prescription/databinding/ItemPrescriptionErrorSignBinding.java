/*
 * Declares the binding type for item_prescription_error_sign: the row layout clytContent and the
 * divider viewDivider as public fields, plus the bindable mBean holding a PrescriptionErrMsgBean.
 * The inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and bind casts
 * what ViewDataBinding.bind returns. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). setBean is abstract; the subclass stores the bean, flags
 * it and requests a rebind.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean;

/**
 * Binding for item_prescription_error_sign.xml; exposes the views that have ids as public fields.
 */
public abstract class ItemPrescriptionErrorSignBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clytContent;

  @NonNull
  public final View viewDivider;

  @Bindable
  protected PrescriptionErrMsgBean mBean;

  /**
   * Stores the views the subclass has already found and cast. They are final, so a binding stays
   * tied to one inflated row for its whole life.
   */
  protected ItemPrescriptionErrorSignBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clytContent, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clytContent = clytContent;
    this.viewDivider = viewDivider;
  }

  public abstract void setBean(@Nullable PrescriptionErrMsgBean bean);

  @Nullable
  public PrescriptionErrMsgBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPrescriptionErrorSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrescriptionErrorSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPrescriptionErrorSignBinding>inflateInternal(inflater, R.layout.item_prescription_error_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrescriptionErrorSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrescriptionErrorSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPrescriptionErrorSignBinding>inflateInternal(inflater, R.layout.item_prescription_error_sign, null, false, component);
  }

  public static ItemPrescriptionErrorSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrescriptionErrorSignBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout rather than inflating a new one.
    return (ItemPrescriptionErrorSignBinding)bind(component, view, R.layout.item_prescription_error_sign);
  }
}
