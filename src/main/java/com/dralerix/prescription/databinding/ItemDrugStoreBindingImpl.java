/*
 * Fills an item_drug_store row from a DrugStoreBean. It sets the store name and two tip texts,
 * shows a flag icon only when the bean is selected, and swaps the container background between
 * selected and normal drawables. Changes pass through mDirtyFlags: setBean or invalidateAll sets a
 * bit and requests a rebind, and executeBindings consumes the bits and pushes the values to the
 * views. tvCloseTip and tvDrugShortage are found by id but receive no values here.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.DrugStoreBean;
import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class ItemDrugStoreBindingImpl extends ItemDrugStoreBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These two views have ids but no binding expressions, so mapBindings places them at slots 5
    // and 6 by id lookup.
    sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_close_tip, 5);
        sViewsWithIds.put(R.id.tv_drug_shortage, 6);
  }

  public ItemDrugStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: slot 0 is flytItem, slots 1 to 4 are bound views found by their tags, and slots
    // 5 and 6 come from the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemDrugStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from field order. tvStore is slot 1, tvSmallPackage 2, tvPauseAdjust 3
    // and ivFlag 4, and this cast list maps them onto the superclass parameters.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Only the five bound views have binding tags to clear; the two id-mapped views are left
    // alone.
    this.flytItem.setTag(null);
    this.ivFlag.setTag(null);
    this.tvPauseAdjust.setTag(null);
    this.tvSmallPackage.setTag(null);
    this.tvStore.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 replaces any pending bits and lies within the 0x3 mask, so the next pass rewrites
        // all five bound views.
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
      // Unknown ids return false, and a value of the wrong type makes the cast throw.
      if (BR.bean == variableId) {
        setBean((DrugStoreBean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable DrugStoreBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // Sets bit 0 without clearing bit 1, so an earlier full refresh still runs.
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
      // Swaps the flags under the lock, so bits set after this point belong to the next pass.
      mDirtyFlags = 0;
    }
    boolean beanSelected = false;
    android.graphics.drawable.Drawable colorDrawableBeanFlytItemAndroidDrawableBgSelectStoreSelectedColorDrawableBeanFlytItemAndroidDrawableBgSelectStoreNormal = null;
    com.dralerix.common.bean.DrugStoreBean Bean = mBean;
    java.lang.String beanDrugstoreName = null;
    int beanSelectedIvFlagAndroidVisibilityVisibleIvFlagAndroidVisibilityGone = 0;
    java.lang.String beanShowTips = null;
    java.lang.String beanCloseTips = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, selected stays false and all three strings stay null. The row
                // then takes the normal background and ivFlag is GONE.
                if (Bean != null) {
                    // read bean.selected
                    beanSelected = Bean.getSelected();
                    // read bean.drugstore_name
                    beanDrugstoreName = Bean.getDrugstore_name();
                    // read bean.show_tips
                    beanShowTips = Bean.getShow_tips();
                    // read bean.close_tips
                    beanCloseTips = Bean.getClose_tips();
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


                // read bean.selected ? @drawable/bg_select_store_selected : @drawable/bg_select_store_normal
                colorDrawableBeanFlytItemAndroidDrawableBgSelectStoreSelectedColorDrawableBeanFlytItemAndroidDrawableBgSelectStoreNormal = ((beanSelected) ? (getDrawableFromResource(flytItem, R.drawable.bg_select_store_selected)) : (getDrawableFromResource(flytItem, R.drawable.bg_select_store_normal)));
                // read bean.selected ? View.VISIBLE : View.GONE
                beanSelectedIvFlagAndroidVisibilityVisibleIvFlagAndroidVisibilityGone = ((beanSelected) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // Example: a selected bean named "S" gives flytItem the selected drawable, makes
            // ivFlag VISIBLE and sets tvStore to "S".
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.flytItem, colorDrawableBeanFlytItemAndroidDrawableBgSelectStoreSelectedColorDrawableBeanFlytItemAndroidDrawableBgSelectStoreNormal);
            this.ivFlag.setVisibility(beanSelectedIvFlagAndroidVisibilityVisibleIvFlagAndroidVisibilityGone);
            // tvPauseAdjust shows close_tips and tvSmallPackage shows show_tips.
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPauseAdjust, beanCloseTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmallPackage, beanShowTips);
            this.tvStore.setText(beanDrugstoreName);
    }
  }
  /**
   * invalidateAll in the constructor replaces this all-ones value with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
      flag 2 (0x4L): bean.selected ? @drawable/bg_select_store_selected : @drawable/bg_select_store_normal == false
      flag 3 (0x8L): bean.selected ? @drawable/bg_select_store_selected : @drawable/bg_select_store_normal == true
      flag 4 (0x10L): bean.selected ? View.VISIBLE : View.GONE == false
      flag 5 (0x20L): bean.selected ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
