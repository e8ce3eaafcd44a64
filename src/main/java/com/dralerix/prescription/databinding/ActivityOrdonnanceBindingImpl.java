/*
 * Holds the concrete view binding for a layout that declares no variables and no bound
 * expressions. The static table assigns slots 1 to 18 of a 19-slot array to view ids, mapBindings
 * fills that array from the root view, and the private constructor hands each slot, cast to its
 * widget type, to the superclass; slot 0 is the root NestedScrollView. After construction the
 * binding only tracks a dirty flag: invalidateAll sets it and asks for a rebind, executeBindings
 * clears it without touching any view, and hasPendingBindings reports whether it is still set.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;

public class ActivityOrdonnanceBindingImpl extends ActivityOrdonnanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and the slot numbers must agree with the
        // casts in the private constructor; for example R.id.btnSignatureConfirmation goes to slot
        // 17, which is cast to Button and passed as the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llytPatientInfo, 1);
        sViewsWithIds.put(R.id.llytComplaint, 2);
        sViewsWithIds.put(R.id.edtComplaint, 3);
        sViewsWithIds.put(R.id.llHistory, 4);
        sViewsWithIds.put(R.id.tvHistory, 5);
        sViewsWithIds.put(R.id.tvHistoryShow, 6);
        sViewsWithIds.put(R.id.tvHistoryCheck, 7);
        sViewsWithIds.put(R.id.etHistory, 8);
        sViewsWithIds.put(R.id.llytDiseaseInfo, 9);
        sViewsWithIds.put(R.id.llImgTitle, 10);
        sViewsWithIds.put(R.id.tvRecord, 11);
        sViewsWithIds.put(R.id.tvShowAll, 12);
        sViewsWithIds.put(R.id.llytInspectionData, 13);
        sViewsWithIds.put(R.id.rvOrdonnance, 14);
        sViewsWithIds.put(R.id.llytAddPrescrition, 15);
        sViewsWithIds.put(R.id.llytCharge, 16);
        sViewsWithIds.put(R.id.btnSignatureConfirmation, 17);
        sViewsWithIds.put(R.id.viewPlaceholder, 18);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the moment it exists; the
     * constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrdonnanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: slot 0 for the root plus the 18 ids listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityOrdonnanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has no case to
        // match.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[17]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.view.View) bindings[18]
        );
        // Only the root is cleared here because every other slot is filled from the id table.
        this.nsv.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the rebind invalidateAll schedules runs executeBindings
        // at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and the result is true whatever
        // variableId is passed.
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
        synchronized (this) {
            // Taking and resetting the flags under the lock is all this method does; afterwards
            // hasPendingBindings returns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
