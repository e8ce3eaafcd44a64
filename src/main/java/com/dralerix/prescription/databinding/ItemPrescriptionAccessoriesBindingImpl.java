/*
 * Shows an AuxiliaryListDTO's show_name and drug_num in tvShowName and tvDrugNum of
 * item_prescription_accessories. setData stores the object, raises bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2 so a first pass runs before any data is set. executeBindings
 * snapshots and clears the flags under the lock, reads both getters from the one object and writes
 * both views together. tvUnitName is only located by id and is not written here.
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

import com.dralerix.prescription.bean.PrescriptionDetailBean;

/**
 * Binding for item_prescription_accessories.xml: name and amount show data's show_name and drug_num; the unit
 * is filled by the adapter.
 */
public class ItemPrescriptionAccessoriesBindingImpl extends ItemPrescriptionAccessoriesBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tvUnitName is slot 3. Slots 1 and 2 hold tvDrugNum and tvShowName, matched by binding tag,
    // in the order the base constructor takes them.
    sViewsWithIds.put(R.id.tvUnitName, 3);
  }

  public ItemPrescriptionAccessoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemPrescriptionAccessoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Clears those two tags once the views are mapped.
    this.tvDrugNum.setTag(null);
    this.tvShowName.setTag(null);
    setRootTag(root);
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
      if (BR.data == variableId) {
        // Returns true after storing even a null. A value of another type throws
        // ClassCastException.
        setData((PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.AuxiliaryListDTO) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setData(@Nullable PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.AuxiliaryListDTO Data) {
    this.mData = Data;
    synchronized(this) {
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
      // Clearing under the same lock as the read means a setData during the pass raises a new bit
      // and schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String dataShowName = null;
    java.lang.String dataDrugNum = null;
    PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.AuxiliaryListDTO data = mData;

    if ((dirtyFlags & 0x3L) != 0) {
                // A null data leaves both strings null, so both views receive null. Otherwise,
                // drug_num "3" goes to tvDrugNum as is.
                if (data != null) {
                    // read data.show_name
                    dataShowName = data.getShow_name();
                    // read data.drug_num
                    dataDrugNum = data.getDrug_num();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrugNum, dataDrugNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowName, dataShowName);
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
