/*
 * Exposes ten views of the activity_mdt_treatment_plan layout plus one observable MdtWaitInfoBean,
 * and provides inflate and bind factories for that layout. Callers hand the bean to setBean, which
 * a concrete subclass implements, and read it back with getBean. Factories without a component
 * argument forward DataBindingUtil's default component to deprecated overloads. Those overloads
 * call ViewDataBinding with the fixed layout id.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.mdt.R;
import com.dralerix.mdt.bean.MdtWaitInfoBean;

public abstract class ActivityMdtTreatmentPlanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout llytPatientInfo;

  @NonNull
  public final RecyclerView rvPrescription;

  @NonNull
  public final RecyclerView rvPrescriptionContent;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTotalExpenses;

  @NonNull
  public final View viewLineThree;

  /**
   * Bindable marks this as a property whose changes can be announced to listeners; it is protected
   * so the subclass can write it from setBean and read it when refreshing views.
   */
  @Bindable
  protected MdtWaitInfoBean mBean;

  /**
   * The subclass passes the views already cast, in this fixed parameter order, and each is stored
   * once in a final field.
   */
  protected ActivityMdtTreatmentPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout llytPatientInfo, RecyclerView rvPrescription,
      RecyclerView rvPrescriptionContent, TextView tvMoney, TextView tvPatientInfo,
      TextView tvPatientName, TextView tvTime, TextView tvTips, TextView tvTotalExpenses,
      View viewLineThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llytPatientInfo = llytPatientInfo;
    this.rvPrescription = rvPrescription;
    this.rvPrescriptionContent = rvPrescriptionContent;
    this.tvMoney = tvMoney;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPatientName = tvPatientName;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvTotalExpenses = tvTotalExpenses;
    this.viewLineThree = viewLineThree;
  }

  /**
   * Accepts null; what storing the bean triggers is left to the implementing class.
   */
  public abstract void setBean(@Nullable MdtWaitInfoBean Bean);

  @Nullable
  public MdtWaitInfoBean getBean() {
    // Returns the bean most recently stored through setBean, or null if none has been stored yet.
    return mBean;
  }

  @NonNull
  public static ActivityMdtTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} 
   */
  @NonNull
  @Deprecated
  public static ActivityMdtTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMdtTreatmentPlanBinding>inflateInternal(inflater, R.layout.activity_mdt_treatment_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMdtTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(android.view.LayoutInflater)} 
   */
  @NonNull
  @Deprecated
  public static ActivityMdtTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ActivityMdtTreatmentPlanBinding>inflateInternal(inflater, R.layout.activity_mdt_treatment_plan, null, false, component);
  }

  public static ActivityMdtTreatmentPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(android.view.View)} 
   */
  @Deprecated
  public static ActivityMdtTreatmentPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result; view must be the root of a tree inflated from
    // activity_mdt_treatment_plan.
    return (ActivityMdtTreatmentPlanBinding)bind(component, view, R.layout.activity_mdt_treatment_plan);
  }
}
