/*
 * Concrete binding for the consulting-room row: it maps the root and one label once, then uses a
 * two-bit dirty mask so setBean and invalidateAll only mark work and request a rebind.
 * executeBindings later takes a snapshot of the mask and writes the bean's name into the label.
 * Both bits share one 0x3 test, so either change rewrites the text.
 */
package com.sysavan.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRevisionConsultingRoomBindingImpl extends ItemRevisionConsultingRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs locating by id, so only the tagged root and label are mapped.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemRevisionConsultingRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the bindings array size: the LinearLayout root at 0 and the label TextView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRevisionConsultingRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no views up because the base class declares none; the label is held privately as
        // mboundView1.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings writes the label even without a bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value rather than ORing into it.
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
        // Accepts only id 2, matching the id setBean sends to notifyPropertyChanged; other ids
        // return false.
        if (2 == variableId) {
            setBean((com.sysavan.patient.bean.ConsultingRoomBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.sysavan.patient.bean.ConsultingRoomBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Under the lock shared with executeBindings so the read-and-clear there cannot drop
            // this bit.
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
            // Bits set after this clear belong to the next pass, not this one.
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        com.sysavan.patient.bean.ConsultingRoomBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, beanName stays null and the label is cleared; for example,
                // setBean(null) still sets 0x1 and passes the 0x3 test.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
