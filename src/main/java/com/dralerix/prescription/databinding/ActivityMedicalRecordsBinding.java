/*
 * Holds typed references to every view of the medical records screen layout, plus three bindable
 * data slots for patient info, record data and top data. Static inflate and bind factories either
 * inflate R.layout.activity_medical_records or attach to an already inflated view, through
 * ViewDataBinding's internal helpers. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent(). The data setters are abstract, and the getters read
 * protected fields that this class never assigns itself, so data only comes back from a getter
 * once a subclass's setter has run.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.Emr;
import com.dralerix.prescription.bean.ErmPatientInfoBean;
import com.dralerix.prescription.bean.TopData;

public abstract class ActivityMedicalRecordsBinding extends ViewDataBinding {
  /**
   * Each view reference is final and set exactly once by the constructor, so the fields cannot be
   * swapped out later; code that reaches them can skip null checks because of the NonNull
   * contract.
   */
  @NonNull
  public final TextView btnEditMedicalRecord;

  @NonNull
  public final ImageView imageAdress;

  @NonNull
  public final ImageView imageDoctor;

  @NonNull
  public final ImageView imgLeft;

  /**
   * The four divider views are kept as plain View references because the code reads them only as
   * generic views, not as a specific widget type.
   */
  @NonNull
  public final View lineFour;

  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineThree;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llytEmptView;

  @NonNull
  public final LinearLayout llytMdtEmptView;

  @NonNull
  public final ConstraintLayout llytNewRecord;

  @NonNull
  public final NestedScrollView llytRecordView;

  /**
   * The radio group and its two buttons, history and new record, are exposed together so callers
   * can react to which tab is checked and switch the related containers and lists.
   */
  @NonNull
  public final RadioGroup raMedicalRecord;

  @NonNull
  public final RadioButton rgHistory;

  @NonNull
  public final RadioButton rgNewRecord;

  /**
   * The four RecyclerViews are only references here; callers attach adapters and layout managers
   * themselves after inflating or binding.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvOtherImg;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final RecyclerView rvTongue;

  @NonNull
  public final FrameLayout titleRootView;

  @NonNull
  public final TextView tvActualVisitTime;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvAllergyHistory;

  @NonNull
  public final TextView tvAppointmentTime;

  @NonNull
  public final TextView tvChiefComplaint;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvDocotrName;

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
  public final TextView tvQuestionsData;

  @NonNull
  public final TextView tvQuestionsDescription;

  @NonNull
  public final TextView tvRegistrationTime;

  @NonNull
  public final TextView tvRemindQuestions;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvSpecialPeriod;

  @NonNull
  public final TextView tvSyndrome;

  @NonNull
  public final TextView tvTitle;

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
  public final TextView tvVisitsNum;

  /**
   * The three Bindable fields are protected so subclass setters can store values that the public
   * getters below then return; until then each getter returns null.
   */
  @Bindable
  protected ErmPatientInfoBean mPatientData;

  @Bindable
  protected Emr mEmrData;

  @Bindable
  protected TopData mTopData;

  /**
   * The argument order must match the field order assigned below, since every parameter is a bare
   * view reference of a compatible type and a swap would not be caught when compiling.
   */
  protected ActivityMedicalRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEditMedicalRecord, ImageView imageAdress, ImageView imageDoctor,
      ImageView imgLeft, View lineFour, View lineOne, View lineThree, View lineTwo,
      LinearLayout llCenter, LinearLayout llytEmptView, LinearLayout llytMdtEmptView,
      ConstraintLayout llytNewRecord, NestedScrollView llytRecordView, RadioGroup raMedicalRecord,
      RadioButton rgHistory, RadioButton rgNewRecord, RecyclerView rvHistory,
      RecyclerView rvOtherImg, RecyclerView rvQuestions, RecyclerView rvTongue,
      FrameLayout titleRootView, TextView tvActualVisitTime, TextView tvAdress,
      TextView tvAllergyHistory, TextView tvAppointmentTime, TextView tvChiefComplaint,
      TextView tvDiagnosis, TextView tvDisease, TextView tvDocotrName, TextView tvFamilyHistory,
      TextView tvHistoryPresent, TextView tvInspectionData, TextView tvInspectionDescription,
      TextView tvMarriageHistory, TextView tvOpinions, TextView tvPastMedicalHistory,
      TextView tvPatientCondition, TextView tvPatientInfo, TextView tvPatientName,
      TextView tvPersonalHistory, TextView tvQuestionsData, TextView tvQuestionsDescription,
      TextView tvRegistrationTime, TextView tvRemindQuestions, TextView tvReminder,
      TextView tvSpecialPeriod, TextView tvSyndrome, TextView tvTitle, TextView tvTongueData,
      TextView tvTongueDescription, TextView tvTongueReminder, TextView tvViewInspectionPic,
      TextView tvViewTonguePic, TextView tvVisitsNum) {
    // Passes the binding component, root view and local field count to ViewDataBinding, which uses
    // the count to size its tracking of observable fields; it must run before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditMedicalRecord = btnEditMedicalRecord;
    this.imageAdress = imageAdress;
    this.imageDoctor = imageDoctor;
    this.imgLeft = imgLeft;
    this.lineFour = lineFour;
    this.lineOne = lineOne;
    this.lineThree = lineThree;
    this.lineTwo = lineTwo;
    this.llCenter = llCenter;
    this.llytEmptView = llytEmptView;
    this.llytMdtEmptView = llytMdtEmptView;
    this.llytNewRecord = llytNewRecord;
    this.llytRecordView = llytRecordView;
    this.raMedicalRecord = raMedicalRecord;
    this.rgHistory = rgHistory;
    this.rgNewRecord = rgNewRecord;
    this.rvHistory = rvHistory;
    this.rvOtherImg = rvOtherImg;
    this.rvQuestions = rvQuestions;
    this.rvTongue = rvTongue;
    this.titleRootView = titleRootView;
    this.tvActualVisitTime = tvActualVisitTime;
    this.tvAdress = tvAdress;
    this.tvAllergyHistory = tvAllergyHistory;
    this.tvAppointmentTime = tvAppointmentTime;
    this.tvChiefComplaint = tvChiefComplaint;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDisease = tvDisease;
    this.tvDocotrName = tvDocotrName;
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
    this.tvQuestionsData = tvQuestionsData;
    this.tvQuestionsDescription = tvQuestionsDescription;
    this.tvRegistrationTime = tvRegistrationTime;
    this.tvRemindQuestions = tvRemindQuestions;
    this.tvReminder = tvReminder;
    this.tvSpecialPeriod = tvSpecialPeriod;
    this.tvSyndrome = tvSyndrome;
    this.tvTitle = tvTitle;
    this.tvTongueData = tvTongueData;
    this.tvTongueDescription = tvTongueDescription;
    this.tvTongueReminder = tvTongueReminder;
    this.tvViewInspectionPic = tvViewInspectionPic;
    this.tvViewTonguePic = tvViewTonguePic;
    this.tvVisitsNum = tvVisitsNum;
  }

  /**
   * Abstract, so the concrete binding decides how patient data reaches the views; mPatientData is
   * readable through getPatientData.
   */
  public abstract void setPatientData(@Nullable ErmPatientInfoBean patientData);

  @Nullable
  public ErmPatientInfoBean getPatientData() {
    // Returns whatever the subclass last stored, or null if setPatientData was never called or was
    // given null.
    return mPatientData;
  }

  /**
   * Accepts null, as the Nullable annotation allows, which clears the record data the layout
   * reads.
   */
  public abstract void setEmrData(@Nullable Emr emrData);

  @Nullable
  public Emr getEmrData() {
    return mEmrData;
  }

  /**
   * Same contract as the other setters: stores the top data for the layout, and null is accepted.
   */
  public abstract void setTopData(@Nullable TopData topData);

  @Nullable
  public TopData getTopData() {
    return mTopData;
  }

  @NonNull
  public static ActivityMedicalRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so a null default
    // component is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMedicalRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource; root supplies layout parameters and,
    // when attachToRoot is true, also becomes the parent of the inflated view, as with
    // LayoutInflater.
    return ViewDataBinding.<ActivityMedicalRecordsBinding>inflateInternal(inflater, R.layout.activity_medical_records, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedicalRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers without a parent view; inflation then has no root to take layout
    // parameters from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMedicalRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null root with attachToRoot false leaves the inflated view detached, and it gets no
    // layout parameters from any parent.
    return ViewDataBinding.<ActivityMedicalRecordsBinding>inflateInternal(inflater, R.layout.activity_medical_records, null, false, component);
  }

  /**
   * Used when the view already exists, for example after setContentView; it binds with the default
   * component rather than inflating again.
   */
  public static ActivityMedicalRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMedicalRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, so the cast relies on the view having
    // been inflated from activity_medical_records.
    return (ActivityMedicalRecordsBinding)bind(component, view, R.layout.activity_medical_records);
  }
}
