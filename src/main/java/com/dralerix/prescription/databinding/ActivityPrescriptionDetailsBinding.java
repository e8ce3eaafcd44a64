/*
 * Declares the view-holding base for the activity_prescription_details layout: one public final
 * field per exposed view, each set once by the protected constructor, plus the bindable
 * PrescriptionDetailBean in mData. Callers obtain an instance through the inflate overloads, which
 * inflate the layout and bind it, or through bind for a view that is already inflated.
 * ActivityPrescriptionDetailsBindingImpl in this document supplies setData and writes the bean's
 * text into the views. The overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated ones that take it.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.PrescriptionDetailBean;

public abstract class ActivityPrescriptionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDoctorSignature;

  @NonNull
  public final ConstraintLayout llytDoctorSignature;

  @NonNull
  public final LinearLayout llytDrugCost;

  /**
   * Root of the layout; the Impl class passes slot 0 of its bindings array here.
   */
  @NonNull
  public final NestedScrollView nsView;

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
  public final TextView tvSyndromeDifferentiation;

  @NonNull
  public final TextView tvSyndromeDifferentiationInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewDoctorSignature;

  @NonNull
  public final View viewDrugCost;

  /**
   * Null until setData is called; the Impl's executeBindings reads seven strings from it for the
   * text views.
   */
  @Bindable
  protected PrescriptionDetailBean mData;

  /**
   * Arguments arrive in alphabetical order of field name, not layout order, and the Impl picks the
   * matching slot for each. Adding a view therefore means changing this parameter list and the
   * Impl's cast list at the same position.
   */
  protected ActivityPrescriptionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageDoctorSignature, ConstraintLayout llytDoctorSignature,
      LinearLayout llytDrugCost, NestedScrollView nsView, RecyclerView rvDrugCost,
      RecyclerView rvPrescription, TextView tvChiefComplaint, TextView tvChiefComplaintInfo,
      TextView tvConfee, TextView tvConfeename, TextView tvDebateDisease,
      TextView tvDebateDiseaseInfo, TextView tvDiagnosis, TextView tvDiagnosisInfo,
      TextView tvDoctorSignature, TextView tvDrugCost, TextView tvDrugCostInfo,
      TextView tvDrugCostTotal, TextView tvName, TextView tvPatientName,
      TextView tvSyndromeDifferentiation, TextView tvSyndromeDifferentiationInfo, TextView tvTime,
      View viewDoctorSignature, View viewDrugCost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDoctorSignature = imageDoctorSignature;
    this.llytDoctorSignature = llytDoctorSignature;
    this.llytDrugCost = llytDrugCost;
    this.nsView = nsView;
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
    this.tvSyndromeDifferentiation = tvSyndromeDifferentiation;
    this.tvSyndromeDifferentiationInfo = tvSyndromeDifferentiationInfo;
    this.tvTime = tvTime;
    this.viewDoctorSignature = viewDoctorSignature;
    this.viewDrugCost = viewDrugCost;
  }

  /**
   * The Impl stores the bean, sets its data dirty bit and schedules a rebind.
   */
  public abstract void setData(@Nullable PrescriptionDetailBean Data);

  @Nullable
  public PrescriptionDetailBean getData() {
    // Returns whatever was last passed to setData, including null.
    return mData;
  }

  @NonNull
  public static ActivityPrescriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrescriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as the parent for layout params and adds it
    // there only when attachToRoot is true; the result is typed as this binding class.
    return ViewDataBinding.<ActivityPrescriptionDetailsBinding>inflateInternal(inflater, R.layout.activity_prescription_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrescriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrescriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated detached and gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityPrescriptionDetailsBinding>inflateInternal(inflater, R.layout.activity_prescription_details, null, false, component);
  }

  public static ActivityPrescriptionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrescriptionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_prescription_details; the component goes first to
    // ViewDataBinding.bind and the result is cast to this class.
    return (ActivityPrescriptionDetailsBinding)bind(component, view, R.layout.activity_prescription_details);
  }
}
