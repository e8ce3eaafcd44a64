/*
 * Concrete binding for fragment_patient_info. A static table assigns slot indices 1 to 9 to the
 * id'd views; mapBindings fills a 10-slot array whose slot 0 is the root LinearLayout; the private
 * constructor casts each slot into the parent's fields. A synchronized dirty-flag long records
 * whether a rebind is pending.
 */
package com.dralerix.prescription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralerix.prescription.R;

public class FragmentPatientInfoBindingImpl extends FragmentPatientInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 9 with slot 0 kept for the root, so the array size given to
        // mapBindings is 9 + 1 = 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutInquiryTitle, 1);
        sViewsWithIds.put(R.id.llytInquiry, 2);
        sViewsWithIds.put(R.id.layoutPaitentInfo, 3);
        sViewsWithIds.put(R.id.autoTvPaitentName, 4);
        sViewsWithIds.put(R.id.edtAge, 5);
        sViewsWithIds.put(R.id.radioGroupSex, 6);
        sViewsWithIds.put(R.id.rdoBtnMan, 7);
        sViewsWithIds.put(R.id.rdoBtnWoman, 8);
        sViewsWithIds.put(R.id.tvSex, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPatientInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPatientInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, autoTvPaitentName comes
        // first but reads bindings[4], the slot given to R.id.autoTvPaitentName.
        super(bindingComponent, root, 0
            , (com.dralerix.prescription.widget.AutoCompleteClearTextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the layout root, cast to LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from the view.
        setRootTag(root);
        // Called after every field is set; it overrides the all-ones initial flag value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true.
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
        // Returns true for any id and does not store the value anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, false is returned for every field.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so hasPendingBindings then reports false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
