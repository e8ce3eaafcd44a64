/*
 * Holds typed references to the prescription screen's buttons, inputs, containers, list and texts,
 * and offers static ways to create one. Every inflate overload reaches inflateInternal with the
 * activity_ordonnance layout, either with a given parent or with none. bind wraps a view that has
 * already been inflated. The overloads without a component argument pass DataBindingUtil's default
 * component, and a concrete subclass supplies the view references through the constructor.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;

public abstract class ActivityOrdonnanceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignatureConfirmation;

  @NonNull
  public final EditText edtComplaint;

  @NonNull
  public final EditText etHistory;

  @NonNull
  public final ConstraintLayout llHistory;

  @NonNull
  public final LinearLayout llImgTitle;

  @NonNull
  public final LinearLayout llytAddPrescrition;

  @NonNull
  public final LinearLayout llytCharge;

  @NonNull
  public final LinearLayout llytComplaint;

  @NonNull
  public final FrameLayout llytDiseaseInfo;

  @NonNull
  public final FrameLayout llytInspectionData;

  @NonNull
  public final FrameLayout llytPatientInfo;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvOrdonnance;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHistoryCheck;

  @NonNull
  public final TextView tvHistoryShow;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Subclasses must pass the views in exactly this parameter order, because each argument is
   * assigned to the field of the same name. Several parameters share a type, such as the EditTexts
   * and TextViews, so swapping two of them still compiles but points the fields at the wrong
   * views.
   */
  protected ActivityOrdonnanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignatureConfirmation, EditText edtComplaint, EditText etHistory,
      ConstraintLayout llHistory, LinearLayout llImgTitle, LinearLayout llytAddPrescrition,
      LinearLayout llytCharge, LinearLayout llytComplaint, FrameLayout llytDiseaseInfo,
      FrameLayout llytInspectionData, FrameLayout llytPatientInfo, NestedScrollView nsv,
      RecyclerView rvOrdonnance, TextView tvHistory, TextView tvHistoryCheck, TextView tvHistoryShow,
      TextView tvRecord, TextView tvShowAll, View viewPlaceholder) {
    // _localFieldCount tells the base class how many observable fields it must track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignatureConfirmation = btnSignatureConfirmation;
    this.edtComplaint = edtComplaint;
    this.etHistory = etHistory;
    this.llHistory = llHistory;
    this.llImgTitle = llImgTitle;
    this.llytAddPrescrition = llytAddPrescrition;
    this.llytCharge = llytCharge;
    this.llytComplaint = llytComplaint;
    this.llytDiseaseInfo = llytDiseaseInfo;
    this.llytInspectionData = llytInspectionData;
    this.llytPatientInfo = llytPatientInfo;
    this.nsv = nsv;
    this.rvOrdonnance = rvOrdonnance;
    this.tvHistory = tvHistory;
    this.tvHistoryCheck = tvHistoryCheck;
    this.tvHistoryShow = tvHistoryShow;
    this.tvRecord = tvRecord;
    this.tvShowAll = tvShowAll;
    this.viewPlaceholder = viewPlaceholder;
  }

  @NonNull
  public static ActivityOrdonnanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the three-argument and four-argument forms share
    // one creation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrdonnanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrdonnanceBinding>inflateInternal(inflater, R.layout.activity_ordonnance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrdonnanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrdonnanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached anywhere and the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<ActivityOrdonnanceBinding>inflateInternal(inflater, R.layout.activity_ordonnance, null, false, component);
  }

  public static ActivityOrdonnanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrdonnanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type. The layout id tells the base class which layout the given
    // view is expected to come from.
    return (ActivityOrdonnanceBinding)bind(component, view, R.layout.activity_ordonnance);
  }
}
