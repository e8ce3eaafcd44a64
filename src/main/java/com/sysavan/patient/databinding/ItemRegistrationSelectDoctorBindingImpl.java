/*
 * Concrete binding for the doctor-selection row: it finds the layout's views once, then records
 * pending work in a two-bit dirty mask. setBean and invalidateAll only set bits and request a
 * rebind, and executeBindings later copies the bean's zname into tvDoctorName. Both bits are
 * tested with the same 0x3 mask, so any change rewrites the label.
 */
package com.sysavan.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavan.patient.R;

public class ItemRegistrationSelectDoctorBindingImpl extends ItemRegistrationSelectDoctorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // viewDivider has no expression bound to it, so it is located by its id and stored in slot
        // 2 of the bindings array.
        sViewsWithIds.put(R.id.viewDivider, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRegistrationSelectDoctorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: the root LinearLayout at 0, tvDoctorName at 1 and
        // viewDivider at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRegistrationSelectDoctorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the placeholder tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.tvDoctorName.setTag(null);
        setRootTag(root);
        // Sets the initial flag so the first pass fills the label even if setBean is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with just bit
                // 0x2.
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
        // 2 is the only id handled, the same id setBean reports through notifyPropertyChanged; any
        // other id returns false so the caller knows nothing was applied.
        if (2 == variableId) {
            setBean((com.fh.baselib.entity.AssDoctorBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.fh.baselib.entity.AssDoctorBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Locked because executeBindings reads and clears the mask under the same lock;
            // without it a bit set at the same moment could be lost.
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
            // Snapshot and clear: a setBean arriving after this point sets fresh bits and causes
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String beanZname = null;
        com.fh.baselib.entity.AssDoctorBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves beanZname null, so setBean(null) sets 0x1, 0x1 & 0x3 is
                // non-zero, and tvDoctorName ends up with no text.
                if (bean != null) {
                    // read bean.zname
                    beanZname = bean.getZname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDoctorName, beanZname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
