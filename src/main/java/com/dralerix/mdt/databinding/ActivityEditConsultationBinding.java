/*
 * Declares the typed view references and the two bindable variables for the
 * activity_edit_consultation layout, and leaves both variable setters abstract for a subclass to
 * implement. Callers get an instance from the static inflate or bind factories. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id. The caller
 * then hands in a patient info object and a consultation data object through the setters. The
 * public final view fields are filled once by the constructor and stay fixed for the binding's
 * life, while the two protected variables start null and change when a subclass setter runs.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.widget.ZpPhoneEditText;
import com.dralerix.mdt.R;
import com.dralerix.mdt.bean.ClinicBean;
import com.dralerix.mdt.widget.ConsultationEditView;

public abstract class ActivityEditConsultationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveInfo;

  @NonNull
  public final Button btnSubmitInfo;

  @NonNull
  public final NestedScrollView consultationScroll;

  /**
   * The subclass fills this from the consultation data's height string; edits typed here are not
   * written back to the data object.
   */
  @NonNull
  public final EditText editHeight;

  @NonNull
  public final EditText editWeight;

  @NonNull
  public final ImageView imgBackLeft;

  @NonNull
  public final LinearLayout llMarital;

  @NonNull
  public final ConstraintLayout llytBaseInfo;

  @NonNull
  public final LinearLayout llytChiefComplaint;

  @NonNull
  public final ConstraintLayout llytDiagnosisHistory;

  @NonNull
  public final LinearLayout llytHeightWeight;

  @NonNull
  public final LinearLayout llytLine;

  @NonNull
  public final LinearLayout llytSpecialPeriod;

  @NonNull
  public final FrameLayout llytTongue;

  /**
   * The subclass shows the patient's telephone here and is the only view it wires for two-way
   * binding: text edits are copied back into the current PatientInfo.
   */
  @NonNull
  public final ZpPhoneEditText phone;

  @NonNull
  public final RadioButton raSpecialPeriodNo;

  @NonNull
  public final RadioButton raSpecialPeriodYes;

  @NonNull
  public final RadioGroup radioSpecialPeriod;

  @NonNull
  public final RadioButton rbMarital1;

  @NonNull
  public final RadioButton rbMarital2;

  @NonNull
  public final RadioButton rbMarital3;

  @NonNull
  public final RadioButton rbMarital4;

  @NonNull
  public final ConsultationEditView reAllergy;

  @NonNull
  public final ConsultationEditView reChiefComplaint;

  @NonNull
  public final ConsultationEditView reCurrentHistory;

  @NonNull
  public final ConsultationEditView reFamily;

  @NonNull
  public final TextView reMarital;

  @NonNull
  public final ConsultationEditView reMe;

  @NonNull
  public final ConsultationEditView rePastMedical;

  @NonNull
  public final RadioGroup rgMarital;

  @NonNull
  public final RadioGroup rgMarital2;

  @NonNull
  public final RecyclerView rvDiagnosisHistory;

  @NonNull
  public final RecyclerView rvSpecialPeriod;

  @NonNull
  public final TextView tvAddDiagnosis;

  @NonNull
  public final TextView tvDiagnosisHistory;

  /**
   * The subclass fills this from PatientInfo.getPatientInfo() whenever the patient info variable
   * is rebound.
   */
  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final TextView tvPhone;

  /**
   * The subclass fills this from the consultation data's address string.
   */
  @NonNull
  public final TextView tvResidenceCity;

  @NonNull
  public final TextView tvResidenceCityInfo;

  @NonNull
  public final TextView tvSpecialPeriod;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewLineHeight;

  @NonNull
  public final View viewLineOne;

  @NonNull
  public final View viewLineSpecialPeriod;

  @NonNull
  public final View viewLineWeight;

  /**
   * Holds whatever was last passed to setPatientInfo, possibly null; the subclass reads it both
   * when binding text and when copying phone edits back.
   */
  @Bindable
  protected ClinicBean.PatientInfo mPatientInfo;

  /**
   * Holds whatever was last passed to setData, possibly null; it supplies the height, weight and
   * address text.
   */
  @Bindable
  protected ClinicBean.ConsData mData;

  /**
   * Each view argument is stored in the field of the same name, so the subclass must pass them in
   * exactly this order. _localFieldCount is handed to ViewDataBinding and counts the observable
   * fields the binding tracks.
   */
  protected ActivityEditConsultationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveInfo, Button btnSubmitInfo, NestedScrollView consultationScroll,
      EditText editHeight, EditText editWeight, ImageView imgBackLeft, LinearLayout llMarital,
      ConstraintLayout llytBaseInfo, LinearLayout llytChiefComplaint,
      ConstraintLayout llytDiagnosisHistory, LinearLayout llytHeightWeight, LinearLayout llytLine,
      LinearLayout llytSpecialPeriod, FrameLayout llytTongue, ZpPhoneEditText phone,
      RadioButton raSpecialPeriodNo, RadioButton raSpecialPeriodYes, RadioGroup radioSpecialPeriod,
      RadioButton rbMarital1, RadioButton rbMarital2, RadioButton rbMarital3, RadioButton rbMarital4,
      ConsultationEditView reAllergy, ConsultationEditView reChiefComplaint,
      ConsultationEditView reCurrentHistory, ConsultationEditView reFamily, TextView reMarital,
      ConsultationEditView reMe, ConsultationEditView rePastMedical, RadioGroup rgMarital,
      RadioGroup rgMarital2, RecyclerView rvDiagnosisHistory, RecyclerView rvSpecialPeriod,
      TextView tvAddDiagnosis, TextView tvDiagnosisHistory, TextView tvPatientInfo,
      TextView tvPhone, TextView tvResidenceCity, TextView tvResidenceCityInfo,
      TextView tvSpecialPeriod, TextView tvTips, View viewLineHeight, View viewLineOne,
      View viewLineSpecialPeriod, View viewLineWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveInfo = btnSaveInfo;
    this.btnSubmitInfo = btnSubmitInfo;
    this.consultationScroll = consultationScroll;
    this.editHeight = editHeight;
    this.editWeight = editWeight;
    this.imgBackLeft = imgBackLeft;
    this.llMarital = llMarital;
    this.llytBaseInfo = llytBaseInfo;
    this.llytChiefComplaint = llytChiefComplaint;
    this.llytDiagnosisHistory = llytDiagnosisHistory;
    this.llytHeightWeight = llytHeightWeight;
    this.llytLine = llytLine;
    this.llytSpecialPeriod = llytSpecialPeriod;
    this.llytTongue = llytTongue;
    this.phone = phone;
    this.raSpecialPeriodNo = raSpecialPeriodNo;
    this.raSpecialPeriodYes = raSpecialPeriodYes;
    this.radioSpecialPeriod = radioSpecialPeriod;
    this.rbMarital1 = rbMarital1;
    this.rbMarital2 = rbMarital2;
    this.rbMarital3 = rbMarital3;
    this.rbMarital4 = rbMarital4;
    this.reAllergy = reAllergy;
    this.reChiefComplaint = reChiefComplaint;
    this.reCurrentHistory = reCurrentHistory;
    this.reFamily = reFamily;
    this.reMarital = reMarital;
    this.reMe = reMe;
    this.rePastMedical = rePastMedical;
    this.rgMarital = rgMarital;
    this.rgMarital2 = rgMarital2;
    this.rvDiagnosisHistory = rvDiagnosisHistory;
    this.rvSpecialPeriod = rvSpecialPeriod;
    this.tvAddDiagnosis = tvAddDiagnosis;
    this.tvDiagnosisHistory = tvDiagnosisHistory;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPhone = tvPhone;
    this.tvResidenceCity = tvResidenceCity;
    this.tvResidenceCityInfo = tvResidenceCityInfo;
    this.tvSpecialPeriod = tvSpecialPeriod;
    this.tvTips = tvTips;
    this.viewLineHeight = viewLineHeight;
    this.viewLineOne = viewLineOne;
    this.viewLineSpecialPeriod = viewLineSpecialPeriod;
    this.viewLineWeight = viewLineWeight;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the views
   * change later rather than during this call.
   */
  public abstract void setPatientInfo(@Nullable ClinicBean.PatientInfo patientInfo);

  @Nullable
  public ClinicBean.PatientInfo getPatientInfo() {
    return mPatientInfo;
  }

  /**
   * Same contract as setPatientInfo, but for the consultation data that feeds the height, weight
   * and residence views.
   */
  public abstract void setData(@Nullable ClinicBean.ConsData data);

  @Nullable
  public ClinicBean.ConsData getData() {
    return mData;
  }

  /**
   * Uses the default binding component. With attachToRoot false the new view tree is not added to
   * root, though root may still supply layout parameters.
   */
  @NonNull
  public static ActivityEditConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the two-argument variant below, so the layout id is named
   * in just these two places.
   */
  @NonNull
  @Deprecated
  public static ActivityEditConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditConsultationBinding>inflateInternal(inflater, R.layout.activity_edit_consultation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container; the
   * caller must attach it, for example with setContentView.
   */
  @NonNull
  public static ActivityEditConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditConsultationBinding>inflateInternal(inflater, R.layout.activity_edit_consultation, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_edit_consultation instead of inflating a
   * new one.
   */
  public static ActivityEditConsultationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditConsultationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is unchecked, so the view must come from this layout for the result to be a binding
    // of this type.
    return (ActivityEditConsultationBinding)bind(component, view, R.layout.activity_edit_consultation);
  }
}
