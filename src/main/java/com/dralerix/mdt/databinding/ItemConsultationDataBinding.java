/*
 * Provides typed access to the item_consultation_data layout plus one bindable
 * ClinicBean.ClinicData variable. It exposes four RecyclerViews, an ImageView, fifteen TextViews
 * and a plain View. Data comes in through the abstract setData, which a concrete subclass
 * implements, and getData reads the stored mData field back. The inflate and bind overloads mirror
 * each other: the ones without a component argument supply DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated forms, which call inflateInternal or bind with the item layout
 * id.
 */
package com.dralerix.mdt.databinding;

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

import com.dralerix.mdt.R;
import com.dralerix.mdt.bean.ClinicBean;

@SuppressWarnings("unchecked")
public abstract class ItemConsultationDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHistoricalImage;

  @NonNull
  public final RecyclerView rvInspectionData;

  @NonNull
  public final RecyclerView rvOtherDocuments;

  @NonNull
  public final RecyclerView rvPrescriptionHistory;

  @NonNull
  public final ImageView tipsView;

  @NonNull
  public final TextView tvChiefComplaint;

  @NonNull
  public final TextView tvChiefComplaintInfo;

  @NonNull
  public final TextView tvHistoricalImage;

  @NonNull
  public final TextView tvHistoricalImageLoadMore;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvInspectionData;

  @NonNull
  public final TextView tvInspectionLoadMore;

  @NonNull
  public final TextView tvNoHistoricalImage;

  @NonNull
  public final TextView tvNoInspectionData;

  @NonNull
  public final TextView tvNoOtherDocuments;

  @NonNull
  public final TextView tvNoPrescriptionHistory;

  @NonNull
  public final TextView tvOtherDocuments;

  @NonNull
  public final TextView tvPrescriptionHistory;

  @NonNull
  public final TextView tvPrescriptionHistoryLoadMore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  @Bindable
  protected ClinicBean.ClinicData mData;

  /**
   * Twenty-one views arrive in one positional list. Many share the TextView or RecyclerView type,
   * so swapping two arguments would compile and point a field at the wrong view.
   */
  protected ItemConsultationDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvHistoricalImage, RecyclerView rvInspectionData,
      RecyclerView rvOtherDocuments, RecyclerView rvPrescriptionHistory, ImageView tipsView,
      TextView tvChiefComplaint, TextView tvChiefComplaintInfo, TextView tvHistoricalImage,
      TextView tvHistoricalImageLoadMore, TextView tvHospital, TextView tvInspectionData,
      TextView tvInspectionLoadMore, TextView tvNoHistoricalImage, TextView tvNoInspectionData,
      TextView tvNoOtherDocuments, TextView tvNoPrescriptionHistory, TextView tvOtherDocuments,
      TextView tvPrescriptionHistory, TextView tvPrescriptionHistoryLoadMore, TextView tvTime,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHistoricalImage = rvHistoricalImage;
    this.rvInspectionData = rvInspectionData;
    this.rvOtherDocuments = rvOtherDocuments;
    this.rvPrescriptionHistory = rvPrescriptionHistory;
    this.tipsView = tipsView;
    this.tvChiefComplaint = tvChiefComplaint;
    this.tvChiefComplaintInfo = tvChiefComplaintInfo;
    this.tvHistoricalImage = tvHistoricalImage;
    this.tvHistoricalImageLoadMore = tvHistoricalImageLoadMore;
    this.tvHospital = tvHospital;
    this.tvInspectionData = tvInspectionData;
    this.tvInspectionLoadMore = tvInspectionLoadMore;
    this.tvNoHistoricalImage = tvNoHistoricalImage;
    this.tvNoInspectionData = tvNoInspectionData;
    this.tvNoOtherDocuments = tvNoOtherDocuments;
    this.tvNoPrescriptionHistory = tvNoPrescriptionHistory;
    this.tvOtherDocuments = tvOtherDocuments;
    this.tvPrescriptionHistory = tvPrescriptionHistory;
    this.tvPrescriptionHistoryLoadMore = tvPrescriptionHistoryLoadMore;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  /**
   * Declared abstract, so the subclass decides how a new ClinicData reaches the views; the
   * annotation allows a null argument.
   */
  public abstract void setData(@Nullable ClinicBean.ClinicData data);

  @Nullable
  public ClinicBean.ClinicData getData() {
    return mData;
  }

  @NonNull
  public static ItemConsultationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConsultationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemConsultationDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_consultation_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConsultationDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConsultationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemConsultationDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_consultation_data, null, false, component);
  }

  public static ItemConsultationDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConsultationDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_consultation_data.
    return (ItemConsultationDataBinding)bind(component, view, R.layout.item_consultation_data);
  }
}
