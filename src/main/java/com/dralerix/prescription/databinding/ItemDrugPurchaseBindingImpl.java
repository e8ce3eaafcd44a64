/*
 * Fills the item_drug_purchase row from a PrescriptionDetailBean and a Boolean docType. setData
 * sets dirty bit 0x1 and setDocType sets 0x2, each then requesting a rebind; invalidateAll sets
 * 0x4 to force everything. executeBindings snapshots and clears the flags under the lock, then
 * recomputes only what is dirty. A data change refreshes the text of six TextViews, and a docType
 * change refreshes the visibility of the two disease views; a full refresh does both.
 */
package com.dralerix.prescription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class ItemDrugPurchaseBindingImpl extends ItemDrugPurchaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These seven views are found by id only and take slots 8 to 14. Slots 0 to 7 hold the
        // root and the seven TextViews that carry binding expressions.
        sViewsWithIds.put(R.id.relTreatment, 8);
        sViewsWithIds.put(R.id.tvPatientName, 9);
        sViewsWithIds.put(R.id.tvDialecticsInfo, 10);
        sViewsWithIds.put(R.id.tvDiagnosisInfo, 11);
        sViewsWithIds.put(R.id.rvPrescription, 12);
        sViewsWithIds.put(R.id.viewLineOne, 13);
        sViewsWithIds.put(R.id.tvViewDetails, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // helper for tracking dirty binding expressions
    private long mDirtyFlags = -1;

    public ItemDrugPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total slot count: the root, seven bound TextViews and seven id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemDrugPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // tvStatus comes from slot 1 and tvDebateDiseaseInfo from slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Mapping tags are cleared on the root and on the seven TextViews in slots 1 to 7, which
        // are the views that receive bound values.
        this.mboundView0.setTag(null);
        tvDebateDisease.setTag(null);
        tvDebateDiseaseInfo.setTag(null);
        tvDiagnosis.setTag(null);
        tvDiagnosisMoney.setTag(null);
        tvDialectics.setTag(null);
        tvMoney.setTag(null);
        tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks in executeBindings include 0x4 (0x5 for data, 0x6 for docType), so
                // one full refresh updates the texts and the visibility together.
                mDirtyFlags = 0x4L;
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
        // data and docType are the only variables this layout accepts; any other id returns false.
        // A mismatched type fails at the cast.
        if (BR.data == variableId) {
            setData((com.dralerix.prescription.bean.PrescriptionDetailBean) variable);
        }
        else if (BR.docType == variableId) {
            setDocType((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dralerix.prescription.bean.PrescriptionDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is ORed in, so pending bits for docType or a full refresh survive.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setDocType(@Nullable java.lang.Boolean DocType) {
        this.mDocType = DocType;
        synchronized(this) {
            // 0x2 only reaches the visibility branch, so changing docType never re-reads the bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.docType);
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
            // Snapshot and reset happen together under the lock, so a setter running during the
            // pass sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataICD10Info = null;
        java.lang.String dataConsulting_fee = null;
        java.lang.String dataTotal_money = null;
        com.dralerix.prescription.bean.PrescriptionDetailBean data = mData;
        java.lang.String dataDiseaseInfo = null;
        java.lang.String dataConfirm_at = null;
        java.lang.String stringValueOfDataTotal_money = null;
        java.lang.String stringValueOfDataConsulting_fee = null;
        int COMPILED_ID_docTypeBooleanTrueVisible = 0;
        java.lang.String dataSyndromeInfo = null;
        boolean docTypeBooleanTrue = false;
        java.lang.String subStringDataConfirm_atAnd010 = null;
        java.lang.Boolean docType = mDocType;

        // Mask 0x5 matches a data change (0x1) or a full refresh (0x4); a docType-only change
        // (0x2) skips every bean read and text update.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.ICD10Info
                    dataICD10Info = data.getICD10Info();
                    // read data.Consulting_fee
                    dataConsulting_fee = data.getConsulting_fee();
                    // read data.Total_money
                    dataTotal_money = data.getTotal_money();
                    // read data.DiseaseInfo
                    dataDiseaseInfo = data.getDiseaseInfo();
                    // read data.Confirm_at
                    dataConfirm_at = data.getConfirm_at();
                    // read data.SyndromeInfo
                    dataSyndromeInfo = data.getSyndromeInfo();
                }


                // read ("¥") + (data.Total_money)
                stringValueOfDataTotal_money = ("¥") + (dataTotal_money);
                // read ("(含诊金¥") + (data.Consulting_fee) + (")")
                stringValueOfDataConsulting_fee = ("(含诊金¥") + (dataConsulting_fee) + (")");
                // substring(0, 10) needs Confirm_at to have at least 10 characters, or
                // StringIndexOutOfBoundsException is thrown during binding. A null value leaves
                // tvStatus blank. Example: a 19-character timestamp keeps only its first 10
                // characters.
                if (dataConfirm_at != null) {
                    // read (data.Confirm_at).substring(0, 10)
                    subStringDataConfirm_atAnd010 = (dataConfirm_at).substring(0, 10);
                }
        }
        // Mask 0x6 matches a docType change (0x2) or a full refresh (0x4). safeUnbox turns null
        // into false before negation. So docType true gives GONE, while false or null gives
        // VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
                // read docType
                docType = mDocType;

                // read !docType
                docTypeBooleanTrue = !androidx.databinding.ViewDataBinding.safeUnbox(docType);
            if((dirtyFlags & 0x6L) != 0) {
                if(docTypeBooleanTrue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !docType ? View.VISIBLE : View.GONE
                COMPILED_ID_docTypeBooleanTrueVisible = docTypeBooleanTrue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // tvMoney shows the total after a yen sign; for example, a total of 120.00 becomes
        // ¥120.00. tvDiagnosisMoney shows the consulting fee between a fixed prefix ending in a
        // yen sign and a closing parenthesis.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, stringValueOfDataTotal_money);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiagnosis, dataICD10Info);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiagnosisMoney, stringValueOfDataConsulting_fee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDebateDisease, dataDiseaseInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialectics, dataSyndromeInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, subStringDataConfirm_atAnd010);
        }
        // The disease label and its info view share one computed visibility, so they always appear
        // or disappear together.
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvDebateDisease.setVisibility(COMPILED_ID_docTypeBooleanTrueVisible);
            this.tvDebateDiseaseInfo.setVisibility(COMPILED_ID_docTypeBooleanTrueVisible);
        }
    }
}
