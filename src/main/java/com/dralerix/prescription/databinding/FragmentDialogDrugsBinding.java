/*
 * Exposes the views of the fragment_dialog_drugs layout, plus two bindable variables: a
 * DialogDrugsShowInfo and a nullable Boolean check state. A subclass implements setInfo and
 * setIsChecked, storing the value in mInfo or mIsChecked and applying it to the views. The getters
 * only return the stored fields. The static inflate and bind overloads create or attach the
 * binding, using DataBindingUtil's default component when none is given.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.DialogDrugsShowInfo;
import com.dralerix.xbaselib.widget.MaxHeightRecyclerView;

public abstract class FragmentDialogDrugsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ConstraintLayout llCheckbox;

  @NonNull
  public final MaxHeightRecyclerView rvDrugs;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final View vDivider;

  /**
   * Written by the subclass's setInfo; it stays null until a value is set, and getInfo returns it
   * unchanged.
   */
  @Bindable
  protected DialogDrugsShowInfo mInfo;

  /**
   * Boxed, so null is a valid state distinct from false; the subclass decides how to display null.
   */
  @Bindable
  protected Boolean mIsChecked;

  /**
   * Protected; a subclass supplies the eleven views already located in the inflated layout, and
   * the final fields then keep them.
   */
  protected FragmentDialogDrugsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, TextView hint, ConstraintLayout llCheckbox,
      MaxHeightRecyclerView rvDrugs, TextView title, TextView tvContent, TextView tvHint,
      TextView tvLeft, TextView tvRight, TextView tvSign, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.hint = hint;
    this.llCheckbox = llCheckbox;
    this.rvDrugs = rvDrugs;
    this.title = title;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvSign = tvSign;
    this.vDivider = vDivider;
  }

  /**
   * Implementations must store the value in mInfo, or getInfo will not reflect it.
   */
  public abstract void setInfo(@Nullable DialogDrugsShowInfo info);

  @Nullable
  public DialogDrugsShowInfo getInfo() {
    return mInfo;
  }

  /**
   * Same contract for mIsChecked; null is allowed.
   */
  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  @NonNull
  public static FragmentDialogDrugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogDrugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<FragmentDialogDrugsBinding>inflateInternal(inflater, R.layout.fragment_dialog_drugs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogDrugsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogDrugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the root view itself.
    return ViewDataBinding.<FragmentDialogDrugsBinding>inflateInternal(inflater, R.layout.fragment_dialog_drugs, null, false, component);
  }

  public static FragmentDialogDrugsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogDrugsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_dialog_drugs; the result is cast to this type.
    return (FragmentDialogDrugsBinding)bind(component, view, R.layout.fragment_dialog_drugs);
  }
}
