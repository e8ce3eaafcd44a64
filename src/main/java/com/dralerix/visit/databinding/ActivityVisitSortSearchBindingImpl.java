/*
 * Binds the sort-search screen's layout. The toolbar, back button, search field, date selector,
 * selected-items list, refresh layout and main list are mapped to slots 1 to 7 and passed with the
 * root to the superclass. Unlike the search binding, it hands the root itself up as llBg rather
 * than keeping a private field for it. No variable is bound, so the dirty-flag word only records
 * whether the pending pass has run.
 */
package com.dralerix.visit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralerix.visit.R;

/**
 * Sort-search binding with no expressions; executeBindings only clears flags.
 */
public class ActivityVisitSortSearchBindingImpl extends ActivityVisitSortSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are the indices the private constructor reads; adding a view means a
        // new entry here and a larger array size in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llToolbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.tvSelectDate, 4);
        sViewsWithIds.put(R.id.rvSelected, 5);
        sViewsWithIds.put(R.id.smartRefresh, 6);
        sViewsWithIds.put(R.id.rvList, 7);
    }

    public ActivityVisitSortSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 equals the highest id slot (7) plus one; slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass constructor's parameter order, not slot order, so slot 0
     * comes third and slot 7 fifth.
     */
    private ActivityVisitSortSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fh.baselib.widget.ClearEditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.dralerix.xbaselib.widget.MaxHeightRecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // llBg is the root at slot 0, so its tag is cleared as a bound view's would be.
        this.llBg.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, because it schedules a pass on this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1 exists, so assignment rather than OR is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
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
            // Read and cleared under the same lock as invalidateAll, so a flag set concurrently is
            // either consumed here or kept for the next pass.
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
