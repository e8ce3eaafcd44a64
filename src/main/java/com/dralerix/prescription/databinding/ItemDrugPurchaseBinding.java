/*
 * Declares the binding for the item_drug_purchase layout. It holds fourteen view fields (a
 * ConstraintLayout, a RecyclerView, eleven TextViews and a plain View) plus two bindable
 * variables, a PrescriptionDetailBean and a Boolean. The getters return the stored variables,
 * while the setters are abstract, leaving storage, dirty marking and rebinding to a concrete
 * subclass. Static inflate and bind overloads create or attach the binding with
 * R.layout.item_drug_purchase, falling back to DataBindingUtil's default component.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.PrescriptionDetailBean;

public abstract class ItemDrugPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout relTreatment;

  @NonNull
  public final RecyclerView rvPrescription;

  @NonNull
  public final TextView tvDebateDisease;

  @NonNull
  public final TextView tvDebateDiseaseInfo;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDiagnosisInfo;

  @NonNull
  public final TextView tvDiagnosisMoney;

  @NonNull
  public final TextView tvDialectics;

  @NonNull
  public final TextView tvDialecticsInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvViewDetails;

  @NonNull
  public final View viewLineOne;

  /**
   * This is the bound prescription; getData returns whatever value is stored here, which may be
   * null.
   */
  @Bindable
  protected PrescriptionDetailBean mData;

  /**
   * Because the Boolean is boxed, it has three states: true, false and null when nothing has been
   * set.
   */
  @Bindable
  protected Boolean mDocType;

  /**
   * Every parameter after _localFieldCount is a typed view taken by position. A subclass must pass
   * its mapped views in exactly this order, or views end up in the wrong fields.
   */
  protected ItemDrugPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout relTreatment, RecyclerView rvPrescription, TextView tvDebateDisease,
      TextView tvDebateDiseaseInfo, TextView tvDiagnosis, TextView tvDiagnosisInfo,
      TextView tvDiagnosisMoney, TextView tvDialectics, TextView tvDialecticsInfo,
      TextView tvMoney, TextView tvPatientName, TextView tvStatus, TextView tvViewDetails,
      View viewLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relTreatment = relTreatment;
    this.rvPrescription = rvPrescription;
    this.tvDebateDisease = tvDebateDisease;
    this.tvDebateDiseaseInfo = tvDebateDiseaseInfo;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDiagnosisInfo = tvDiagnosisInfo;
    this.tvDiagnosisMoney = tvDiagnosisMoney;
    this.tvDialectics = tvDialectics;
    this.tvDialecticsInfo = tvDialecticsInfo;
    this.tvMoney = tvMoney;
    this.tvPatientName = tvPatientName;
    this.tvStatus = tvStatus;
    this.tvViewDetails = tvViewDetails;
    this.viewLineOne = viewLineOne;
  }

  /**
   * The implementation in ItemDrugPurchaseBindingImpl stores the value in mData, sets dirty bit
   * 0x1, notifies listeners and requests a rebind.
   */
  public abstract void setData(@Nullable PrescriptionDetailBean data);

  @Nullable
  public PrescriptionDetailBean getData() {
    return mData;
  }

  /**
   * The implementation in ItemDrugPurchaseBindingImpl stores the value in mDocType, sets dirty bit
   * 0x2 and requests a rebind; that only refreshes view visibility.
   */
  public abstract void setDocType(@Nullable Boolean docType);

  @Nullable
  public Boolean getDocType() {
    return mDocType;
  }

  @NonNull
  public static ItemDrugPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrugPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, always with
    // R.layout.item_drug_purchase.
    return ViewDataBinding.<ItemDrugPurchaseBinding>inflateInternal(inflater, R.layout.item_drug_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrugPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrugPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDrugPurchaseBinding>inflateInternal(inflater, R.layout.item_drug_purchase, null, false, component);
  }

  public static ItemDrugPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrugPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing view tree for this layout and casts the result, instead of inflating a
    // fresh one.
    return (ItemDrugPurchaseBinding)bind(component, view, R.layout.item_drug_purchase);
  }
}
