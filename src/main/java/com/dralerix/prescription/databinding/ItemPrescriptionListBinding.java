/*
 * Gives typed access to the views of the item_prescription_list row and holds one bindable
 * PrescriptionListBean.Data, so callers never look views up by id. The static inflate and bind
 * methods pass DataBindingUtil's default component on to ViewDataBinding, which returns the
 * concrete binding for this layout resource. That concrete binding supplies setData and writes the
 * row's views. Callers inflate or bind first and then set data; getData returns whatever was last
 * stored, and it is null until then.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.PrescriptionListBean;

/**
 * Binding for item_prescription_list.xml; exposes the views that have ids as public fields.
 */
public abstract class ItemPrescriptionListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout linePrescription;

  @NonNull
  public final LinearLayout llytPatientInfo;

  @NonNull
  public final LinearLayout patientPrescriptionLayout;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDiagnosisInfo;

  @NonNull
  public final TextView tvDiseaseDifferentiation;

  @NonNull
  public final TextView tvDiseaseDifferentiationInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayStatusText;

  @NonNull
  public final TextView tvPrescription;

  @NonNull
  public final TextView tvPrescriptionInfo;

  @NonNull
  public final TextView tvRevocation;

  @NonNull
  public final TextView tvSyndromeDifferentiation;

  @NonNull
  public final TextView tvSyndromeDifferentiationInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vDot;

  @NonNull
  public final View viewLine;

  @Bindable
  protected PrescriptionListBean.Data mData;

  /**
   * Only subclasses call this, after they have found every view in the inflated tree.
   * _localFieldCount is the number of observable fields the subclass watches for changes.
   */
  protected ItemPrescriptionListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout linePrescription, LinearLayout llytPatientInfo, LinearLayout patientPrescriptionLayout, TextView tvDiagnosis, TextView tvDiagnosisInfo, TextView tvDiseaseDifferentiation, TextView tvDiseaseDifferentiationInfo, TextView tvMoney, TextView tvPatientInfo, TextView tvPatientName, TextView tvPay, TextView tvPayStatusText, TextView tvPrescription, TextView tvPrescriptionInfo, TextView tvRevocation, TextView tvSyndromeDifferentiation, TextView tvSyndromeDifferentiationInfo, TextView tvTime, View vDot, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linePrescription = linePrescription;
    this.llytPatientInfo = llytPatientInfo;
    this.patientPrescriptionLayout = patientPrescriptionLayout;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDiagnosisInfo = tvDiagnosisInfo;
    this.tvDiseaseDifferentiation = tvDiseaseDifferentiation;
    this.tvDiseaseDifferentiationInfo = tvDiseaseDifferentiationInfo;
    this.tvMoney = tvMoney;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPatientName = tvPatientName;
    this.tvPay = tvPay;
    this.tvPayStatusText = tvPayStatusText;
    this.tvPrescription = tvPrescription;
    this.tvPrescriptionInfo = tvPrescriptionInfo;
    this.tvRevocation = tvRevocation;
    this.tvSyndromeDifferentiation = tvSyndromeDifferentiation;
    this.tvSyndromeDifferentiationInfo = tvSyndromeDifferentiationInfo;
    this.tvTime = tvTime;
    this.vDot = vDot;
    this.viewLine = viewLine;
  }

  /**
   * Abstract here, so getData only reflects a value once the concrete setter has stored it in
   * mData.
   */
  public abstract void setData(@Nullable PrescriptionListBean.Data data);

  @Nullable
  public PrescriptionListBean.Data getData() {
    return mData;
  }

  @NonNull
  public static ItemPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which stays null unless the app has set
    // one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root at once. List adapters must
    // pass false and give the parent only so the row's layout params are resolved.
    return ViewDataBinding.<ItemPrescriptionListBinding>inflateInternal(inflater, R.layout.item_prescription_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout width and height from the XML have nothing to be
    // resolved against.
    return ViewDataBinding.<ItemPrescriptionListBinding>inflateInternal(inflater, R.layout.item_prescription_list, null, false, component);
  }

  public static ItemPrescriptionListBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrescriptionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_prescription_list tree, because the result is cast
    // straight to this type.
    return (ItemPrescriptionListBinding)bind(component, view, R.layout.item_prescription_list);
  }
}
