/*
 * Styles a template drug-process chip from a DrugStateBean the same way as the selected-process
 * chip. Three dirty bits are kept under the object lock: 0x1 for position, 0x2 for stateBean and
 * 0x4 for a full rebind. executeBindings acts only on the stateBean and full bits, so position is
 * stored and announced through notifyPropertyChanged but never changes a view.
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

import com.dralerix.common.bean.DrugStateBean;

/**
 * Binding for item_template_drug_process.xml: the process name shows stateBean's drug_process_name, with the
 * selected or normal colour and background of the drug-state chips (as item_selected_drug_process); position is
 * held only.
 */
public class ItemTemplateDrugProcessBindingImpl extends ItemTemplateDrugProcessBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemTemplateDrugProcessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root at 0 and the text view at 1. The root is not kept as a field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemTemplateDrugProcessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.tvProcessName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Here the full-rebind bit is 0x4, because bits 0 and 1 belong to the two variables.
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
      // The incoming Object is cast to Integer, so passing any other type for BR.position throws
      // ClassCastException.
      if (BR.position == variableId) {
        setPosition((Integer) variable);
      }
      else if (BR.stateBean == variableId) {
        setStateBean((DrugStateBean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      // Bit 0 is set, but the binding mask below ignores it. For example, setPosition(3) alone
      // leaves flags at 0x1, and 0x1 & 0x6 is 0, so the pass writes nothing.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  public void setStateBean(@Nullable DrugStateBean StateBean) {
    this.mStateBean = StateBean;
    synchronized(this) {
      // The bit is ORed so that a pending full rebind is kept.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.stateBean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so bean edits need another setStateBean or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean stateBeanSelected = false;
    int stateBeanSelectedTvProcessNameAndroidColorColorPrimaryTvProcessNameAndroidColorTxtBlack72 = 0;
    android.graphics.drawable.Drawable stateBeanSelectedTvProcessNameAndroidDrawableBgDrugStateSelectedSelectorTvProcessNameAndroidDrawableBgDrugStateNormalSelector = null;
    DrugStateBean stateBean = mStateBean;
    java.lang.String stateBeanDrugProcessName = null;

    // The mask 0x6 matches a new stateBean or a full invalidate. When selected is false or the
    // bean is null, the chip gets txtBlack72 text and bg_drug_state_normal_selector.
    if ((dirtyFlags & 0x6L) != 0) {
                if (stateBean != null) {
                    // read stateBean.selected
                    stateBeanSelected = stateBean.getSelected();
                    // read stateBean.drug_process_name
                    stateBeanDrugProcessName = stateBean.getDrug_process_name();
                }
                // read stateBean.selected ? @color/colorPrimary : @color/txtBlack72
                stateBeanSelectedTvProcessNameAndroidColorColorPrimaryTvProcessNameAndroidColorTxtBlack72 = ((stateBeanSelected) ? (getColorFromResource(tvProcessName, R.color.colorPrimary)) : (getColorFromResource(tvProcessName, R.color.txtBlack72)));
                // read stateBean.selected ? @drawable/bg_drug_state_selected_selector : @drawable/bg_drug_state_normal_selector
                stateBeanSelectedTvProcessNameAndroidDrawableBgDrugStateSelectedSelectorTvProcessNameAndroidDrawableBgDrugStateNormalSelector = ((stateBeanSelected) ? (getDrawableFromResource(tvProcessName, R.drawable.bg_drug_state_selected_selector)) : (getDrawableFromResource(tvProcessName, R.drawable.bg_drug_state_normal_selector)));
    }
    if ((dirtyFlags & 0x6L) != 0) {
            // All three properties are rewritten together, so a reused row does not keep a stale
            // colour or background.
            this.tvProcessName.setTextColor(stateBeanSelectedTvProcessNameAndroidColorColorPrimaryTvProcessNameAndroidColorTxtBlack72);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvProcessName, stateBeanSelectedTvProcessNameAndroidDrawableBgDrugStateSelectedSelectorTvProcessNameAndroidDrawableBgDrugStateNormalSelector);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProcessName, stateBeanDrugProcessName);
    }
  }

  /**
   * Starts at all ones, then the constructor's invalidateAll replaces it with 0x4 before the first
   * pass.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): position
      flag 1 (0x2L): stateBean
      flag 2 (0x4L): null
    flag mapping end*/
}
