/*
 * Fills the treatment-plan row from a WaitInfo bean, and it writes only one view: tvChiefComplaint
 * gets the bean's main_appeals. Construction maps the layout's views into a 23-slot array, hands
 * them to the parent constructor, and schedules a first binding. setBean, reached directly or
 * through setVariable, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * consumes those bits and applies the text. Methods touch mDirtyFlags only while holding this
 * binding's lock.
 */
package com.dralerix.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.mdt.BR;
import com.dralerix.mdt.R;

public class ItemMdtTreatmentPlanBindingImpl extends ItemMdtTreatmentPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 (the root) and slot 1
        // (tvChiefComplaint) are absent, so mapBindings must place those two without an id lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPrescriptionNum, 2);
        sViewsWithIds.put(R.id.tvPrescriptionType, 3);
        sViewsWithIds.put(R.id.viewLineOne, 4);
        sViewsWithIds.put(R.id.tvChiefComplaintInfo, 5);
        sViewsWithIds.put(R.id.tvDiagnosisInfo, 6);
        sViewsWithIds.put(R.id.tvDiagnosis, 7);
        sViewsWithIds.put(R.id.tvDiseaseInfo, 8);
        sViewsWithIds.put(R.id.tvDisease, 9);
        sViewsWithIds.put(R.id.tvSyndromeInfo, 10);
        sViewsWithIds.put(R.id.tvSyndrome, 11);
        sViewsWithIds.put(R.id.rvPrescription, 12);
        sViewsWithIds.put(R.id.llytAccessoriesInfo, 13);
        sViewsWithIds.put(R.id.tvAccessoriesInfo, 14);
        sViewsWithIds.put(R.id.rvAccessories, 15);
        sViewsWithIds.put(R.id.tvUsageInfo, 16);
        sViewsWithIds.put(R.id.tvUsage, 17);
        sViewsWithIds.put(R.id.tvMedicalAdviceInfo, 18);
        sViewsWithIds.put(R.id.tvMedicalAdvice, 19);
        sViewsWithIds.put(R.id.viewLineTwo, 20);
        sViewsWithIds.put(R.id.tvDoctorInfo, 21);
        sViewsWithIds.put(R.id.imageDoctor, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMdtTreatmentPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: one more than 22, the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemMdtTreatmentPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the two views found without ids removes the markers mapBindings
        // located them by.
        this.mboundView0.setTag(null);
        this.tvChiefComplaint.setTag(null);
        // Records this binding on the root view so later lookups from that view can find it.
        setRootTag(root);
        // Forces a first pass of executeBindings. A row with no bean yet therefore shows empty
        // chief-complaint text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are replaced by 0x2. That value
                // still falls inside the 0x3 mask that executeBindings checks.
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
        // Only BR.bean is accepted; any other id changes nothing and returns false. A variable of
        // the wrong type throws ClassCastException at the cast.
        if (BR.bean == variableId) {
            setBean((com.dralerix.mdt.bean.WaitInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dralerix.mdt.bean.WaitInfo Bean) {
        // Written outside the lock. executeBindings reads mBean only after taking its snapshot of
        // the flags.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock means a setBean arriving mid-pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralerix.mdt.bean.WaitInfo bean = mBean;
        java.lang.String beanMainAppeals = null;

        // 0x3 covers a bean change (0x1) and a full invalidation (0x2). For example, after setBean
        // on an idle binding the flags are 0x1, and 0x1 & 0x3 = 1, so the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, beanMainAppeals stays null and setText clears the view.
                if (bean != null) {
                    // read bean.main_appeals
                    beanMainAppeals = bean.getMain_appeals();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChiefComplaint, beanMainAppeals);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
