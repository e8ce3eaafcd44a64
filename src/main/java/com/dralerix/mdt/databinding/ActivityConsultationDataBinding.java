/*
 * Declares the typed view holder for the activity_consultation_data layout: one final field per
 * view with an id, plus two bindable model slots for consultation data and patient info. The
 * static inflate and bind methods create instances through ViewDataBinding, which builds the
 * concrete subclass for that layout. That subclass implements the two abstract setters and decides
 * which views each model fills. Callers inflate or bind first, then set the models, after which a
 * rebind updates the text views.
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
import com.dralerix.mdt.bean.ClinicBean;

public abstract class ActivityConsultationDataBinding extends ViewDataBinding {
  /**
   * Each view field is filled once by the constructor and never reassigned, so it refers to the
   * same view for the life of the binding.
   */
  @NonNull
  public final ImageView imageAdress;

  @NonNull
  public final ImageView imgBackLeft;

  @NonNull
  public final ConstraintLayout llytBaseInfo;

  @NonNull
  public final ConstraintLayout llytConsultation;

  @NonNull
  public final ConstraintLayout llytDiagnosisHistory;

  @NonNull
  public final ConstraintLayout llytTongue;

  @NonNull
  public final RecyclerView rvConsultation;

  @NonNull
  public final RecyclerView rvTongueData;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAllergyHistory;

  @NonNull
  public final TextView tvChiefComplaint;

  @NonNull
  public final TextView tvConsultation;

  @NonNull
  public final TextView tvConsultationInfo;

  @NonNull
  public final TextView tvDiagnosisHistory;

  @NonNull
  public final TextView tvFamilyHistory;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHistoryPresent;

  @NonNull
  public final TextView tvInspectionDescription;

  @NonNull
  public final TextView tvMarriageHistory;

  @NonNull
  public final TextView tvPastMedicalHistory;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPersonalHistory;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSpecialPeriod;

  @NonNull
  public final TextView tvTongueData;

  @NonNull
  public final TextView tvTongueDataLoadMore;

  @NonNull
  public final TextView tvWeight;

  /**
   * Holds the value last passed to setData and is read back by getData; it stays null until then.
   */
  @Bindable
  protected ClinicBean.ConsData mData;

  /**
   * Same pattern for setPatientInfo and getPatientInfo.
   */
  @Bindable
  protected ClinicBean.PatientInfo mPatientInfo;

  /**
   * Receives views already located by the subclass and stores them; _localFieldCount is the number
   * of observable fields the base class tracks and is passed straight to ViewDataBinding.
   */
  protected ActivityConsultationDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAdress, ImageView imgBackLeft, ConstraintLayout llytBaseInfo,
      ConstraintLayout llytConsultation, ConstraintLayout llytDiagnosisHistory,
      ConstraintLayout llytTongue, RecyclerView rvConsultation, RecyclerView rvTongueData,
      TextView tvAdress, TextView tvAge, TextView tvAllergyHistory, TextView tvChiefComplaint,
      TextView tvConsultation, TextView tvConsultationInfo, TextView tvDiagnosisHistory,
      TextView tvFamilyHistory, TextView tvHeight, TextView tvHistoryPresent,
      TextView tvInspectionDescription, TextView tvMarriageHistory, TextView tvPastMedicalHistory,
      TextView tvPatientName, TextView tvPersonalHistory, TextView tvPhone, TextView tvSex,
      TextView tvSpecialPeriod, TextView tvTongueData, TextView tvTongueDataLoadMore,
      TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAdress = imageAdress;
    this.imgBackLeft = imgBackLeft;
    this.llytBaseInfo = llytBaseInfo;
    this.llytConsultation = llytConsultation;
    this.llytDiagnosisHistory = llytDiagnosisHistory;
    this.llytTongue = llytTongue;
    this.rvConsultation = rvConsultation;
    this.rvTongueData = rvTongueData;
    this.tvAdress = tvAdress;
    this.tvAge = tvAge;
    this.tvAllergyHistory = tvAllergyHistory;
    this.tvChiefComplaint = tvChiefComplaint;
    this.tvConsultation = tvConsultation;
    this.tvConsultationInfo = tvConsultationInfo;
    this.tvDiagnosisHistory = tvDiagnosisHistory;
    this.tvFamilyHistory = tvFamilyHistory;
    this.tvHeight = tvHeight;
    this.tvHistoryPresent = tvHistoryPresent;
    this.tvInspectionDescription = tvInspectionDescription;
    this.tvMarriageHistory = tvMarriageHistory;
    this.tvPastMedicalHistory = tvPastMedicalHistory;
    this.tvPatientName = tvPatientName;
    this.tvPersonalHistory = tvPersonalHistory;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
    this.tvSpecialPeriod = tvSpecialPeriod;
    this.tvTongueData = tvTongueData;
    this.tvTongueDataLoadMore = tvTongueDataLoadMore;
    this.tvWeight = tvWeight;
  }

  /**
   * Abstract so the concrete binding can both store the value and mark which views need
   * refreshing.
   */
  public abstract void setData(@Nullable ClinicBean.ConsData data);

  @Nullable
  public ClinicBean.ConsData getData() {
    return mData;
  }

  public abstract void setPatientInfo(@Nullable ClinicBean.PatientInfo patientInfo);

  @Nullable
  public ClinicBean.PatientInfo getPatientInfo() {
    return mPatientInfo;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil; with attachToRoot true the
   * inflated layout is added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityConsultationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate overloads with a parent end here, passing the fixed layout resource so ViewDataBinding
   * can pick the matching concrete class.
   */
  @NonNull
  @Deprecated
  public static ActivityConsultationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConsultationDataBinding>inflateInternal(inflater, R.layout.activity_consultation_data, root, attachToRoot, component);
  }

  /**
   * For views with no parent yet; delegates with the default component.
   */
  @NonNull
  public static ActivityConsultationDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root view is detached and the
   * caller must add it to a hierarchy.
   */
  @NonNull
  @Deprecated
  public static ActivityConsultationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConsultationDataBinding>inflateInternal(inflater, R.layout.activity_consultation_data, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityConsultationDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsultationDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_consultation_data; ViewDataBinding
    // looks up the binding class by that layout id.
    return (ActivityConsultationDataBinding)bind(component, view, R.layout.activity_consultation_data);
  }
}
