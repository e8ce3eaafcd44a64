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
 * Binding for dialog_empirical.xml: every view is found by its id; the variables are held for the code
 * that reads them back, the layout binds no expressions.
 */
public class DialogEmpiricalBindingImpl extends DialogEmpiricalBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnAdd, 1);
    sViewsWithIds.put(R.id.btnSubtract, 2);
    sViewsWithIds.put(R.id.edtNum, 3);
    sViewsWithIds.put(R.id.etDosage, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.tvDrugUnit, 6);
    sViewsWithIds.put(R.id.tv_left, 7);
    sViewsWithIds.put(R.id.tvPrice, 8);
    sViewsWithIds.put(R.id.tv_right, 9);
  }

  public DialogEmpiricalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogEmpiricalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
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
      if (BR.drug == variableId) {
        setDrug((XDrugBean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setDrug(@Nullable XDrugBean Drug) {
    this.mDrug = Drug;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.drug);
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
