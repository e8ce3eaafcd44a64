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
 * Binding for item_ordonnance_western_drugs.xml: every view is found by its id; the variables are held for the code
 * that reads them back, the layout binds no expressions.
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
    sViewsWithIds.put(R.id.tvDrugName, 2);
    sViewsWithIds.put(R.id.tvFactory, 3);
    sViewsWithIds.put(R.id.tvLackDrug, 4);
    sViewsWithIds.put(R.id.tvNum, 5);
    sViewsWithIds.put(R.id.tvPrice, 6);
    sViewsWithIds.put(R.id.tvSpec, 7);
    sViewsWithIds.put(R.id.tvUnit, 8);
    sViewsWithIds.put(R.id.viewBottom, 9);
  }

  public ItemOrdonnanceWesternDrugsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemOrdonnanceWesternDrugsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
