/*
 * Declares the view fields and four nullable String variables of the binding for the
 * fragment_dialog_selected_payment layout, plus the static factories that create it. Each inflate
 * and bind method ends in ViewDataBinding, which inflates or maps that layout and returns the
 * concrete subclass. The abstract setters are implemented in that subclass, and the getters here
 * read the protected fields those setters write. The views are fixed at construction, so callers
 * change only the four text variables.
 */
package com.sysavan.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavan.patient.R;

public abstract class FragmentDialogSelectedPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDeleteDialog;

  @NonNull
  public final LinearLayout llytOffline;

  @NonNull
  public final LinearLayout llytOnline;

  @NonNull
  public final TextView tvCauseTitle;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipdoctor;

  @NonNull
  public final TextView tvTipname;

  @NonNull
  public final TextView tvTiptime;

  @Bindable
  protected String mPName;

  @Bindable
  protected String mDName;

  @Bindable
  protected String mPhone;

  @Bindable
  protected String mDate;

  /**
   * Receives views the subclass has already cast from its mapped bindings array; the argument
   * order must match the subclass's call, or fields end up pointing at the wrong views.
   */
  protected FragmentDialogSelectedPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgDeleteDialog, LinearLayout llytOffline,
      LinearLayout llytOnline, TextView tvCauseTitle, TextView tvDoctor, TextView tvName,
      TextView tvPhone, TextView tvTime, TextView tvTipdoctor, TextView tvTipname,
      TextView tvTiptime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDeleteDialog = imgDeleteDialog;
    this.llytOffline = llytOffline;
    this.llytOnline = llytOnline;
    this.tvCauseTitle = tvCauseTitle;
    this.tvDoctor = tvDoctor;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
    this.tvTipdoctor = tvTipdoctor;
    this.tvTipname = tvTipname;
    this.tvTiptime = tvTiptime;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind; getPName returns the
   * last value set, or null before any set.
   */
  public abstract void setPName(@Nullable String PName);

  @Nullable
  public String getPName() {
    return mPName;
  }

  public abstract void setDName(@Nullable String DName);

  @Nullable
  public String getDName() {
    return mDName;
  }

  public abstract void setPhone(@Nullable String Phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  public abstract void setDate(@Nullable String Date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil; attachToRoot follows
   * LayoutInflater and adds the new view to root only when true.
   */
  @NonNull
  public static FragmentDialogSelectedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSelectedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding created for it,
    // typed through the generic argument.
    return ViewDataBinding.<FragmentDialogSelectedPaymentBinding>inflateInternal(inflater, R.layout.fragment_dialog_selected_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogSelectedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSelectedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back detached and the caller must add it to
    // a parent.
    return ViewDataBinding.<FragmentDialogSelectedPaymentBinding>inflateInternal(inflater, R.layout.fragment_dialog_selected_payment, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static FragmentDialogSelectedPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogSelectedPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind finds or creates the binding for this view and layout id; the cast holds only
    // if the view was inflated from fragment_dialog_selected_payment.
    return (FragmentDialogSelectedPaymentBinding)bind(component, view, R.layout.fragment_dialog_selected_payment);
  }
}
