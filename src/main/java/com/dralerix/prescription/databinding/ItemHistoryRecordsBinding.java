/*
 * Declares the typed view references and the bindable HistoryEmrDetailBean slot for the
 * item_history_records layout, and offers static inflate and bind entry points that return them.
 * Each inflate overload ends in inflateInternal with R.layout.item_history_records, either under a
 * parent or detached, and each bind overload casts the binding the library attaches to an already
 * inflated view. The subclass supplies setData and the view lookup, while this class only keeps
 * what its constructor receives and returns mData on request.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.HistoryEmrDetailBean;

public abstract class ItemHistoryRecordsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDoctor;

  @NonNull
  public final LinearLayout llCenter;

  /**
   * In ItemHistoryRecordsBindingImpl this is slot 0 of the view array, the root view itself, so it
   * is the same view the binding uses as its root.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final RecyclerView rvConsultationSheet;

  @NonNull
  public final RecyclerView rvOtherImg;

  @NonNull
  public final RecyclerView rvTongue;

  @NonNull
  public final ImageView tipsView;

  @NonNull
  public final TextView tvChiefComplaint;

  @NonNull
  public final TextView tvChiefComplaintInfo;

  @NonNull
  public final TextView tvConsultationSheet;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDiagnosisInfo;

  @NonNull
  public final TextView tvDiscriminate;

  @NonNull
  public final TextView tvDiscriminateInfo;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvDiseaseInfo;

  @NonNull
  public final TextView tvDocotrName;

  @NonNull
  public final TextView tvEditMedicalRecord;

  @NonNull
  public final TextView tvHistoryNum;

  @NonNull
  public final TextView tvHistoryPresent;

  @NonNull
  public final TextView tvHistoryPresentInfo;

  @NonNull
  public final TextView tvInspectionData;

  @NonNull
  public final TextView tvInspectionDescription;

  @NonNull
  public final TextView tvOpinions;

  @NonNull
  public final TextView tvOpinionsInfo;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTongueData;

  @NonNull
  public final TextView tvTongueDescription;

  @NonNull
  public final TextView tvViewConsultation;

  @NonNull
  public final TextView tvViewInspectionPic;

  @NonNull
  public final TextView tvViewTonguePic;

  /**
   * A plain View rather than a TextView or layout, so only View methods are available on it.
   */
  @NonNull
  public final View viewLine;

  @Bindable
  protected HistoryEmrDetailBean mData;

  /**
   * Every view must be non-null; _localFieldCount is the number of observable fields the subclass
   * tracks, which ItemHistoryRecordsBindingImpl passes as 0.
   */
  protected ItemHistoryRecordsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView imageDoctor, @NonNull LinearLayout llCenter,
      @NonNull ConstraintLayout llContent, @NonNull RecyclerView rvConsultationSheet,
      @NonNull RecyclerView rvOtherImg, @NonNull RecyclerView rvTongue,
      @NonNull ImageView tipsView, @NonNull TextView tvChiefComplaint,
      @NonNull TextView tvChiefComplaintInfo, @NonNull TextView tvConsultationSheet,
      @NonNull TextView tvDiagnosis, @NonNull TextView tvDiagnosisInfo,
      @NonNull TextView tvDiscriminate, @NonNull TextView tvDiscriminateInfo,
      @NonNull TextView tvDisease, @NonNull TextView tvDiseaseInfo, @NonNull TextView tvDocotrName,
      @NonNull TextView tvEditMedicalRecord, @NonNull TextView tvHistoryNum,
      @NonNull TextView tvHistoryPresent, @NonNull TextView tvHistoryPresentInfo,
      @NonNull TextView tvInspectionData, @NonNull TextView tvInspectionDescription,
      @NonNull TextView tvOpinions, @NonNull TextView tvOpinionsInfo,
      @NonNull TextView tvRecordTime, @NonNull TextView tvTongueData,
      @NonNull TextView tvTongueDescription, @NonNull TextView tvViewConsultation,
      @NonNull TextView tvViewInspectionPic, @NonNull TextView tvViewTonguePic,
      @NonNull View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field keeps the view it was given for the binding's whole life, so renaming or
    // adding a view means changing this parameter list and the subclass's call together.
    this.imageDoctor = imageDoctor;
    this.llCenter = llCenter;
    this.llContent = llContent;
    this.rvConsultationSheet = rvConsultationSheet;
    this.rvOtherImg = rvOtherImg;
    this.rvTongue = rvTongue;
    this.tipsView = tipsView;
    this.tvChiefComplaint = tvChiefComplaint;
    this.tvChiefComplaintInfo = tvChiefComplaintInfo;
    this.tvConsultationSheet = tvConsultationSheet;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDiagnosisInfo = tvDiagnosisInfo;
    this.tvDiscriminate = tvDiscriminate;
    this.tvDiscriminateInfo = tvDiscriminateInfo;
    this.tvDisease = tvDisease;
    this.tvDiseaseInfo = tvDiseaseInfo;
    this.tvDocotrName = tvDocotrName;
    this.tvEditMedicalRecord = tvEditMedicalRecord;
    this.tvHistoryNum = tvHistoryNum;
    this.tvHistoryPresent = tvHistoryPresent;
    this.tvHistoryPresentInfo = tvHistoryPresentInfo;
    this.tvInspectionData = tvInspectionData;
    this.tvInspectionDescription = tvInspectionDescription;
    this.tvOpinions = tvOpinions;
    this.tvOpinionsInfo = tvOpinionsInfo;
    this.tvRecordTime = tvRecordTime;
    this.tvTongueData = tvTongueData;
    this.tvTongueDescription = tvTongueDescription;
    this.tvViewConsultation = tvViewConsultation;
    this.tvViewInspectionPic = tvViewInspectionPic;
    this.tvViewTonguePic = tvViewTonguePic;
    this.viewLine = viewLine;
  }

  /**
   * Left abstract so the subclass can raise its dirty flag and schedule a rebind alongside storing
   * the bean.
   */
  public abstract void setData(@Nullable HistoryEmrDetailBean data);

  @Nullable
  public HistoryEmrDetailBean getData() {
    // Returns the stored reference itself, so changes made through it are not seen by the views
    // until setData or invalidateAll triggers another bind.
    return mData;
  }

  @NonNull
  public static ItemHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null unless one
    // has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent gives the item its layout parameters, and with attachToRoot true the item is also
    // added to it.
    return ViewDataBinding.<ItemHistoryRecordsBinding>inflateInternal(inflater, R.layout.item_history_records, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item's root gets no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<ItemHistoryRecordsBinding>inflateInternal(inflater, R.layout.item_history_records, null, false, component);
  }

  public static ItemHistoryRecordsBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from item_history_records, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through ViewDataBinding.bind with the layout id; the cast relies on that id resolving
    // to this binding type.
    return (ItemHistoryRecordsBinding)bind(component, view, R.layout.item_history_records);
  }
}
