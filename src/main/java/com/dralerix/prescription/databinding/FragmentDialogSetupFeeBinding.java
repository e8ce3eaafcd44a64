/*
 * Gives typed access to the consultation fee input and to the cancel and finish text views of the
 * setup fee dialog. Every inflate and bind factory goes through the fragment_dialog_setup_fee
 * layout id. The concrete subclass supplies the views it found in the inflated tree to the
 * constructor. No layout variables are declared, so the class carries views only, and callers read
 * the fee text and set listeners on the fields directly.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;

/**
 * Binding for fragment_dialog_setup_fee.xml; exposes the views that have ids as public fields.
 */
public abstract class FragmentDialogSetupFeeBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtConsultationfee;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  /**
   * _localFieldCount counts the observable fields the subclass watches. The fields are final, so
   * each view is assigned once here.
   */
  protected FragmentDialogSetupFeeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtConsultationfee, TextView tvCancel, TextView tvFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtConsultationfee = edtConsultationfee;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated tree is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentDialogSetupFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSetupFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogSetupFeeBinding>inflateInternal(inflater, R.layout.fragment_dialog_setup_fee, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogSetupFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent with attachToRoot false, which yields a detached tree whose root gets no
   * layout parameters from a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogSetupFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogSetupFeeBinding>inflateInternal(inflater, R.layout.fragment_dialog_setup_fee, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_dialog_setup_fee, using the default
   * component.
   */
  public static FragmentDialogSetupFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects view to come from fragment_dialog_setup_fee. The component argument replaces
   * the default one.
   */
  @Deprecated
  public static FragmentDialogSetupFeeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogSetupFeeBinding)bind(component, view, R.layout.fragment_dialog_setup_fee);
  }
}
