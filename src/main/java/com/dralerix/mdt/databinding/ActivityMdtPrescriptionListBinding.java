/*
 * Gives typed access to the eight views of the activity_mdt_prescription_list layout and supplies
 * static factories that either inflate that layout or bind to a view tree already built from it.
 * Each non-deprecated factory looks up DataBindingUtil's default component and forwards to a
 * deprecated overload that takes an explicit component. That overload calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fixed layout id. The class is
 * abstract and its constructor protected, so instances come from a subclass reached through these
 * factories.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralerix.mdt.R;

public abstract class ActivityMdtPrescriptionListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout doctorLayout;

  @NonNull
  public final ImageView imageDoctor;

  @NonNull
  public final ImageView imagePayment;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final SmartRefreshLayout refreshPrescription;

  @NonNull
  public final RecyclerView rvPrescription;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvPayment;

  /**
   * Each view is stored once in a final field, so the references never change for the life of the
   * binding; the NonNull annotations tell callers these fields are always set.
   */
  protected ActivityMdtPrescriptionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout doctorLayout, ImageView imageDoctor,
      ImageView imagePayment, LinearLayout paymentLayout, SmartRefreshLayout refreshPrescription,
      RecyclerView rvPrescription, TextView tvDoctor, TextView tvPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doctorLayout = doctorLayout;
    this.imageDoctor = imageDoctor;
    this.imagePayment = imagePayment;
    this.paymentLayout = paymentLayout;
    this.refreshPrescription = refreshPrescription;
    this.rvPrescription = rvPrescription;
    this.tvDoctor = tvDoctor;
    this.tvPayment = tvPayment;
  }

  @NonNull
  public static ActivityMdtPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} 
   */
  @NonNull
  @Deprecated
  public static ActivityMdtPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMdtPrescriptionListBinding>inflateInternal(inflater, R.layout.activity_mdt_prescription_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMdtPrescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload below inflates with a null parent and attachToRoot false, so the result is
    // detached and gets no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(android.view.LayoutInflater)} 
   */
  @NonNull
  @Deprecated
  public static ActivityMdtPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMdtPrescriptionListBinding>inflateInternal(inflater, R.layout.activity_mdt_prescription_list, null, false, component);
  }

  public static ActivityMdtPrescriptionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(android.view.View)} 
   */
  @Deprecated
  public static ActivityMdtPrescriptionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast; view must be the root of a tree
    // inflated from activity_mdt_prescription_list.
    return (ActivityMdtPrescriptionListBinding)bind(component, view, R.layout.activity_mdt_prescription_list);
  }
}
