/*
 * Builds the doctor-picker dialog binding: mapBindings fills three slots, the root LinearLayout at
 * 0, the rvDoctor RecyclerView at 1 and the plain View viewDivider at 2, and the private
 * constructor passes slots 1 and 2 to the superclass. Nothing is bound from variables, so a
 * binding pass only clears flag 0x1 set by invalidateAll.
 */
package com.sysavan.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavan.patient.R;

/**
 * Generated-style binding for R.layout.fragment_dialog_registartion_select_doctor: its views are found by id; no expressions are bound.
 */
public class FragmentDialogRegistartionSelectDoctorBindingImpl extends FragmentDialogRegistartionSelectDoctorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // null because no included binding layout exists here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rvDoctor goes to slot 1 and viewDivider to slot 2; these must match the casts in the
        // private constructor.
        sViewsWithIds.put(R.id.rvDoctor, 1);
        sViewsWithIds.put(R.id.viewDivider, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDialogRegistartionSelectDoctorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDialogRegistartionSelectDoctorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable field count; with none, onFieldChange never runs with a real id.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag so other code may use the tag.
        this.mboundView0.setTag(null);
        // Stores this binding against the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single whole-layout flag; requestRebind then schedules a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings zeroes the flags under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
            // Copy and clear under the lock; a flag set during the pass triggers another rebind
            // instead of being lost.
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
