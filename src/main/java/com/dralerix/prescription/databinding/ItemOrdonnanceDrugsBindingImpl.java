/*
 * Shows an XDrugBean's show_name in tvDrugName of item_ordonnance_drugs. setBean stores the bean,
 * raises bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 so a first pass runs
 * before any bean is set. executeBindings snapshots and clears the flags under the lock and copies
 * show_name into tvDrugName whenever either bit is set. llytTop, tvDecoction, tvGram and
 * tvLackDrug are only located by id, and nothing here writes to them.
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
 * Binding for item_ordonnance_drugs.xml: the drug name shows bean's show_name; the other views are found by
 * their ids and filled by the adapter.
 */
public class ItemOrdonnanceDrugsBindingImpl extends ItemOrdonnanceDrugsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llytTop, 1);
    sViewsWithIds.put(R.id.tvDecoction, 2);
    sViewsWithIds.put(R.id.tvGram, 4);
    // tvDrugName takes slot 3, which is absent from this map because that view is matched by its
    // binding tag. The array length 6 covers slots 0 to 5.
    sViewsWithIds.put(R.id.tvLackDrug, 5);
  }

  public ItemOrdonnanceDrugsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemOrdonnanceDrugsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the binding tag once mapBindings has matched the view.
    this.tvDrugName.setTag(null);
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
        // A value that is not an XDrugBean throws ClassCastException here. A null passes the cast
        // and clears the bean.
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
      // ORed in so that a pending 0x2 from invalidateAll survives until the pass.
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
    XDrugBean bean = mBean;

    if ((dirtyFlags & 0x3L) != 0) {
                // With no bean, beanShowName stays null and tvDrugName is given null.
                if (bean != null) {
                    // read bean.show_name
                    beanShowName = bean.getShow_name();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrugName, beanShowName);
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
