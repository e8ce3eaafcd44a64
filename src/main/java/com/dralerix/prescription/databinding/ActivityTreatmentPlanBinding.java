/*
 * Gives typed access to the views of activity_treatment_plan and holds one bindable variable,
 * mData, of type PrescriptionDetailBean. Callers hand in data through setData. That method is
 * abstract, so a subclass decides how the bean is stored and which views refresh, while getData
 * returns whatever is stored in mData. The final view fields are filled once through the protected
 * constructor. As in the other bindings, the static inflate and bind methods delegate to the data
 * binding library with the activity_treatment_plan resource and cast the result to this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.PrescriptionDetailBean;

public abstract class ActivityTreatmentPlanBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imageDoctorSignature;

  /**
   * Typed ConstraintLayout, unlike llytDrugCost, so code that expects a LinearLayout here will not
   * compile.
   */
  @NonNull
  public final ConstraintLayout llytDoctorSignature;

  @NonNull
  public final LinearLayout llytDrugCost;

  /**
   * There are two RecyclerView fields, rvDrugCost and rvPrescription, and each needs its own
   * adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvDrugCost;

  @NonNull
  public final RecyclerView rvPrescription;

  @NonNull
  public final TextView tvChiefComplaint;

  @NonNull
  public final TextView tvChiefComplaintInfo;

  @NonNull
  public final TextView tvConfee;

  @NonNull
  public final TextView tvConfeename;

  @NonNull
  public final TextView tvDebateDisease;

  @NonNull
  public final TextView tvDebateDiseaseInfo;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDiagnosisInfo;

  @NonNull
  public final TextView tvDoctorSignature;

  @NonNull
  public final TextView tvDrugCost;

  @NonNull
  public final TextView tvDrugCostInfo;

  @NonNull
  public final TextView tvDrugCostTotal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRevocation;

  @NonNull
  public final TextView tvSyndromeDifferentiation;

  @NonNull
  public final TextView tvSyndromeDifferentiationInfo;

  @NonNull
  public final TextView tvTime;

  /**
   * viewDoctorSignature and viewDrugCost are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View viewDoctorSignature;

  @NonNull
  public final View viewDrugCost;

  @Bindable
  protected PrescriptionDetailBean mData;

  /**
   * Nineteen of the arguments are TextViews passed back to back. A subclass must keep the exact
   * order, because swapping any two of them compiles and silently wires the wrong text view to a
   * field.
   */
  protected ActivityTreatmentPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, ImageView imageDoctorSignature,
      ConstraintLayout llytDoctorSignature, LinearLayout llytDrugCost, RecyclerView rvDrugCost,
      RecyclerView rvPrescription, TextView tvChiefComplaint, TextView tvChiefComplaintInfo,
      TextView tvConfee, TextView tvConfeename, TextView tvDebateDisease,
      TextView tvDebateDiseaseInfo, TextView tvDiagnosis, TextView tvDiagnosisInfo,
      TextView tvDoctorSignature, TextView tvDrugCost, TextView tvDrugCostInfo,
      TextView tvDrugCostTotal, TextView tvName, TextView tvPatientName, TextView tvRemind,
      TextView tvRevocation, TextView tvSyndromeDifferentiation,
      TextView tvSyndromeDifferentiationInfo, TextView tvTime, View viewDoctorSignature,
      View viewDrugCost) {
    // The superclass keeps the component, the root view and the number of observable local fields
    // the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.imageDoctorSignature = imageDoctorSignature;
    this.llytDoctorSignature = llytDoctorSignature;
    this.llytDrugCost = llytDrugCost;
    this.rvDrugCost = rvDrugCost;
    this.rvPrescription = rvPrescription;
    this.tvChiefComplaint = tvChiefComplaint;
    this.tvChiefComplaintInfo = tvChiefComplaintInfo;
    this.tvConfee = tvConfee;
    this.tvConfeename = tvConfeename;
    this.tvDebateDisease = tvDebateDisease;
    this.tvDebateDiseaseInfo = tvDebateDiseaseInfo;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDiagnosisInfo = tvDiagnosisInfo;
    this.tvDoctorSignature = tvDoctorSignature;
    this.tvDrugCost = tvDrugCost;
    this.tvDrugCostInfo = tvDrugCostInfo;
    this.tvDrugCostTotal = tvDrugCostTotal;
    this.tvName = tvName;
    this.tvPatientName = tvPatientName;
    this.tvRemind = tvRemind;
    this.tvRevocation = tvRevocation;
    this.tvSyndromeDifferentiation = tvSyndromeDifferentiation;
    this.tvSyndromeDifferentiationInfo = tvSyndromeDifferentiationInfo;
    this.tvTime = tvTime;
    this.viewDoctorSignature = viewDoctorSignature;
    this.viewDrugCost = viewDrugCost;
  }

  /**
   * Takes a nullable bean. The subclass implementation decides what a null value does to the
   * views, because this class defines no behaviour for it.
   */
  public abstract void setData(@Nullable PrescriptionDetailBean data);

  /**
   * Returns the field directly with no copy. Before any assignment it returns null.
   */
  @Nullable
  public PrescriptionDetailBean getData() {
    return mData;
  }

  /**
   * Uses the default component. With attachToRoot true the tree is added to root; with false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component; the other inflate variants end here or in the
   * null-parent inflateInternal call below.
   */
  @Deprecated
  @NonNull
  public static ActivityTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTreatmentPlanBinding>inflateInternal(inflater, R.layout.activity_treatment_plan, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the root's layout attributes are not applied until the
   * view is added to a parent.
   */
  @NonNull
  public static ActivityTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTreatmentPlanBinding>inflateInternal(inflater, R.layout.activity_treatment_plan, null, false, component);
  }

  /**
   * Wraps an already inflated view tree, using the default component.
   */
  public static ActivityTreatmentPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects a view inflated from activity_treatment_plan.
   */
  @Deprecated
  public static ActivityTreatmentPlanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTreatmentPlanBinding)bind(component, view, R.layout.activity_treatment_plan);
  }
}
