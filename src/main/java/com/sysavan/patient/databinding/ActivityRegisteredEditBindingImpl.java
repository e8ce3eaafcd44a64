/*
 * Concrete binding for activity_registered_edit. It finds all fifteen bound views in one pass and
 * writes the bean's doctor name and order money into two text views. Changes reach the views
 * through two dirty bits: setBean sets 0x1 and invalidateAll sets 0x2. executeBindings takes and
 * clears both bits under the lock, then rereads the bean if either bit is set. setVariable accepts
 * only id 2, which is the same id that setBean passes to notifyPropertyChanged.
 */
package com.sysavan.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavan.patient.R;

public class ActivityRegisteredEditBindingImpl extends ActivityRegisteredEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that have ids are mapped here, to slots 4 to 14. Slots 0 to 3 hold the two
        // root layouts and the two text views that carry expressions, so mapBindings finds those
        // by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edtName, 4);
        sViewsWithIds.put(R.id.et_reg_phone, 5);
        sViewsWithIds.put(R.id.et_reg_idcard, 6);
        sViewsWithIds.put(R.id.et_reg_age, 7);
        sViewsWithIds.put(R.id.tvSex, 8);
        sViewsWithIds.put(R.id.et_reg_date, 9);
        sViewsWithIds.put(R.id.ll_reg_date, 10);
        sViewsWithIds.put(R.id.et_reg_type, 11);
        sViewsWithIds.put(R.id.et_reg_sldate, 12);
        sViewsWithIds.put(R.id.btnCancel, 13);
        sViewsWithIds.put(R.id.btnSave, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityRegisteredEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots cover indices 0 to 14, matching the highest mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRegisteredEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.sysavan.patient.widget.ZpIdCardEditText) bindings[6]
            , (com.sysavan.patient.widget.ZpPhoneEditText) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears a binding tag that mapBindings used to find the view, so the
        // tag is not left on it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // tvCost and tvRegDoctor are cleared as well, because they were found by tag as expression
        // targets.
        this.tvCost.setTag(null);
        this.tvRegDoctor.setTag(null);
        setRootTag(root);
        // Sets the initial dirty flag and schedules the first pass, so the views are filled even
        // if setBean is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no variable behind it; it falls inside the 0x3 mask in
                // executeBindings, so a full rebind rereads the bean.
                mDirtyFlags = 0x2L;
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
        // Id 2 is the id that setBean notifies; any other id leaves the binding unchanged and
        // returns false.
        if (2 == variableId) {
            setBean((com.sysavan.patient.bean.RegisterOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.sysavan.patient.bean.RegisterOrderBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so both reasons for a rebind survive
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Only schedules a pass; the text views change when executeBindings runs.
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanDoctorName = null;
        java.lang.String beanOrderMoney = null;
        com.sysavan.patient.bean.RegisterOrderBean bean = mBean;

        // The mask 0x3 covers both a bean change and a full invalidate. For example, after
        // setBean(b) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the name and money are read
        // from b.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null, and setText then empties the two text
                // views instead of keeping old values.
                if (bean != null) {
                    // read bean.doctorName
                    beanDoctorName = bean.getDoctor_name();
                    // read bean.orderMoney
                    beanOrderMoney = bean.getOrder_money();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text, which avoids needless redraws.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCost, beanOrderMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegDoctor, beanDoctorName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
