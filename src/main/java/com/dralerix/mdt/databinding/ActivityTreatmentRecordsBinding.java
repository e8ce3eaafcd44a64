/*
 * Gives typed access to eighteen views of the activity_treatment_records layout, among them two
 * Buttons, two EditTexts, three FrameLayouts and a NestedScrollView, and holds one observable
 * ClinicBean.ClinicData. A concrete subclass implements setData to store that value, and getData
 * reads it back. Static factories inflate the layout or bind an existing tree. Those without a
 * component argument hand DataBindingUtil's default component to deprecated overloads, which call
 * ViewDataBinding with the fixed layout id.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.mdt.R;
import com.dralerix.mdt.bean.ClinicBean;

public abstract class ActivityTreatmentRecordsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelect;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final NestedScrollView consultationScroll;

  @NonNull
  public final EditText editHospital;

  @NonNull
  public final EditText editLesionCondition;

  @NonNull
  public final FrameLayout historicalImageLayout;

  @NonNull
  public final FrameLayout historicalPrescriptionLayout;

  @NonNull
  public final ImageView imgBackLeft;

  @NonNull
  public final LinearLayout llytLesionCondition;

  @NonNull
  public final FrameLayout medicalRecordsInfoLayout;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDiagnosisHistory;

  @NonNull
  public final TextView tvDiagnosisInfo;

  @NonNull
  public final TextView tvHospitalInfo;

  @NonNull
  public final TextView tvLesionCondition;

  @NonNull
  public final TextView tvLesionConditionNum;

  @NonNull
  public final View viewLineDiagnosis;

  @NonNull
  public final View viewLineHospital;

  /**
   * Bindable marks this as a property whose changes can be announced; it is protected so the
   * implementing subclass can write it in setData and read it when refreshing views.
   */
  @Bindable
  protected ClinicBean.ClinicData mData;

  /**
   * Takes the eighteen views in this fixed order, each already cast by the caller, and stores each
   * in a final field. Swapping two arguments of the same type, such as the two EditTexts or the
   * six TextViews, would not be caught by the compiler.
   */
  protected ActivityTreatmentRecordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDelect, Button btnSave, NestedScrollView consultationScroll,
      EditText editHospital, EditText editLesionCondition, FrameLayout historicalImageLayout,
      FrameLayout historicalPrescriptionLayout, ImageView imgBackLeft,
      LinearLayout llytLesionCondition, FrameLayout medicalRecordsInfoLayout, TextView tvDiagnosis,
      TextView tvDiagnosisHistory, TextView tvDiagnosisInfo, TextView tvHospitalInfo,
      TextView tvLesionCondition, TextView tvLesionConditionNum, View viewLineDiagnosis,
      View viewLineHospital) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelect = btnDelect;
    this.btnSave = btnSave;
    this.consultationScroll = consultationScroll;
    this.editHospital = editHospital;
    this.editLesionCondition = editLesionCondition;
    this.historicalImageLayout = historicalImageLayout;
    this.historicalPrescriptionLayout = historicalPrescriptionLayout;
    this.imgBackLeft = imgBackLeft;
    this.llytLesionCondition = llytLesionCondition;
    this.medicalRecordsInfoLayout = medicalRecordsInfoLayout;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDiagnosisHistory = tvDiagnosisHistory;
    this.tvDiagnosisInfo = tvDiagnosisInfo;
    this.tvHospitalInfo = tvHospitalInfo;
    this.tvLesionCondition = tvLesionCondition;
    this.tvLesionConditionNum = tvLesionConditionNum;
    this.viewLineDiagnosis = viewLineDiagnosis;
    this.viewLineHospital = viewLineHospital;
  }

  /**
   * Null is accepted; what follows from storing the value is left to the subclass.
   */
  public abstract void setData(@Nullable ClinicBean.ClinicData Data);

  @Nullable
  public ClinicBean.ClinicData getData() {
    // Returns the value last stored through setData, or null before any is stored.
    return mData;
  }

  @NonNull
  public static ActivityTreatmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} 
   */
  @NonNull
  @Deprecated
  public static ActivityTreatmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTreatmentRecordsBinding>inflateInternal(inflater, R.layout.activity_treatment_records, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTreatmentRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(android.view.LayoutInflater)} 
   */
  @NonNull
  @Deprecated
  public static ActivityTreatmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityTreatmentRecordsBinding>inflateInternal(inflater, R.layout.activity_treatment_records, null, false, component);
  }

  public static ActivityTreatmentRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(android.view.View)} 
   */
  @Deprecated
  public static ActivityTreatmentRecordsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree inflated from activity_treatment_records; the base result is
    // cast to this type.
    return (ActivityTreatmentRecordsBinding)bind(component, view, R.layout.activity_treatment_records);
  }
}
