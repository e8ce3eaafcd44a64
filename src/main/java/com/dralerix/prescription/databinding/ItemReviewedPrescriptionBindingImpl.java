/*
 * Fills a reviewed-prescription row from one PrescriptionListBean.Data. All derived strings and
 * one visibility value are read from the bean in a single pass and then written to eight views
 * together. setData sets bit 0 and invalidateAll sets bit 1. executeBindings takes and clears both
 * bits under the object lock, so a change that arrives mid-pass schedules another pass. Views
 * reached only by id are exposed as fields and never written here.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

import com.dralerix.prescription.bean.PrescriptionListBean;

/**
 * Binding for item_reviewed_prescription.xml, bound as item_prescription_list is: patient, diagnosis, disease and
 * syndrome show data's infos (the last two hidden for a Western doctor), the money badge its is_fast_prescribe;
 * the other views are found by their ids and filled by the adapter.
 */
public class ItemReviewedPrescriptionBindingImpl extends ItemReviewedPrescriptionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These views have ids but no bound expression, so they are found by id at these slots. The
    // eight bound views take slots 4, 6, 7, 9, 10, 11, 14 and 15 through their binding tags, and
    // slot 0 is the root.
    sViewsWithIds.put(R.id.linePrescription, 1);
    sViewsWithIds.put(R.id.llytPatientInfo, 2);
    sViewsWithIds.put(R.id.tvConfirm, 3);
    sViewsWithIds.put(R.id.tvDiagnosisInfo, 5);
    sViewsWithIds.put(R.id.tvEditor, 8);
    sViewsWithIds.put(R.id.tvPrescription, 12);
    sViewsWithIds.put(R.id.tvPrescriptionInfo, 13);
    sViewsWithIds.put(R.id.tvTime, 16);
    sViewsWithIds.put(R.id.vDotOne, 17);
    sViewsWithIds.put(R.id.vDotTwo, 18);
  }

  public ItemReviewedPrescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots: the root plus the 18 views passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ItemReviewedPrescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the superclass parameter order. A shifted slot would throw
    // ClassCastException or hand the wrong view to a field.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[18]
        );
    // Removes the binding tags from the eight views that mapBindings found by tag.
    this.tvDiagnosis.setTag(null);
    this.tvDiseaseDifferentiation.setTag(null);
    this.tvDiseaseDifferentiationInfo.setTag(null);
    this.tvMoney.setTag(null);
    this.tvPatientInfo.setTag(null);
    this.tvPatientName.setTag(null);
    this.tvSyndromeDifferentiation.setTag(null);
    this.tvSyndromeDifferentiationInfo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 forces every bound view to be written on the next pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.data == variableId) {
        setData((PrescriptionListBean.Data) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setData(@Nullable PrescriptionListBean.Data Data) {
    this.mData = Data;
    synchronized(this) {
      // The bit is ORed in so that a pending full rebind survives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so edits to the bean after setData stay invisible until setData or
    // invalidateAll is called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataICD10Info = null;
    java.lang.String dataPatient_name = null;
    java.lang.String dataIs_fast_prescribe = null;
    PrescriptionListBean.Data data = mData;
    // Holds a View visibility constant. It starts at 0, which is View.VISIBLE, so null data leaves
    // the disease and syndrome views shown.
    int dataIsNotWesternDoctor = 0;
    java.lang.String dataPatientInfo = null;
    java.lang.String dataSyndromeInfo = null;
    java.lang.String dataDiseaseInfo = null;

    // Either dirty bit causes all seven getters to be read once. With null data every string stays
    // null, and the texts below are cleared.
    if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.getICD10Info()
                    dataICD10Info = data.getICD10Info();
                    // read data.patient_name
                    dataPatient_name = data.getPatient_name();
                    // read data.is_fast_prescribe
                    dataIs_fast_prescribe = data.getIs_fast_prescribe();
                    // read data.isNotWesternDoctor()
                    dataIsNotWesternDoctor = data.isNotWesternDoctor();
                    // read data.getPatientInfo()
                    dataPatientInfo = data.getPatientInfo();
                    // read data.getSyndromeInfo()
                    dataSyndromeInfo = data.getSyndromeInfo();
                    // read data.getDiseaseInfo()
                    dataDiseaseInfo = data.getDiseaseInfo();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiagnosis, dataICD10Info);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiseaseDifferentiation, dataDiseaseInfo);
            // The int goes straight to setVisibility, so isNotWesternDoctor must return VISIBLE,
            // INVISIBLE or GONE. For example, GONE hides this view and
            // tvDiseaseDifferentiationInfo, whose text is never set here.
            this.tvDiseaseDifferentiation.setVisibility(dataIsNotWesternDoctor);
            this.tvDiseaseDifferentiationInfo.setVisibility(dataIsNotWesternDoctor);
            // tvMoney shows the is_fast_prescribe string exactly as the bean holds it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, dataIs_fast_prescribe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatientInfo, dataPatientInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatientName, dataPatient_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSyndromeDifferentiation, dataSyndromeInfo);
            // The syndrome pair follows the same visibility value as the disease pair.
            this.tvSyndromeDifferentiation.setVisibility(dataIsNotWesternDoctor);
            this.tvSyndromeDifferentiationInfo.setVisibility(dataIsNotWesternDoctor);
    }
  }

  /**
   * Overwritten with 0x2 by the constructor's invalidateAll before the first pass.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
