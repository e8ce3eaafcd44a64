/*
 * Exposes the fourteen views of the item_interview_record layout and the InquiryDetailsBean they
 * display, with static methods that inflate the layout or attach to a view already inflated from
 * it. All factory paths end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_interview_record. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). setData is abstract: the concrete binding stores the
 * bean, marks it dirty and schedules a rebind that writes five of the text views.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.InquiryDetailsBean;

public abstract class ItemInterviewRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRemind;

  @NonNull
  public final ImageView imageTips;

  @NonNull
  public final View inquiryView;

  /**
   * Of the text views, the binding writes only tvDate and the four without the Info suffix. The
   * Info views and tvInquiry, tvPatientName are not written by it.
   */
  @NonNull
  public final TextView tvAllergicHistory;

  @NonNull
  public final TextView tvAllergicHistoryInfo;

  @NonNull
  public final TextView tvCasedetial;

  @NonNull
  public final TextView tvCasedetialInfo;

  @NonNull
  public final TextView tvChiefComplaint;

  @NonNull
  public final TextView tvChiefComplaintInfo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInquiry;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvSpecialPeriod;

  @NonNull
  public final TextView tvSpecialPeriodInfo;

  /**
   * Bean last passed to setData. When it is null, the bound texts are given null on the next pass.
   */
  @Bindable
  protected InquiryDetailsBean mData;

  /**
   * Parameters follow the field order; the concrete binding reorders its mapped slots to match.
   */
  protected ItemInterviewRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRemind, ImageView imageTips, View inquiryView, TextView tvAllergicHistory,
      TextView tvAllergicHistoryInfo, TextView tvCasedetial, TextView tvCasedetialInfo,
      TextView tvChiefComplaint, TextView tvChiefComplaintInfo, TextView tvDate,
      TextView tvInquiry, TextView tvPatientName, TextView tvSpecialPeriod,
      TextView tvSpecialPeriodInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemind = btnRemind;
    this.imageTips = imageTips;
    this.inquiryView = inquiryView;
    this.tvAllergicHistory = tvAllergicHistory;
    this.tvAllergicHistoryInfo = tvAllergicHistoryInfo;
    this.tvCasedetial = tvCasedetial;
    this.tvCasedetialInfo = tvCasedetialInfo;
    this.tvChiefComplaint = tvChiefComplaint;
    this.tvChiefComplaintInfo = tvChiefComplaintInfo;
    this.tvDate = tvDate;
    this.tvInquiry = tvInquiry;
    this.tvPatientName = tvPatientName;
    this.tvSpecialPeriod = tvSpecialPeriod;
    this.tvSpecialPeriodInfo = tvSpecialPeriodInfo;
  }

  /**
   * The only path by which the bean reaches the views: the implementation flags it dirty and
   * requests a rebind.
   */
  public abstract void setData(@Nullable InquiryDetailsBean data);

  @Nullable
  public InquiryDetailsBean getData() {
    return mData;
  }

  /**
   * Inflates with root as parent, attaching only when attachToRoot is true.
   */
  @NonNull
  public static ItemInterviewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInterviewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInterviewRecordBinding>inflateInternal(inflater, R.layout.item_interview_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the view detached.
   */
  @NonNull
  public static ItemInterviewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInterviewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInterviewRecordBinding>inflateInternal(inflater, R.layout.item_interview_record, null, false, component);
  }

  /**
   * Wraps an existing view; the cast holds only for one inflated from item_interview_record.
   */
  @NonNull
  public static ItemInterviewRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInterviewRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInterviewRecordBinding) bind(component, view, R.layout.item_interview_record);
  }
}
