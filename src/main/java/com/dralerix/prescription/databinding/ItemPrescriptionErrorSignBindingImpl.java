/*
 * Shows a PrescriptionErrMsgBean's title in the unnamed text view of item_prescription_error_sign.
 * setBean stores the bean, raises bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2
 * so a first pass runs before any bean is set. executeBindings snapshots and clears the flags
 * under the lock and writes the title whenever either bit is set. clytContent and viewDivider are
 * found by id and not written here.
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

import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean;

/**
 * Binding for item_prescription_error_sign.xml: the row's text shows bean's title; the row and the divider are
 * found by their ids and set by the adapter.
 */
public class ItemPrescriptionErrorSignBindingImpl extends ItemPrescriptionErrorSignBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clytContent, 1);
    sViewsWithIds.put(R.id.viewDivider, 2);
  }

  public ItemPrescriptionErrorSignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array length 4: slot 0 is the root, slots 1 and 2 are the views with ids, and slot 3 is the
    // text view that has no id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemPrescriptionErrorSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.view.View) bindings[2]
        );
    // Kept as a private field because the base type exposes only views with ids. Its binding tag
    // is cleared once it is mapped.
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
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
        setBean((PrescriptionErrMsgBean) variable);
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
    PrescriptionErrMsgBean bean = mBean;
    java.lang.String beanTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean, the title stays null and the text view receives null.
                // Otherwise, the title string goes in unchanged.
                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanTitle);
    }
  }

  @NonNull
  private final android.widget.TextView mboundView3;
  /**
   * Starts as all ones and is replaced by 0x2 in the constructor's invalidateAll, so that first
   * pass always writes the view.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
