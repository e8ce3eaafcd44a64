/*
 * Renders one AccessoriesNumberBean into a single TextView that is also the layout root: the unit
 * becomes the text, and select picks both the background and the text color. setBean stores the
 * bean, sets flag 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings copies and
 * clears the flags under the lock. When either bit is set, it reads the bean, resolves two colors
 * from resources through the view, and applies background, text color and text together. A null
 * bean renders as unselected with null text.
 */
package com.dralerix.prescription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class ItemAccessoriesNumberBindingImpl extends ItemAccessoriesNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id slot, because the only view is the root at index 0.
        sViewsWithIds = null;
    }

    public ItemAccessoriesNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemAccessoriesNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full-rebind bit: the next executeBindings repaints tvName even if no bean was ever
            // set.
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
        // Any other id returns false; a value of another type fails at the cast.
        if (BR.bean == variableId) {
            setBean((com.dralerix.common.bean.AccessoriesNumberBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dralerix.common.bean.AccessoriesNumberBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Marks the bean dirty under the lock that executeBindings uses, then notifies
            // listeners and schedules a rebind.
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
        // field variables
        boolean beanSelect = false;
        com.dralerix.common.bean.AccessoriesNumberBean bean = mBean;
        java.lang.String beanUnit = null;
        int beanSelectTvNameAndroidColorWhiteTvNameAndroidColorBaseText45 = 0;
        int beanSelectTvNameAndroidColorColorPrimaryTvNameAndroidColorBaseText9 = 0;

        // 0x3 means a new bean or a full rebind; either way the bean is read again and every
        // attribute of tvName is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // read bean != null
            boolean beanJavaLangObjectNull = false;

            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {
                beanSelect = bean.isSelect();
                beanUnit = bean.getUnit();
            }
        // Records in the local copy which branch of the select choices was taken: 0x8 and 0x20
        // when selected, 0x4 and 0x10 when not. The view updates below test only the 0x3 bits.
        if ((dirtyFlags & 0x3L) != 0) {
            if(beanSelect) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }

        // read beanSelect ? @color/white : @color/base_text_45
        beanSelectTvNameAndroidColorWhiteTvNameAndroidColorBaseText45 = ((beanSelect) ? (getColorFromResource(tvName, R.color.white)) : (getColorFromResource(tvName, R.color.base_text_45)));
        // read beanSelect ? @color/colorPrimary : @color/base_text_9
        beanSelectTvNameAndroidColorColorPrimaryTvNameAndroidColorBaseText9 = ((beanSelect) ? (getColorFromResource(tvName, R.color.colorPrimary)) : (getColorFromResource(tvName, R.color.base_text_9)));
        }
        // Example: a selected bean gets a colorPrimary background and white text, while an
        // unselected one gets base_text_45 text on a base_text_9 background. Colors are resolved
        // through tvName, so they come from that view's resources.
        if ((dirtyFlags & 0x3L) != 0) {
            // Wraps the color int in a drawable before setting it as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvName, androidx.databinding.adapters.Converters.convertColorToDrawable(beanSelectTvNameAndroidColorColorPrimaryTvNameAndroidColorBaseText9));
            this.tvName.setTextColor(beanSelectTvNameAndroidColorWhiteTvNameAndroidColorBaseText45);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanUnit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.select ? @color/white : @color/base_text_45
        flag 3 (0x8L): bean.select ? @color/white : @color/base_text_45
        flag 4 (0x10L): bean.select ? @color/colorPrimary : @color/base_text_9
        flag 5 (0x20L): bean.select ? @color/colorPrimary : @color/base_text_9
    flag mapping end*/
}
