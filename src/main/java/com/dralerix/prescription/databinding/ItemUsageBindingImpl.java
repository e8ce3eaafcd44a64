/*
 * Concrete binding for a usage row. setUsageBean stores the bean, sets bit 0x1 and asks for a
 * rebind. executeBindings reads the bean's selected flag and name once; if a known bit is set, it
 * applies both to tvName, setting the selected state before the text.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dralerix.common.bean.UsageBean;
import com.dralerix.prescription.BR;
import com.dralerix.xbaselib.adapter.binding.ViewBindingAdapterKt;

public class ItemUsageBindingImpl extends ItemUsageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There are no id-only views: both the root and tvName carry expressions or tags, so
    // mapBindings finds them by tag and fills a two-slot array.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemUsageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root in slot 0 and tvName in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemUsageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // The first full bind runs even if no bean is ever set, so tvName starts unselected with no
    // text.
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
    // Only BR.usageBean is accepted; other ids return false, and a value of the wrong type fails
    // the cast.
    if (BR.usageBean == variableId) {
      setUsageBean((UsageBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUsageBean(@Nullable UsageBean UsageBean) {
    this.mUsageBean = UsageBean;
    synchronized(this) {
      // The field is set before the bit, so the pending pass sees the new bean.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.usageBean);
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
    // These defaults are what a null bean produces: not selected and no name.
    boolean usageBeanSelected = false;
    com.dralerix.common.bean.UsageBean usageBean = mUsageBean;
    java.lang.String usageBeanName = null;

    if ((dirtyFlags & 0x3L) != 0) {



            if (usageBean != null) {
                // read usageBean.getSelected()
                usageBeanSelected = usageBean.getSelected();
                // read usageBean.getName()
                usageBeanName = usageBean.getName();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Both calls go to the same view, and the selected state is applied before the text.
        ViewBindingAdapterKt.setViewSelected(this.tvName, usageBeanSelected);
        TextViewBindingAdapter.setText(this.tvName, usageBeanName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): usageBean
      flag 1 (0x2L): null
  flag mapping end*/
}
