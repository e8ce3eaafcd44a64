/*
 * Implements the prescription detail binding. A 25-slot array is filled from the root, with slots
 * 8 to 24 set through the id table and slots 0 to 7 without it, and each slot is handed, cast, to
 * the base constructor. Two dirty bits drive updates: setData sets 0x1 and invalidateAll sets 0x2,
 * and each then requests a rebind. executeBindings takes and clears the bits under the lock and,
 * when either bit is set, reads seven strings from mData and writes them to seven TextViews.
 * setVariable routes its single variable, BR.data, to setData.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.PrescriptionDetailBean;

public class ActivityPrescriptionDetailsBindingImpl extends ActivityPrescriptionDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 have no entry here; they hold the TextViews that receive bean text, and the
        // constructor clears their tags.
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.tvChiefComplaintInfo, 9);
        sViewsWithIds.put(R.id.tvDebateDiseaseInfo, 10);
        sViewsWithIds.put(R.id.tvSyndromeDifferentiationInfo, 11);
        sViewsWithIds.put(R.id.tvDiagnosisInfo, 12);
        sViewsWithIds.put(R.id.rvPrescription, 13);
        sViewsWithIds.put(R.id.llytDrugCost, 14);
        sViewsWithIds.put(R.id.tvDrugCostTotal, 15);
        sViewsWithIds.put(R.id.tvDrugCostInfo, 16);
        sViewsWithIds.put(R.id.tvDrugCost, 17);
        sViewsWithIds.put(R.id.viewDrugCost, 18);
        sViewsWithIds.put(R.id.rvDrugCost, 19);
        sViewsWithIds.put(R.id.tvConfeename, 20);
        sViewsWithIds.put(R.id.llytDoctorSignature, 21);
        sViewsWithIds.put(R.id.tvDoctorSignature, 22);
        sViewsWithIds.put(R.id.viewDoctorSignature, 23);
        sViewsWithIds.put(R.id.imageDoctorSignature, 24);
    }

    /**
     * Bit 0x1 means the data changed and bit 0x2 means a full invalidate. The initial -1 keeps the
     * binding pending until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityPrescriptionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root at 0, seven bound text views at 1 to 7, and the 17 ids in the table
        // at 8 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityPrescriptionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[18]
        );
        // The root and the seven bound TextViews are the views missing from the id table; their
        // tags are reset once their slots are filled.
        this.nsView.setTag(null);
        this.tvChiefComplaint.setTag(null);
        this.tvConfee.setTag(null);
        this.tvDebateDisease.setTag(null);
        this.tvDiagnosis.setTag(null);
        this.tvPatientName.setTag(null);
        this.tvSyndromeDifferentiation.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write the text views even if setData is never
        // called, in which case they are passed null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (BR.data == variableId) {
            setData((PrescriptionDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable PrescriptionDetailBean Data) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners that the data property changed before scheduling the rebind that copies
        // the new bean's strings into the views.
        notifyPropertyChanged(BR.data);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setData arriving during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String dataGetICD10Info = null;
        java.lang.String dataGetPatientInfo = null;
        java.lang.String dataMain_appeals = null;
        java.lang.String dataConsulting_fee = null;
        com.dralerix.prescription.bean.PrescriptionDetailBean data = mData;
        java.lang.String dataGetSyndromeInfo = null;
        java.lang.String dataCreated_at = null;
        java.lang.String dataGetDiseaseInfo = null;

        // 0x3 covers both bits. After setData alone the flags are 0x1, 0x1 & 0x3 is 1, and the
        // strings are read; after invalidateAll alone they are 0x2, and the same happens.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every string stays null and is still passed to setText below.
                if (data != null) {
                    // read data.getICD10Info()
                    dataGetICD10Info = data.getICD10Info();
                    // read data.getPatientInfo()
                    dataGetPatientInfo = data.getPatientInfo();
                    // read data.main_appeals
                    dataMain_appeals = data.getMain_appeals();
                    // read data.consulting_fee
                    dataConsulting_fee = data.getConsulting_fee();
                    // read data.getSyndromeInfo()
                    dataGetSyndromeInfo = data.getSyndromeInfo();
                    // read data.created_at
                    dataCreated_at = data.getCreated_at();
                    // read data.getDiseaseInfo()
                    dataGetDiseaseInfo = data.getDiseaseInfo();
                }
        }
        // Uses the same mask as the read step, so the views are written exactly when the strings
        // were read. Strings do not go to the view of the matching name: main_appeals goes to
        // tvChiefComplaint, getICD10Info to tvDiagnosis and getPatientInfo to tvPatientName.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChiefComplaint, dataMain_appeals);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfee, dataConsulting_fee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDebateDisease, dataGetDiseaseInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiagnosis, dataGetICD10Info);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatientName, dataGetPatientInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSyndromeDifferentiation, dataGetSyndromeInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataCreated_at);
        }
    }
}
