/*
 * Fills two views of a treatment-records screen from a ClinicBean.ClinicData: the visit hospital
 * goes into editHospital and the visit time into tvDiagnosis. The constructor locates 19 views,
 * hands them to the parent binding and calls invalidateAll so that a first bind pass is queued.
 * setData and setVariable store the new object, raise flag 0x1 and request a rebind.
 * executeBindings then takes and clears the flags, and if either bit is set it reads both strings
 * and pushes them to the views. mDirtyFlags is the shared state, and every access to it is under
 * synchronized(this).
 */
package com.dralerix.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralerix.mdt.BR;
import com.dralerix.mdt.R;

public class ActivityTreatmentRecordsBindingImpl extends ActivityTreatmentRecordsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Only slots 3 to 18 are listed;
        // slots 0 to 2 are the ones whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBackLeft, 3);
        sViewsWithIds.put(R.id.consultationScroll, 4);
        sViewsWithIds.put(R.id.tvDiagnosisHistory, 5);
        sViewsWithIds.put(R.id.tvDiagnosisInfo, 6);
        sViewsWithIds.put(R.id.viewLineDiagnosis, 7);
        sViewsWithIds.put(R.id.tvHospitalInfo, 8);
        sViewsWithIds.put(R.id.viewLineHospital, 9);
        sViewsWithIds.put(R.id.tvLesionCondition, 10);
        sViewsWithIds.put(R.id.llytLesionCondition, 11);
        sViewsWithIds.put(R.id.editLesionCondition, 12);
        sViewsWithIds.put(R.id.tvLesionConditionNum, 13);
        sViewsWithIds.put(R.id.medicalRecordsInfoLayout, 14);
        sViewsWithIds.put(R.id.historicalImageLayout, 15);
        sViewsWithIds.put(R.id.historicalPrescriptionLayout, 16);
        sViewsWithIds.put(R.id.btnDelect, 17);
        sViewsWithIds.put(R.id.btnSave, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTreatmentRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: slots 0 to 18, one past the highest index 18 used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityTreatmentRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            );
        // Clears the tags on the three slots not listed in sViewsWithIds, now that their views
        // have been taken from the array.
        this.editHospital.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDiagnosis.setTag(null);
        setRootTag(root);
        // Queues the first bind even if setData is never called; with data still null, both views
        // then get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR replaces any pending 0x1, which loses nothing
            // because executeBindings tests both bits with one mask.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false, and a value of the wrong type
        // fails at the cast.
        if (BR.data == variableId) {
            setData((com.dralerix.mdt.bean.ClinicBean.ClinicData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dralerix.mdt.bean.ClinicBean.ClinicData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            // Snapshot and clear under the lock: a setData that lands during the pass sets a fresh
            // bit and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSeeDocTime = null;
        java.lang.String dataSeeDocHospital = null;
        com.dralerix.mdt.bean.ClinicBean.ClinicData data = mData;

        // 0x3 covers both flags. Right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the views are filled; a later setData gives 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data both strings stay null, so the views are set to null text rather
                // than left unchanged.
                if (data != null) {
                    // read data.see_doc_time
                    dataSeeDocTime = data.getSee_doc_time();
                    // read data.see_doc_hospital
                    dataSeeDocHospital = data.getSee_doc_hospital();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editHospital, dataSeeDocHospital);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiagnosis, dataSeeDocTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
