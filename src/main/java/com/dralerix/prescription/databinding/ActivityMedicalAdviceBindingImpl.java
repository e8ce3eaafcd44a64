/*
 * Implements the medical-advice binding, which declares no variables. mapBindings fills five
 * slots, the parent stores the views, and the root scroll view's binding tag is cleared.
 * invalidateAll sets the only flag, and executeBindings takes and clears it without touching any
 * view, so a rebind changes nothing on screen.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;

public class ActivityMedicalAdviceBindingImpl extends ActivityMedicalAdviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 has no entry because the root scroll view is found by its binding tag; slots 1 to
        // 4 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_taboo, 1);
        sViewsWithIds.put(R.id.rvTaboo, 2);
        sViewsWithIds.put(R.id.rv_time, 3);
        sViewsWithIds.put(R.id.edit_reminder, 4);
    }

    public ActivityMedicalAdviceBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMedicalAdviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (com.dralerix.xbaselib.widget.NsvCustomScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.nsv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and hasPendingBindings stays true until the next pass
                // clears it.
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
        // No variable is declared; the method returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits is the pass's only effect, since there are no expressions to
            // evaluate.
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
