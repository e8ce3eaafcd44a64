/*
 * Holds typed references to the views of the review medical record layout and the three bindable
 * data objects shown on it, and offers static factories that inflate that layout or bind a view
 * already inflated from it. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads call
 * inflateInternal or bind with R.layout.activity_review_medical_record_data, so the data binding
 * library picks the concrete subclass by that layout id. Subclasses implement the setters, and the
 * getters here only read the protected fields those setters write.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.Emr;
import com.dralerix.prescription.bean.ErmPatientInfoBean;
import com.dralerix.prescription.bean.TopData;

/**
 * Abstract so that each setter's refresh behaviour lives in the subclass. Every view field is
 * final and set once in the constructor, so the references never change after binding.
 */
public abstract class ActivityReviewMedicalRecordDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEditInquiry;


  @NonNull
  public final ImageView imageAdress;

  @NonNull
  public final LinearLayout llytEditInquiry;

  /**
   * Typed as a plain View rather than a layout class, so callers that need layout-specific methods
   * must cast it themselves.
   */
  @NonNull
  public final View llytTitle;

  @NonNull
  public final RecyclerView rvOtherImg;

  @NonNull
  public final RecyclerView rvTongue;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvAllergyHistory;

  @NonNull
  public final TextView tvChiefComplaint;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvFamilyHistory;

  @NonNull
  public final TextView tvHistoryPresent;

  @NonNull
  public final TextView tvInspectionData;

  @NonNull
  public final TextView tvInspectionDescription;

  @NonNull
  public final TextView tvMarriageHistory;

  @NonNull
  public final TextView tvOpinions;

  @NonNull
  public final TextView tvPastMedicalHistory;

  @NonNull
  public final TextView tvPatientCondition;

  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPersonalHistory;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvSpecialPeriod;

  @NonNull
  public final TextView tvSyndrome;

  @NonNull
  public final TextView tvTongueData;

  @NonNull
  public final TextView tvTongueDescription;

  @NonNull
  public final TextView tvTongueReminder;

  /**
   * The subclass reads this during binding to fill the name, info and address texts; it may be
   * null and stays null until a setter replaces it.
   */
  @Bindable
  protected ErmPatientInfoBean mPatientData;

  /**
   * Written only through setEmrData; getEmrData returns whatever was set last, including null.
   */
  @Bindable
  protected Emr mEmrData;

  @Bindable
  protected TopData mTopData;

  /**
   * Receives the root, the count of observable local fields for ViewDataBinding, and each child
   * view already located by the subclass. The argument order must match the assignments below
   * exactly: many arguments share the TextView type, so swapping two of them would still compile.
   */
  protected ActivityReviewMedicalRecordDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEditInquiry, ImageView imageAdress,
      LinearLayout llytEditInquiry, View llytTitle, RecyclerView rvOtherImg,
      RecyclerView rvTongue, TextView tvAdress, TextView tvAllergyHistory,
      TextView tvChiefComplaint, TextView tvDiagnosis, TextView tvDisease,
      TextView tvFamilyHistory, TextView tvHistoryPresent, TextView tvInspectionData,
      TextView tvInspectionDescription, TextView tvMarriageHistory, TextView tvOpinions,
      TextView tvPastMedicalHistory, TextView tvPatientCondition, TextView tvPatientInfo,
      TextView tvPatientName, TextView tvPersonalHistory, TextView tvReminder,
      TextView tvSpecialPeriod, TextView tvSyndrome, TextView tvTongueData,
      TextView tvTongueDescription, TextView tvTongueReminder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditInquiry = btnEditInquiry;
    this.imageAdress = imageAdress;
    this.llytEditInquiry = llytEditInquiry;
    this.llytTitle = llytTitle;
    this.rvOtherImg = rvOtherImg;
    this.rvTongue = rvTongue;
    this.tvAdress = tvAdress;
    this.tvAllergyHistory = tvAllergyHistory;
    this.tvChiefComplaint = tvChiefComplaint;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDisease = tvDisease;
    this.tvFamilyHistory = tvFamilyHistory;
    this.tvHistoryPresent = tvHistoryPresent;
    this.tvInspectionData = tvInspectionData;
    this.tvInspectionDescription = tvInspectionDescription;
    this.tvMarriageHistory = tvMarriageHistory;
    this.tvOpinions = tvOpinions;
    this.tvPastMedicalHistory = tvPastMedicalHistory;
    this.tvPatientCondition = tvPatientCondition;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPatientName = tvPatientName;
    this.tvPersonalHistory = tvPersonalHistory;
    this.tvReminder = tvReminder;
    this.tvSpecialPeriod = tvSpecialPeriod;
    this.tvSyndrome = tvSyndrome;
    this.tvTongueData = tvTongueData;
    this.tvTongueDescription = tvTongueDescription;
    this.tvTongueReminder = tvTongueReminder;
  }

  /**
   * Abstract so the subclass decides whether a new value marks the bindings dirty and schedules a
   * refresh.
   */
  public abstract void setPatientData(@Nullable ErmPatientInfoBean patientData);

  /**
   * Returns the last value passed to setPatientData, or null if it was never called.
   */
  public ErmPatientInfoBean getPatientData() {
    return mPatientData;
  }

  public abstract void setEmrData(@Nullable Emr emrData);

  public Emr getEmrData() {
    return mEmrData;
  }

  public abstract void setTopData(@Nullable TopData topData);

  public TopData getTopData() {
    return mTopData;
  }

  /**
   * Most callers use this form; it forwards to the component overload with DataBindingUtil's
   * default component.
   */
  @NonNull
  public static ActivityReviewMedicalRecordDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewMedicalRecordDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReviewMedicalRecordDataBinding>inflateInternal(inflater, R.layout.activity_review_medical_record_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so the returned root gets no layout params until it is
   * added to one.
   */
  @NonNull
  public static ActivityReviewMedicalRecordDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewMedicalRecordDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReviewMedicalRecordDataBinding>inflateInternal(inflater, R.layout.activity_review_medical_record_data, null, false, component);
  }

  /**
   * Binds a view inflated from this same layout, using the default component, and returns the
   * result as this type.
   */
  @NonNull
  public static ActivityReviewMedicalRecordDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewMedicalRecordDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReviewMedicalRecordDataBinding)bind(component, view, R.layout.activity_review_medical_record_data);
  }
}
