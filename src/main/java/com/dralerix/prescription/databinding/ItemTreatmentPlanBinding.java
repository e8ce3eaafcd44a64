/*
 * Declares the abstract binding for the item_treatment_plan layout. It holds final handles to two
 * RecyclerViews and eight TextViews, plus a bindable PrescriptionDetailBean.PrescriptionsDTO
 * entry. Instances come from the inflate overloads, which create the view tree, or from bind,
 * which wraps an existing one. Every path ends in inflateInternal or bind with the
 * item_treatment_plan id. The concrete subclass implements setData and decides which views the
 * entry fills.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.PrescriptionDetailBean;

public abstract class ItemTreatmentPlanBinding extends ViewDataBinding {
  /**
   * Each view handle is assigned once by the constructor from the view found in the layout, and
   * never changes afterwards.
   */
  @NonNull
  public final RecyclerView rvAccessories;

  @NonNull
  public final RecyclerView rvPrescriptionList;

  @NonNull
  public final TextView tvAccessoriesInfo;

  @NonNull
  public final TextView tvMedicalAdvice;

  @NonNull
  public final TextView tvMedicalAdviceInfo;

  @NonNull
  public final TextView tvPrescriptionNum;

  @NonNull
  public final TextView tvPrescriptionType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUsageInfo;

  @NonNull
  public final TextView tvUseLimit;

  /**
   * Null until setData runs; getData returns what was last stored, null included.
   */
  @Bindable
  protected PrescriptionDetailBean.PrescriptionsDTO mData;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  protected ItemTreatmentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAccessories, RecyclerView rvPrescriptionList, TextView tvAccessoriesInfo,
      TextView tvMedicalAdvice, TextView tvMedicalAdviceInfo, TextView tvPrescriptionNum,
      TextView tvPrescriptionType, TextView tvStatus, TextView tvUsageInfo, TextView tvUseLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAccessories = rvAccessories;
    this.rvPrescriptionList = rvPrescriptionList;
    this.tvAccessoriesInfo = tvAccessoriesInfo;
    this.tvMedicalAdvice = tvMedicalAdvice;
    this.tvMedicalAdviceInfo = tvMedicalAdviceInfo;
    this.tvPrescriptionNum = tvPrescriptionNum;
    this.tvPrescriptionType = tvPrescriptionType;
    this.tvStatus = tvStatus;
    this.tvUsageInfo = tvUsageInfo;
    this.tvUseLimit = tvUseLimit;
  }

  public abstract void setData(@Nullable PrescriptionDetailBean.PrescriptionsDTO data);

  @Nullable
  public PrescriptionDetailBean.PrescriptionsDTO getData() {
    return mData;
  }

  @NonNull
  public static ItemTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component argument, the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ItemTreatmentPlanBinding>inflateInternal(inflater, R.layout.item_treatment_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the new view has no parent and gets no layout params from one.
    return ViewDataBinding.<ItemTreatmentPlanBinding>inflateInternal(inflater, R.layout.item_treatment_plan, null, false, component);
  }

  public static ItemTreatmentPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemTreatmentPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from item_treatment_plan.
    return (ItemTreatmentPlanBinding)bind(component, view, R.layout.item_treatment_plan);
  }
}
