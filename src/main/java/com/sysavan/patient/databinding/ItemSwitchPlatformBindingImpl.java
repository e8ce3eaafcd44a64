/*
 * Concrete binding for the platform-switch row: it maps the root, two labels and the image once,
 * then tracks pending work in a two-bit dirty mask. setBean and invalidateAll only set bits and
 * request a rebind. executeBindings then builds a "name-platform" string for tvName and copies the
 * mobile value into tvPhone. Both bits share the 0x3 test, so any change rewrites both labels.
 */
package com.sysavan.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralerix.assistant.R;

public class ItemSwitchPlatformBindingImpl extends ItemSwitchPlatformBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imgSwitch has no expression bound to it, so it is located by id and stored in slot 3.
        sViewsWithIds.put(R.id.imgSwitch, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSwitchPlatformBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: the root at 0, tvName at 1, tvPhone at 2 and imgSwitch at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSwitchPlatformBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of views here must match the base constructor's parameters: image, then name
        // label, then phone label.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the labels are filled on the first pass even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with just bit 0x2.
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
        // Only id 2 is handled, the same id setBean passes to notifyPropertyChanged; anything else
        // returns false.
        if (2 == variableId) {
            setBean((com.sysavan.patient.bean.AssCountAccountBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.sysavan.patient.bean.AssCountAccountBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Locked because executeBindings clears the mask under the same lock, and a bit set at
            // the same moment would otherwise be lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Later setBean calls set fresh bits and trigger another pass.
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        java.lang.String beanPlatform_name = null;
        java.lang.String beanMobile = null;
        com.sysavan.patient.bean.AssCountAccountBean bean = mBean;
        java.lang.String stringValuePlatform_name = null;
        java.lang.StringBuilder stringValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // All three values stay null when the bean is null, while the concatenation below
                // still runs.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.platform_name
                    beanPlatform_name = bean.getPlatform_name();
                    // read bean.mobile
                    beanMobile = bean.getMobile();
                }


                // read ("") + (bean.name)
                stringValue = (new java.lang.StringBuilder()).append("").append(beanName);


                // read ("") + (bean.name) + ("-")
                stringValue = stringValue.append("-");


                // read ("") + (bean.name) + ("-") + (bean.platform_name)
                stringValue = stringValue.append(beanPlatform_name);


                // read ("") + (bean.name) + ("-") + (bean.platform_name)
                stringValuePlatform_name = stringValue.toString();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, stringValuePlatform_name);
            // A null mobile leaves tvPhone empty, unlike tvName, which always receives the joined
            // string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, beanMobile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
