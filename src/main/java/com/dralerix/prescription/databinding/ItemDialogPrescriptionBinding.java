/*
 * Holds typed references to the two TextViews, tvDrugs and tvTitle, of the
 * item_dialog_prescription layout. Static factories either inflate that layout or attach to a view
 * that is already inflated. The overloads without a component argument supply DataBindingUtil's
 * default component and forward to the deprecated forms, which call inflateInternal or bind with
 * R.layout.item_dialog_prescription.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;

public abstract class ItemDialogPrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDrugs;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass in the views they located in the layout. The fields are final, so each stays
   * fixed for the life of the binding.
   */
  protected ItemDialogPrescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDrugs, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDrugs = tvDrugs;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDialogPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Under LayoutInflater's rules, with attachToRoot false the root only supplies layout
    // parameters, and the caller must add the returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogPrescriptionBinding>inflateInternal(inflater, R.layout.item_dialog_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root view has no parent layout parameters until it is added
    // to a container.
    return ViewDataBinding.<ItemDialogPrescriptionBinding>inflateInternal(inflater, R.layout.item_dialog_prescription, null, false, component);
  }

  public static ItemDialogPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogPrescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this maps a view tree that already exists against item_dialog_prescription
    // and casts the result to this type.
    return (ItemDialogPrescriptionBinding)bind(component, view, R.layout.item_dialog_prescription);
  }
}
