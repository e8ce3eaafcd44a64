/*
 * Concrete binding for the search prescription list layout. It maps each view id to a slot in an
 * array, finds all the views in one pass over the tree, and hands them to the parent constructor.
 * The class holds no variables and sets no view values, so its dirty-flag methods only track
 * whether a rebind is pending. executeBindings clears that state without touching any view. Every
 * read and write of mDirtyFlags takes the object's lock, so a flag set in invalidateAll is seen by
 * hasPendingBindings and executeBindings.
 */
package com.dralerix.prescription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralerix.prescription.R;

public class ActivitySearchPrescriptionListBindingImpl extends ActivitySearchPrescriptionListBinding {

    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the bindings array. Index 0 is kept for
        // the root, so the ids use 1 to 11 and mapBindings is asked for 12 slots. For example,
        // R.id.edt_search maps to 4, so bindings[4] is cast to ClearEditText and becomes
        // edtSearch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llytSearch, 1);
        sViewsWithIds.put(R.id.img_title_left1, 2);
        sViewsWithIds.put(R.id.lineSearchTemplate, 3);
        sViewsWithIds.put(R.id.edt_search, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.lineView, 6);
        sViewsWithIds.put(R.id.tvSearchHistory, 7);
        sViewsWithIds.put(R.id.imageClear, 8);
        sViewsWithIds.put(R.id.flowHistory, 9);
        sViewsWithIds.put(R.id.refreshPrescriptionList, 10);
        sViewsWithIds.put(R.id.rvPrescription, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySearchPrescriptionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 12-slot array using sViewsWithIds; the
        // private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySearchPrescriptionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.dralerix.xbaselib.widget.ClearEditText) bindings[4]
            , (com.dralerix.xbaselib.widget.FlowLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // The root ConstraintLayout has no id entry, so it sits at the reserved index 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag the library placed on the root, so the view no longer carries it
        // once it has been bound.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can later find the binding from the
        // view.
        setRootTag(root);
        // Schedules the first binding pass. Until executeBindings runs, the flags are nonzero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, a single bit is enough; any nonzero value means a rebind is
                // pending.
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

    /**
     * Accepts every variable id and returns true without storing anything, since this class has no
     * variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the same lock, so after this hasPendingBindings reports
        // false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
