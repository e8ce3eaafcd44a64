/*
 * Concrete binding for activity_mdt that finds every view with an id once and hands it to
 * ActivityMdtBinding's constructor. A static table maps each view id to a slot in the array filled
 * by mapBindings, and slot 0 holds the root NestedScrollView. The layout declares no variables, so
 * the dirty-flag cycle still runs, but executeBindings only clears the flags and writes nothing to
 * any view.
 */
package com.dralerix.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.mdt.R;

public class ActivityMdtBindingImpl extends ActivityMdtBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indices into the array returned by mapBindings and must match the casts
        // in the private constructor. For example, R.id.hic_all maps to 13, and bindings[13] is
        // passed as the hicAll argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.llEmpty, 2);
        sViewsWithIds.put(R.id.llMdt, 3);
        sViewsWithIds.put(R.id.iv_income_top, 4);
        sViewsWithIds.put(R.id.tv_consult, 5);
        sViewsWithIds.put(R.id.tv_prescription, 6);
        sViewsWithIds.put(R.id.llyt_consult, 7);
        sViewsWithIds.put(R.id.hic_inquiring, 8);
        sViewsWithIds.put(R.id.hic_consulted, 9);
        sViewsWithIds.put(R.id.hic_asked, 10);
        sViewsWithIds.put(R.id.hic_radicand, 11);
        sViewsWithIds.put(R.id.hic_paid, 12);
        sViewsWithIds.put(R.id.hic_all, 13);
        sViewsWithIds.put(R.id.tv_today_consult, 14);
        sViewsWithIds.put(R.id.tv_today_prescription, 15);
        sViewsWithIds.put(R.id.llMdtList, 16);
        sViewsWithIds.put(R.id.llArrange, 17);
        sViewsWithIds.put(R.id.llInvite, 18);
        sViewsWithIds.put(R.id.llTeam, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * The count of 20 sizes the bindings array: slot 0 for the root plus the nineteen views
     * numbered 1 to 19.
     */
    public ActivityMdtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMdtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so the local field count is 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.dralerix.common.widget.HomeItemCountView) bindings[13]
            , (com.dralerix.common.widget.HomeItemCountView) bindings[10]
            , (com.dralerix.common.widget.HomeItemCountView) bindings[9]
            , (com.dralerix.common.widget.HomeItemCountView) bindings[8]
            , (com.dralerix.common.widget.HomeItemCountView) bindings[12]
            , (com.dralerix.common.widget.HomeItemCountView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // After the tag on the root view is cleared, setRootTag stores this binding on root, so
        // later lookups of that view return this same instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks all bindings pending and schedules the first pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag defined here. Assigning it replaces the all-ones initial
                // value of mDirtyFlags rather than adding to it.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested only after the flag is set, so the scheduled pass sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same monitor that writers use, so a flag set on another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored; the method returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen together under the lock, so a change that arrives during this
        // pass leaves the flags set for the next pass. Here the copy is not read, because there is
        // nothing to bind.
        synchronized(this) {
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
