/*
 * Sets up the registration form binding. It maps view ids to slots in a 22-entry array and passes
 * them to the parent constructor. Views with binding tags (slots 0 to 3) have their tags cleared.
 * No expression reads data, so executeBindings only clears the dirty flags. The setVariable
 * override stores nothing.
 */
package com.sysavan.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavan.patient.R;

public class ActivityRegistrationCreateBindingImpl extends ActivityRegistrationCreateBinding  {

    /**
     * Null because no included layout needs its own binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Covers slots 4 to 21; slots 0 to 3 are found by binding tag, namely the root, an inner
     * LinearLayout, llFirst and llAgain.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index must match the cast in the private constructor; edtName is slot 4, cast to
        // AutoCompleteTextView.
        sViewsWithIds.put(R.id.edtName, 4);
        sViewsWithIds.put(com.dralerix.assistant.R.id.et_reg_phone, 5);
        sViewsWithIds.put(com.dralerix.assistant.R.id.et_reg_idcard, 6);
        sViewsWithIds.put(com.dralerix.assistant.R.id.et_reg_age, 7);
        sViewsWithIds.put(com.dralerix.assistant.R.id.rg_sex, 8);
        sViewsWithIds.put(com.dralerix.assistant.R.id.rb_reg_man, 9);
        sViewsWithIds.put(com.dralerix.assistant.R.id.rb_reg_women, 10);
        sViewsWithIds.put(com.dralerix.assistant.R.id.tv_reg_doctor, 11);
        sViewsWithIds.put(com.dralerix.assistant.R.id.et_reg_date, 12);
        sViewsWithIds.put(com.dralerix.assistant.R.id.ll_reg_date, 13);
        sViewsWithIds.put(com.dralerix.assistant.R.id.et_reg_type, 14);
        sViewsWithIds.put(com.dralerix.assistant.R.id.et_reg_sldate, 15);
        sViewsWithIds.put(R.id.et_reg_type2, 16);
        sViewsWithIds.put(R.id.et_reg_sldate2, 17);
        sViewsWithIds.put(R.id.rg_date, 18);
        sViewsWithIds.put(R.id.rb_date_1, 19);
        sViewsWithIds.put(R.id.rb_date_2, 20);
        sViewsWithIds.put(com.dralerix.assistant.R.id.btn_commit, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityRegistrationCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size and covers slots 0 to 21, the highest being btn_commit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityRegistrationCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; the casts follow the parent's parameter order, so btnCommit comes
        // first although it is slot 21.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.sysavan.patient.widget.ZpIdCardEditText) bindings[6]
            , (com.sysavan.patient.widget.ZpPhoneEditText) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags used during mapping, which leaves the view tags free for the
        // screen's own use.
        this.llAgain.setTag(null);
        this.llFirst.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so that lookups for the root view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it only makes hasPendingBindings report true until the
                // first pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps nothing, because the parent has no bindable field to
        // receive a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resetting the flags is all a pass does here; with no expressions there are no views to
        // write.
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
