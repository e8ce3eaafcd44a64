/*
 * Binding for a layout whose root is itself a TextView. The root fills slot 0 and is handed to the
 * superclass as name, so no id table is needed. With no variables, the only state is the
 * dirty-flag word. The constructor sets it through invalidateAll and schedules a pass, which
 * executeBindings answers by clearing it.
 */
package com.dralerix.visit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralerix.visit.R;

/**
 * Doctor-picker row binding; the root TextView is the name view and has no expressions.
 */
public class ItemVisitHomeDoctorBindingImpl extends ItemVisitHomeDoctorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view besides the root is looked up by id.
        sViewsWithIds = null;
    }

    public ItemVisitHomeDoctorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 equals the highest id slot (0) plus one; slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemVisitHomeDoctorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // name is the root view, so this clears the root's tag.
        this.name.setTag(null);
        setRootTag(root);
        // Marks the single flag and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, since 0x1 is the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since no setter ever sets a
            // flag again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id even though no variable is stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are cleared so hasPendingBindings reports false after a pass; there is nothing to
        // update.
        synchronized(this) {
            // Cleared under the lock shared with invalidateAll, so a concurrent invalidation is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
