/*
 * Describes the treatment-plan row layout, item_mdt_treatment_plan, as typed view references plus
 * one bindable WaitInfo bean. The setBean body lives in a subclass, which stores the bean in mBean
 * and refreshes the bound views. getBean reads that same field back. Every static inflate and bind
 * overload ends in the ViewDataBinding base class with this layout resource fixed. The overloads
 * that lack a component argument supply the default component first.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.mdt.R;
import com.dralerix.mdt.bean.WaitInfo;

public abstract class ItemMdtTreatmentPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDoctor;

  @NonNull
  public final ConstraintLayout llytAccessoriesInfo;

  /**
   * The accessories list and the prescription list below are separate RecyclerViews. Nothing in
   * this class sets an adapter or layout manager on either one.
   */
  @NonNull
  public final RecyclerView rvAccessories;

  @NonNull
  public final RecyclerView rvPrescription;

  @NonNull
  public final TextView tvAccessoriesInfo;

  @NonNull
  public final TextView tvChiefComplaint;

  @NonNull
  public final TextView tvChiefComplaintInfo;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDiagnosisInfo;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvDiseaseInfo;

  @NonNull
  public final TextView tvDoctorInfo;

  @NonNull
  public final TextView tvMedicalAdvice;

  @NonNull
  public final TextView tvMedicalAdviceInfo;

  @NonNull
  public final TextView tvPrescriptionNum;

  @NonNull
  public final TextView tvPrescriptionType;

  @NonNull
  public final TextView tvSyndrome;

  @NonNull
  public final TextView tvSyndromeInfo;

  @NonNull
  public final TextView tvUsage;

  @NonNull
  public final TextView tvUsageInfo;

  @NonNull
  public final View viewLineOne;

  @NonNull
  public final View viewLineTwo;

  @Bindable
  protected WaitInfo mBean;

  /**
   * The subclass passes views in exactly this parameter order. Because most parameters share the
   * TextView type, swapping two of them still compiles but wires the wrong view to a field.
   */
  protected ItemMdtTreatmentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageDoctor, ConstraintLayout llytAccessoriesInfo, RecyclerView rvAccessories,
      RecyclerView rvPrescription, TextView tvAccessoriesInfo, TextView tvChiefComplaint,
      TextView tvChiefComplaintInfo, TextView tvDiagnosis, TextView tvDiagnosisInfo,
      TextView tvDisease, TextView tvDiseaseInfo, TextView tvDoctorInfo, TextView tvMedicalAdvice,
      TextView tvMedicalAdviceInfo, TextView tvPrescriptionNum, TextView tvPrescriptionType,
      TextView tvSyndrome, TextView tvSyndromeInfo, TextView tvUsage, TextView tvUsageInfo,
      View viewLineOne, View viewLineTwo) {
    // _localFieldCount is how many observable fields the base class will track. The subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDoctor = imageDoctor;
    this.llytAccessoriesInfo = llytAccessoriesInfo;
    this.rvAccessories = rvAccessories;
    this.rvPrescription = rvPrescription;
    this.tvAccessoriesInfo = tvAccessoriesInfo;
    this.tvChiefComplaint = tvChiefComplaint;
    this.tvChiefComplaintInfo = tvChiefComplaintInfo;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDiagnosisInfo = tvDiagnosisInfo;
    this.tvDisease = tvDisease;
    this.tvDiseaseInfo = tvDiseaseInfo;
    this.tvDoctorInfo = tvDoctorInfo;
    this.tvMedicalAdvice = tvMedicalAdvice;
    this.tvMedicalAdviceInfo = tvMedicalAdviceInfo;
    this.tvPrescriptionNum = tvPrescriptionNum;
    this.tvPrescriptionType = tvPrescriptionType;
    this.tvSyndrome = tvSyndrome;
    this.tvSyndromeInfo = tvSyndromeInfo;
    this.tvUsage = tvUsage;
    this.tvUsageInfo = tvUsageInfo;
    this.viewLineOne = viewLineOne;
    this.viewLineTwo = viewLineTwo;
  }

  /**
   * Accepts null. The subclass then writes a null text into the view it fills from the bean.
   */
  public abstract void setBean(@Nullable WaitInfo Bean);

  @Nullable
  public WaitInfo getBean() {
    // Returns whatever setBean last stored, or null before any bean has been set.
    return mBean;
  }

  @NonNull
  public static ItemMdtTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMdtTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root immediately. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemMdtTreatmentPlanBinding>inflateInternal(inflater, R.layout.item_mdt_treatment_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMdtTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMdtTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied and the caller has to
    // attach the root view.
    return ViewDataBinding.<ItemMdtTreatmentPlanBinding>inflateInternal(inflater, R.layout.item_mdt_treatment_plan, null, false, component);
  }

  @NonNull
  public static ItemMdtTreatmentPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMdtTreatmentPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view was inflated from item_mdt_treatment_plan.
    return (ItemMdtTreatmentPlanBinding)bind(component, view, R.layout.item_mdt_treatment_plan);
  }
}
