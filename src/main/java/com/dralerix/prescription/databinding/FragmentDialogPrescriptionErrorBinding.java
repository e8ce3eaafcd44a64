/*
 * Declares the error dialog's public view handles and the two values its layout binds, a
 * PrescriptionErrMsgBean and a Boolean flag. It also provides static helpers that inflate
 * fragment_dialog_prescription_error or bind a tree already inflated. The view fields are final
 * and are set once by the constructor from views a subclass has found. The bindable values live
 * here in protected fields, but only a subclass can set them, since the setters are abstract; the
 * getters just return whatever was stored last.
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
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean;

/**
 * Binding for fragment_dialog_prescription_error.xml; exposes the views that have ids as public fields.
 */
public abstract class FragmentDialogPrescriptionErrorBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RecyclerView rvDrugs;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSign;

  /**
   * The last bean passed to setBean; null until one is set, and getBean returns it as is.
   */
  @Bindable
  protected PrescriptionErrMsgBean mBean;

  /**
   * Boxed so it can be null, which means getIsChecked may return null.
   */
  @Bindable
  protected Boolean mIsChecked;

  /**
   * The six views arrive already cast by the subclass, which finds rvDrugs by id and takes the
   * others from their binding slots.
   */
  protected FragmentDialogPrescriptionErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox, RecyclerView rvDrugs, TextView tvContent, TextView tvLeft, TextView tvRight, TextView tvSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.rvDrugs = rvDrugs;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvSign = tvSign;
  }

  public abstract void setBean(@Nullable PrescriptionErrMsgBean bean);

  @Nullable
  public PrescriptionErrMsgBean getBean() {
    return mBean;
  }

  /**
   * Implementations store the value in mIsChecked, where getIsChecked reads it back.
   */
  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  @NonNull
  public static FragmentDialogPrescriptionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPrescriptionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogPrescriptionErrorBinding>inflateInternal(inflater, R.layout.fragment_dialog_prescription_error, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogPrescriptionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPrescriptionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root has no parent layout parameters until the caller adds
    // it.
    return ViewDataBinding.<FragmentDialogPrescriptionErrorBinding>inflateInternal(inflater, R.layout.fragment_dialog_prescription_error, null, false, component);
  }

  public static FragmentDialogPrescriptionErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogPrescriptionErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_dialog_prescription_error tree; the result
    // is cast to this class.
    return (FragmentDialogPrescriptionErrorBinding)bind(component, view, R.layout.fragment_dialog_prescription_error);
  }
}
