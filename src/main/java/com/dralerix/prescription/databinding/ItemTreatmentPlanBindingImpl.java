/*
 * Concrete binding for a treatment-plan row. The constructor maps the ConstraintLayout root and
 * ten child views into an eleven-slot array, then requests a first full bind. setData stores the
 * entry and sets bit 0x1. executeBindings reads and clears the bits under the lock; if either
 * known bit is set, it reads doctor advice, usage info and drug process name from the entry. It
 * then writes them into three text views. A null entry leaves all three with no text.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.PrescriptionDetailBean;

public class ItemTreatmentPlanBindingImpl extends ItemTreatmentPlanBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only views with an id but no expression are listed. Slots 1 to 3, the three text views that
    // receive data, are absent here, and the constructor clears their tags after mapping.
    sViewsWithIds.put(R.id.tvPrescriptionNum, 4);
    sViewsWithIds.put(R.id.tvStatus, 5);
    sViewsWithIds.put(R.id.rvPrescriptionList, 6);
    sViewsWithIds.put(R.id.tvAccessoriesInfo, 7);
    sViewsWithIds.put(R.id.rvAccessories, 8);
    sViewsWithIds.put(R.id.tvUsageInfo, 9);
    sViewsWithIds.put(R.id.tvMedicalAdviceInfo, 10);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemTreatmentPlanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots: the root, three bound text views and seven id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemTreatmentPlanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order: for example, slot 8 is
    // rvAccessories and slot 2 is tvUseLimit.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[8]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[10]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvMedicalAdvice.setTag(null);
    this.tvPrescriptionType.setTag(null);
    this.tvUseLimit.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the three texts are written on the first pass even before
    // setData.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only BR.data is handled; a value of another type for that id fails the cast with
    // ClassCastException.
    if (BR.data == variableId) {
      setData((PrescriptionDetailBean.PrescriptionsDTO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable PrescriptionDetailBean.PrescriptionsDTO Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x1 is the data bit; executeBindings acts on it or on the catch-all bit 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataDoctorAdviceList = null;
    java.lang.String dataGetUsageInfo = null;
    java.lang.String dataDrugProcessName = null;
    // Taking one snapshot of the field keeps the null check and the three reads on the same entry,
    // even if setData runs meanwhile.
    com.dralerix.prescription.bean.PrescriptionDetailBean.PrescriptionsDTO data = mData;

    if ((dirtyFlags & 0x3L) != 0) {



            // With null data, the three locals stay null and the views show no text.
            if (data != null) {
                // read data.doctorAdviceList()
                dataDoctorAdviceList = data.doctorAdviceList();
                // read data.getUsageInfo()
                dataGetUsageInfo = data.getUsageInfo();
                // read data.getDrug_process_name()
                dataDrugProcessName = data.getDrug_process_name();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The view names differ from the getters: doctor advice goes to tvMedicalAdvice, drug
        // process name to tvPrescriptionType and usage info to tvUseLimit. Check this mapping
        // before renaming either side.
        TextViewBindingAdapter.setText(this.tvMedicalAdvice, dataDoctorAdviceList);
        TextViewBindingAdapter.setText(this.tvPrescriptionType, dataDrugProcessName);
        TextViewBindingAdapter.setText(this.tvUseLimit, dataGetUsageInfo);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
  flag mapping end*/
}
