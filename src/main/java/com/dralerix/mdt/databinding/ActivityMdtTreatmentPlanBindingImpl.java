/*
 * Concrete binding for the treatment-plan layout: it finds the views, tracks pending work in a bit
 * set, and writes three strings derived from an MdtWaitInfoBean into three TextViews. setBean and
 * invalidateAll raise a dirty bit under the object's lock and request a rebind. executeBindings
 * later takes and clears the bits in one locked step, builds the texts and sets them. No
 * observable fields are registered, so views are refreshed only after those two calls.
 */
package com.dralerix.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralerix.mdt.BR;
import com.dralerix.mdt.R;

public class ActivityMdtTreatmentPlanBindingImpl extends ActivityMdtTreatmentPlanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; slots 4 to 10 are found by
        // id, while the root at 0 and the text views at 1 to 3 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llytPatientInfo, 4);
        sViewsWithIds.put(R.id.tvPatientInfo, 5);
        sViewsWithIds.put(R.id.rvPrescription, 6);
        sViewsWithIds.put(R.id.tvTotalExpenses, 7);
        sViewsWithIds.put(R.id.tvTips, 8);
        sViewsWithIds.put(R.id.viewLineThree, 9);
        sViewsWithIds.put(R.id.rvPrescriptionContent, 10);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Starts with every bit set, so a fresh instance reports pending bindings even before
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMdtTreatmentPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMdtTreatmentPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields. Arguments follow the superclass parameter order, not slot
        // order; for example tvMoney is slot 3, tvPatientName slot 2 and tvTime slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags on the root and the three text views found by slot, then setRootTag
        // links the root view to this binding.
        this.mboundView0.setTag(null);
        this.tvMoney.setTag(null);
        this.tvPatientName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so a pending bean bit 0x1 is replaced by 0x2; both fall inside
                // mask 0x3, so executeBindings still updates every view.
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
        // Only BR.bean is recognised: any other id returns false and changes nothing, while a
        // value for bean that is not an MdtWaitInfoBean fails at the cast.
        if (BR.bean == variableId) {
            setBean((com.dralerix.mdt.bean.MdtWaitInfoBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setBean(@Nullable com.dralerix.mdt.bean.MdtWaitInfoBean Bean) {
        // The field is written before the locked flag update, and executeBindings reads it after
        // its own locked read, so the lock orders the two.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step; a setBean arriving after this point sets a
            // new bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanPatientInfoJavaLangString = null;
        java.lang.String beanConfirmTime = null;
        java.lang.String javaLangStringBeanAllAmount = null;
        java.lang.String beanAllAmount = null;
        com.dralerix.mdt.bean.MdtWaitInfoBean bean = mBean;
        java.lang.String beanPatientInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean all three values stay null, yet the concatenations still run and
            // Java renders a null operand as the word null, so tvMoney then shows the prefix
            // followed by null.
            if (bean != null) {
                beanConfirmTime = bean.getConfirm_time();
                beanAllAmount = bean.getAll_amount();
                beanPatientInfo = bean.getPatient_info();
            }
            // amount gets a yuan sign prefix, patient info an age-unit suffix
            javaLangStringBeanAllAmount = ("\u00a5 ") + (beanAllAmount);
            // For example, a patient info of 35 yields 35 followed by the suffix character.
            beanPatientInfoJavaLangString = (beanPatientInfo) + ("\u5c81");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, javaLangStringBeanAllAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatientName, beanPatientInfoJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, beanConfirmTime);
        }
    }
}
