package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean;

/**
 * Binding for fragment_dialog_prescription_error.xml: every view is found by its id; the variables are held for the code
 * that reads them back, the layout binds no expressions.
 */
public class FragmentDialogPrescriptionErrorBindingImpl extends FragmentDialogPrescriptionErrorBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.checkbox, 1);
    sViewsWithIds.put(R.id.rvDrugs, 2);
    sViewsWithIds.put(R.id.tvContent, 3);
    sViewsWithIds.put(R.id.tv_left, 4);
    sViewsWithIds.put(R.id.tv_right, 5);
    sViewsWithIds.put(R.id.tvSign, 6);
  }

  public FragmentDialogPrescriptionErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentDialogPrescriptionErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
        setBean((PrescriptionErrMsgBean) variable);
      }
      else if (BR.isChecked == variableId) {
        setIsChecked((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setBean(@Nullable PrescriptionErrMsgBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bean);
    super.requestRebind();
  }

  public void setIsChecked(@Nullable Boolean IsChecked) {
    this.mIsChecked = IsChecked;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isChecked);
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
