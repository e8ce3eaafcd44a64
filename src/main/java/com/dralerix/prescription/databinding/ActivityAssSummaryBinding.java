/*
 * Binds the activity_ass_summary layout to code. It holds final references to the layout's views
 * (two LinearLayouts, a RadioGroup, two RadioButtons, three RecyclerViews and many TextViews) and
 * three bindable variables: Str, Emr and TopData. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.activity_ass_summary. They fall
 * back to DataBindingUtil's default component when none is given. The variable setters are
 * abstract, so a concrete subclass supplies them, while the getters here only read the protected
 * fields.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.Emr;
import com.dralerix.prescription.bean.TopData;

/**
 * The class is abstract, so instances come from the static inflate and bind methods rather than
 * from a constructor call in app code.
 */
public abstract class ActivityAssSummaryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llytDelete;

  @NonNull
  public final LinearLayout llytThisTime;

  @NonNull
  public final RadioGroup rdoGrpRecord;

  @NonNull
  public final RadioButton rdoMedicalHistory;

  @NonNull
  public final RadioButton rdoMedicalRecord;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvOtherImg;

  @NonNull
  public final RecyclerView rvTongue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAllergyHistory;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvEditComplaint;

  @NonNull
  public final TextView tvFamilyHistory;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvInspectionData;

  @NonNull
  public final TextView tvInspectionDescription;

  @NonNull
  public final TextView tvMarriageHistroy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaitentCondition;

  @NonNull
  public final TextView tvPastMedicalHistory;

  @NonNull
  public final TextView tvPatientComplaint;

  @NonNull
  public final TextView tvPersonalHistory;

  @NonNull
  public final TextView tvProcessingOpinion;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvSexAge;

  @NonNull
  public final TextView tvSpecialPeriod;

  @NonNull
  public final TextView tvSyndrome;

  @NonNull
  public final TextView tvThisMedicalHistory;

  @NonNull
  public final TextView tvTongueData;

  @NonNull
  public final TextView tvTongueDescription;

  @NonNull
  public final TextView tvTongueReminder;

  @NonNull
  public final TextView tvViewInspectionPic;

  @NonNull
  public final TextView tvViewTonguePic;

  @NonNull
  public final TextView tvWeight;

  /**
   * These protected fields back the bindable variables. They are written by the subclass's setter
   * implementations and read by the getters below, and they stay null until a setter runs.
   */
  @Bindable
  protected String mStr;

  @Bindable
  protected Emr mEmr;

  @Bindable
  protected TopData mTopData;

  /**
   * The constructor receives every view as a separate argument and assigns it by name. A caller
   * must pass the views in exactly this parameter order, because many arguments share the type
   * TextView and a swap would still compile.
   */
  protected ActivityAssSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llytDelete, LinearLayout llytThisTime, RadioGroup rdoGrpRecord,
      RadioButton rdoMedicalHistory, RadioButton rdoMedicalRecord, RecyclerView rvHistory,
      RecyclerView rvOtherImg, RecyclerView rvTongue, TextView title, TextView tvAllergyHistory,
      TextView tvBack, TextView tvContinue, TextView tvDiagnosis, TextView tvDisease,
      TextView tvEditComplaint, TextView tvFamilyHistory, TextView tvHeight,
      TextView tvInspectionData, TextView tvInspectionDescription, TextView tvMarriageHistroy,
      TextView tvName, TextView tvPaitentCondition, TextView tvPastMedicalHistory,
      TextView tvPatientComplaint, TextView tvPersonalHistory, TextView tvProcessingOpinion,
      TextView tvReminder, TextView tvSexAge, TextView tvSpecialPeriod, TextView tvSyndrome,
      TextView tvThisMedicalHistory, TextView tvTongueData, TextView tvTongueDescription,
      TextView tvTongueReminder, TextView tvViewInspectionPic, TextView tvViewTonguePic,
      TextView tvWeight) {
    // Java requires the super call to come first. It passes on the binding component, the root
    // view and the count of local observable fields for the base class to keep.
    super(_bindingComponent, _root, _localFieldCount);
    this.llytDelete = llytDelete;
    this.llytThisTime = llytThisTime;
    this.rdoGrpRecord = rdoGrpRecord;
    this.rdoMedicalHistory = rdoMedicalHistory;
    this.rdoMedicalRecord = rdoMedicalRecord;
    this.rvHistory = rvHistory;
    this.rvOtherImg = rvOtherImg;
    this.rvTongue = rvTongue;
    this.title = title;
    this.tvAllergyHistory = tvAllergyHistory;
    this.tvBack = tvBack;
    this.tvContinue = tvContinue;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDisease = tvDisease;
    this.tvEditComplaint = tvEditComplaint;
    this.tvFamilyHistory = tvFamilyHistory;
    this.tvHeight = tvHeight;
    this.tvInspectionData = tvInspectionData;
    this.tvInspectionDescription = tvInspectionDescription;
    this.tvMarriageHistroy = tvMarriageHistroy;
    this.tvName = tvName;
    this.tvPaitentCondition = tvPaitentCondition;
    this.tvPastMedicalHistory = tvPastMedicalHistory;
    this.tvPatientComplaint = tvPatientComplaint;
    this.tvPersonalHistory = tvPersonalHistory;
    this.tvProcessingOpinion = tvProcessingOpinion;
    this.tvReminder = tvReminder;
    this.tvSexAge = tvSexAge;
    this.tvSpecialPeriod = tvSpecialPeriod;
    this.tvSyndrome = tvSyndrome;
    this.tvThisMedicalHistory = tvThisMedicalHistory;
    this.tvTongueData = tvTongueData;
    this.tvTongueDescription = tvTongueDescription;
    this.tvTongueReminder = tvTongueReminder;
    this.tvViewInspectionPic = tvViewInspectionPic;
    this.tvViewTonguePic = tvViewTonguePic;
    this.tvWeight = tvWeight;
  }

  /**
   * Abstract, so the concrete binding decides how a new Str reaches the views. The getter below
   * only returns the stored field.
   */
  public abstract void setStr(@Nullable String Str);

  @Nullable
  public String getStr() {
    // Returns whatever value was last stored in mStr, or null if setStr was never called.
    return mStr;
  }

  /**
   * Like setStr, this is left to the subclass, and getEmr returns null until an Emr has been set.
   */
  public abstract void setEmr(@Nullable Emr Emr);

  @Nullable
  public Emr getEmr() {
    return mEmr;
  }

  /**
   * Like setStr, this is left to the subclass, and getTopData returns null until a TopData has
   * been set.
   */
  public abstract void setTopData(@Nullable TopData TopData);

  @Nullable
  public TopData getTopData() {
    return mTopData;
  }

  @NonNull
  public static ActivityAssSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated three-argument form delegates to the deprecated four-argument one with
    // the default component, so both share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root is used only
    // for the layout parameters.
    return ViewDataBinding.<ActivityAssSummaryBinding>inflateInternal(inflater, R.layout.activity_ass_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent. The inflated root therefore gets no
    // layout parameters from a parent until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned binding's root is detached and
    // must be added by the caller.
    return ViewDataBinding.<ActivityAssSummaryBinding>inflateInternal(inflater, R.layout.activity_ass_summary, null, false, component);
  }

  public static ActivityAssSummaryBinding bind(@NonNull View view) {
    // Used when the view already exists, for example one inflated elsewhere from
    // activity_ass_summary. It applies the default component the same way the inflate overloads
    // do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning a binding created for activity_ass_summary, which
    // is why the layout id is passed along.
    return (ActivityAssSummaryBinding)bind(component, view, R.layout.activity_ass_summary);
  }
}
