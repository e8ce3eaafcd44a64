/*
 * Holds typed references to the checkbox, the list and the two text views of the prescription
 * error sign dialog, together with the isChecked value they display. Callers get an instance
 * through one of the inflate or bind factories. All of these resolve to the
 * fragment_dialog_prescription_error_sign layout. The concrete subclass fills the view fields from
 * the inflated tree and implements setIsChecked. getIsChecked only reads back the field that
 * setIsChecked writes, so it returns null until a value has been set.
 */
package com.dralerix.prescription.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;

/**
 * Binding for fragment_dialog_prescription_error_sign.xml; exposes the views that have ids as public fields.
 */
public abstract class FragmentDialogPrescriptionErrorSignBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvSign;

  @Bindable
  protected Boolean mIsChecked;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view fields are
   * final, so each is assigned exactly once here from the inflated tree.
   */
  protected FragmentDialogPrescriptionErrorSignBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox, RecyclerView rv, TextView tvLeft, TextView tvSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.rv = rv;
    this.tvLeft = tvLeft;
    this.tvSign = tvSign;
  }

  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the tree is added to root; when
   * it is false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentDialogPrescriptionErrorSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPrescriptionErrorSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogPrescriptionErrorSignBinding>inflateInternal(inflater, R.layout.fragment_dialog_prescription_error_sign, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the root element are not turned into
   * layout parameters until the view is added somewhere.
   */
  @NonNull
  public static FragmentDialogPrescriptionErrorSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPrescriptionErrorSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogPrescriptionErrorSignBinding>inflateInternal(inflater, R.layout.fragment_dialog_prescription_error_sign, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout, using the default component
   * instead of inflating a new one.
   */
  public static FragmentDialogPrescriptionErrorSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogPrescriptionErrorSignBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogPrescriptionErrorSignBinding)bind(component, view, R.layout.fragment_dialog_prescription_error_sign);
  }
}
