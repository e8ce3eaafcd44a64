/*
 * Typed binding for the item_history_records_ass_summary layout. It holds one bindable
 * HistoryEmrDetailBean named data and final references to twenty-seven views: two ImageViews,
 * three RecyclerViews and twenty-two TextViews. Callers obtain an instance through the static
 * inflate or bind factories, which end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_history_records_ass_summary, and then hand it a bean with setData. getData returns
 * whatever bean was last stored in mData.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.HistoryEmrDetailBean;

public abstract class ItemHistoryRecordsAssSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDoctor;

  /**
   * The three RecyclerViews are only referenced here; this class sets no adapter or layout manager
   * on them, so the code using the binding must attach those.
   */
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
  public final TextView tvOpinions;

  @NonNull
  public final TextView tvOpinionsInfo;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTongueData;

  @NonNull
  public final TextView tvViewConsultation;

  @NonNull
  public final TextView tvViewInspectionPic;

  @NonNull
  public final TextView tvViewTonguePic;

  @Bindable
  protected HistoryEmrDetailBean mData;

  /**
   * Parameters follow the alphabetical order of the fields, and each is stored unchanged. A
   * subclass that passes them in a different order would attach the wrong view to a field of the
   * same type, which type checking cannot catch among the twenty-two TextViews.
   */
  protected ItemHistoryRecordsAssSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageDoctor, RecyclerView rvConsultationSheet,
      RecyclerView rvOtherImg, RecyclerView rvTongue, ImageView tipsView, TextView tvChiefComplaint,
      TextView tvChiefComplaintInfo, TextView tvConsultationSheet, TextView tvDiagnosis,
      TextView tvDiagnosisInfo, TextView tvDiscriminate, TextView tvDiscriminateInfo,
      TextView tvDisease, TextView tvDiseaseInfo, TextView tvDocotrName,
      TextView tvEditMedicalRecord, TextView tvHistoryNum, TextView tvHistoryPresent,
      TextView tvHistoryPresentInfo, TextView tvInspectionData, TextView tvOpinions,
      TextView tvOpinionsInfo, TextView tvRecordTime, TextView tvTongueData,
      TextView tvViewConsultation, TextView tvViewInspectionPic, TextView tvViewTonguePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDoctor = imageDoctor;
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
    this.tvOpinions = tvOpinions;
    this.tvOpinionsInfo = tvOpinionsInfo;
    this.tvRecordTime = tvRecordTime;
    this.tvTongueData = tvTongueData;
    this.tvViewConsultation = tvViewConsultation;
    this.tvViewInspectionPic = tvViewInspectionPic;
    this.tvViewTonguePic = tvViewTonguePic;
  }

  /**
   * Abstract, so the effect on the views depends on the implementing subclass; the annotation
   * allows null.
   */
  public abstract void setData(@Nullable HistoryEmrDetailBean data);

  @Nullable
  public HistoryEmrDetailBean getData() {
    return mData;
  }

  /**
   * attachToRoot follows LayoutInflater rules: when true the inflated view is added to root, and
   * when false root only supplies layout parameters.
   */
  @NonNull
  public static ItemHistoryRecordsAssSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit binding component, while the shorter overloads pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ItemHistoryRecordsAssSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryRecordsAssSummaryBinding>inflateInternal(inflater, R.layout.item_history_records_ass_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryRecordsAssSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no container layout parameters are applied.
   */
  @Deprecated
  @NonNull
  public static ItemHistoryRecordsAssSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryRecordsAssSummaryBinding>inflateInternal(inflater, R.layout.item_history_records_ass_summary, null, false, component);
  }

  @NonNull
  public static ItemHistoryRecordsAssSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from item_history_records_ass_summary.
   */
  @Deprecated
  @NonNull
  public static ItemHistoryRecordsAssSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemHistoryRecordsAssSummaryBinding)bind(component, view, R.layout.item_history_records_ass_summary);
  }
}
