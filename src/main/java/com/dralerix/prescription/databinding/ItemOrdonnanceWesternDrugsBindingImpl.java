/*
 * Shows four fields of an XDrugBean in item_ordonnance_western_drugs: show_name, spec_name,
 * drug_num and unit_name go to tvDrugName, tvSpec, tvNum and tvUnit. setBean stores the bean,
 * raises bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 to force a first pass.
 * executeBindings snapshots and clears the flags under the lock, then reads all four getters from
 * one bean and writes them together, so within a pass the four views come from the same bean.
 * edtUseLimit, tvFactory, tvLackDrug, tvPrice and viewBottom are located by id and not written
 * here.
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

import com.dralerix.common.bean.XDrugBean;

/**
 * Binding for item_ordonnance_western_drugs.xml: name, spec, amount and unit show bean's show_name, spec_name,
 * drug_num and unit_name; the other views are found by their ids and filled by the adapter.
 */
public class ItemOrdonnanceWesternDrugsBindingImpl extends ItemOrdonnanceWesternDrugsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edtUseLimit, 1);
    sViewsWithIds.put(R.id.tvFactory, 3);
    sViewsWithIds.put(R.id.tvLackDrug, 4);
    sViewsWithIds.put(R.id.tvPrice, 6);
    // Slots 2, 5, 7 and 8 are missing from this map because they hold the four bound text views,
    // matched by binding tag. The array length 10 covers slots 0 to 9.
    sViewsWithIds.put(R.id.viewBottom, 9);
  }

  public ItemOrdonnanceWesternDrugsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemOrdonnanceWesternDrugsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the base constructor's parameter order slot for slot. A view placed in
    // the wrong slot would be cast to the wrong type or assigned to the wrong field.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[9]
        );
    this.tvDrugName.setTag(null);
    this.tvNum.setTag(null);
    this.tvSpec.setTag(null);
    this.tvUnit.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the four text views get their first values even if setBean is never called.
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
      if (BR.bean == variableId) {
        setBean((XDrugBean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setBean(@Nullable XDrugBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bean);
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
    java.lang.String beanShowName = null;
    java.lang.String beanDrugNum = null;
    java.lang.String beanSpecName = null;
    java.lang.String beanUnitName = null;
    XDrugBean bean = mBean;

    if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves all four strings null, so every bound view receives null.
                // With a bean, each getter's string goes straight into its view; for example,
                // drug_num "2" goes into tvNum.
                if (bean != null) {
                    // read bean.show_name
                    beanShowName = bean.getShow_name();
                    // read bean.drug_num
                    beanDrugNum = bean.getDrug_num();
                    // read bean.spec_name
                    beanSpecName = bean.getSpec_name();
                    // read bean.unit_name
                    beanUnitName = bean.getUnit_name();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrugName, beanShowName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, beanDrugNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec, beanSpecName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnit, beanUnitName);
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
