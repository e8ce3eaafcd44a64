/*
 * Binds one registration-record row: mapBindings fills six slots, the root LinearLayout at 0 and
 * the four TextViews and viewBorder at 1 to 5, all passed to the superclass in slot order. The
 * bean variable is accepted through setVariable or setBean and only stored, since no view
 * expression reads it. Binding passes set and clear flag 0x1 alone.
 */
package com.sysavan.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavan.patient.R;

/**
 * Generated-style binding for R.layout.item_registration_record: its views are found by id; no expressions are bound.
 */
public class ItemRegistrationRecordBindingImpl extends ItemRegistrationRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // null because the row includes no binding layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 must line up with the casts in the private constructor: tvCategory,
        // tvNumber, tvResidue, tvTime and viewBorder in that order.
        sViewsWithIds.put(R.id.tvCategory, 1);
        sViewsWithIds.put(R.id.tvNumber, 2);
        sViewsWithIds.put(R.id.tvResidue, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.viewBorder, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRegistrationRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRegistrationRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; the bean is held as a plain reference, not observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag so the tag is free.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The whole-layout flag; a rebind pass follows via requestRebind.
                mDirtyFlags = 0x1L;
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
        // BR.bean is the only declared variable; any other id returns false, telling the caller
        // this layout has no such variable.
        if (com.sysavan.patient.BR.bean == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under
            // BR.bean.
            setBean((com.fh.baselib.entity.RecordDateBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mBean, declared in the superclass, receives the value; no dirty flag is raised and no rebind
     * is requested, so setting a bean costs no binding pass.
     */
    @Override
    public void setBean(@Nullable com.fh.baselib.entity.RecordDateBean Bean) {
        // The bean has no expressions in this layout; the adapter writes the views itself.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so hasPendingBindings reads false after this
            // point.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
