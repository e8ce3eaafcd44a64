/*
 * Binds a DrugStateStoreBean to a single TextView, tvState. Its text is the bean's
 * drug_process_name, and its text colour and background switch between a selected and a normal
 * resource according to the bean's selected flag. setBean and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object lock and applies the values to the view. The constructor calls invalidateAll, so the
 * first pass fills the view even before any bean is set.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.DrugStateStoreBean;
import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class ItemDrugStateBindingImpl extends ItemDrugStateBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no included layouts and no views looked up by id, so the one bound view is
    // found from its binding tag alone.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.TextView tvState;

  public ItemDrugStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a one-slot array, and slot 0 holds the TextView that is also the layout
    // root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemDrugStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.tvState = (android.widget.TextView) bindings[0];
    // Clears the binding marker that inflation placed on the view, which frees the TextView's tag.
    this.tvState.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x2 requests a full refresh, and because both 0x1 and 0x2 fall
        // inside the 0x3 mask tested in executeBindings, either bit triggers all three view
        // updates.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero bit counts as pending, including the all-ones starting value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the bean variable id is accepted. Any other id returns false, so the caller knows
      // nothing was set, and a value of the wrong type makes the cast throw ClassCastException.
      if (BR.bean == variableId) {
        setBean((DrugStateStoreBean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable DrugStateStoreBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // ORing keeps a pending full refresh (0x2) from being lost when a bean arrives before the
      // next pass.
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
      // Copies and resets the flags while locked, so a setBean during the pass sets a fresh bit
      // and gets its own rebind.
      mDirtyFlags = 0;
    }
    boolean beanSelected = false;
    int javaLangStringBeanTvStateAndroidColorTvSelectedColorTvNormalColor = 0;
    android.graphics.drawable.Drawable colorDrawableBeanTvStateAndroidDrawableBgDrugStateSelectedSelectorAndroidDrawableBgDrugStateNormalSelector = null;
    com.dralerix.common.bean.DrugStateStoreBean Bean = mBean;
    java.lang.String beanDrugProcessName = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves selected false and the name null. The view then falls back to
                // the normal colour and background and shows empty text.
                if (Bean != null) {
                    // read bean.selected
                    beanSelected = Bean.getSelected();
                    // read bean.drug_process_name
                    beanDrugProcessName = Bean.getDrug_process_name();
                }
        if((dirtyFlags & 0x3L) != 0) {
            if(beanSelected) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }


                // read bean.selected ? @color/colorPrimary : @color/txtBlack72
                javaLangStringBeanTvStateAndroidColorTvSelectedColorTvNormalColor = ((beanSelected) ? (getColorFromResource(tvState, R.color.colorPrimary)) : (getColorFromResource(tvState, R.color.txtBlack72)));
                // read bean.selected ? @drawable/bg_drug_state_selected_selector : @drawable/bg_drug_state_normal_selector
                colorDrawableBeanTvStateAndroidDrawableBgDrugStateSelectedSelectorAndroidDrawableBgDrugStateNormalSelector = ((beanSelected) ? (getDrawableFromResource(tvState, R.drawable.bg_drug_state_selected_selector)) : (getDrawableFromResource(tvState, R.drawable.bg_drug_state_normal_selector)));
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // Example: a bean with selected true and name "A" gives tvState the colorPrimary text
            // colour, the selected selector background and the text "A". With selected false it
            // gets txtBlack72 and the normal selector instead.
            this.tvState.setTextColor(javaLangStringBeanTvStateAndroidColorTvSelectedColorTvNormalColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvState, colorDrawableBeanTvStateAndroidDrawableBgDrugStateSelectedSelectorAndroidDrawableBgDrugStateNormalSelector);
            this.tvState.setText(beanDrugProcessName);
    }
  }
  /**
   * The constructor's invalidateAll replaces this all-ones value with 0x2, so the all-ones value
   * only applies until that call.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
      flag 2 (0x4L): bean.selected ? @color/colorPrimary : @color/txtBlack72 == false
      flag 3 (0x8L): bean.selected ? @color/colorPrimary : @color/txtBlack72 == true
      flag 4 (0x10L): bean.selected ? @drawable/bg_drug_state_selected_selector : @drawable/bg_drug_state_normal_selector == false
      flag 5 (0x20L): bean.selected ? @drawable/bg_drug_state_selected_selector : @drawable/bg_drug_state_normal_selector == true
    flag mapping end*/
}
