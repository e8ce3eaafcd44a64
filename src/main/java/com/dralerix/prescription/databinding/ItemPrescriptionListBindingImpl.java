/*
 * Binds one PrescriptionListBean.Data item to a list-row layout. Construction resolves the row's
 * views into a 20-slot array and hands them to the superclass; after that, setData and
 * invalidateAll only mark a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock, reads nine values from the item and writes them into the
 * text and visibility of the row's views. mDirtyFlags is the state shared between the setters and
 * the binding pass: bit 0x1 stands for a new item and bit 0x2 for a full refresh, and either one
 * leads to the same full rebind.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class ItemPrescriptionListBindingImpl extends ItemPrescriptionListBinding {

    /**
     * sIncludes is null because the row has no included binding layouts, so mapBindings resolves
     * no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array. Slots 11 to 19 are filled by
        // id, while slots 0 to 10 are left for the root and the views that carry binding
        // expressions; changing a slot here means changing the matching cast in the private
        // constructor too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_dot, 11);
        sViewsWithIds.put(R.id.patientPrescriptionLayout, 12);
        sViewsWithIds.put(R.id.llytPatientInfo, 13);
        sViewsWithIds.put(R.id.tvDiagnosisInfo, 14);
        sViewsWithIds.put(R.id.tvPrescriptionInfo, 15);
        sViewsWithIds.put(R.id.tvPrescription, 16);
        sViewsWithIds.put(R.id.tvPay, 17);
        sViewsWithIds.put(R.id.viewLine, 18);
        sViewsWithIds.put(R.id.tvRevocation, 19);
    }

    /**
     * Starts with every bit set so the binding counts as pending; the constructor's call to
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Resolves the views once with mapBindings, sized at 20 to cover the highest slot, 19, and
     * passes the array to the private constructor.
     */
    public ItemPrescriptionListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemPrescriptionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its view type and passes the views to the superclass in its parameter
        // order, with 0 observed fields because the item is not watched for field changes; slot 0
        // is the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[18]
            );
        // Clears the lookup tags only on the views found by tag, the slots with a binding
        // expression; id-only views are not touched.
        this.linePrescription.setTag(null);
        this.tvDiagnosis.setTag(null);
        this.tvDiseaseDifferentiation.setTag(null);
        this.tvDiseaseDifferentiationInfo.setTag(null);
        this.tvMoney.setTag(null);
        this.tvPatientInfo.setTag(null);
        this.tvPatientName.setTag(null);
        this.tvPayStatusText.setTag(null);
        this.tvSyndromeDifferentiation.setTag(null);
        this.tvSyndromeDifferentiationInfo.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which with no item set writes null text and visibility 0,
        // View.VISIBLE, into the bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still passes the 0x3
        // test in executeBindings, so the refresh covers it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.dralerix.prescription.bean.PrescriptionListBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dralerix.prescription.bean.PrescriptionListBean.Data Data) {
        // Example: with flags at 0, setting an item makes them 0x1, and 0x1 & 0x3 is nonzero, so
        // the next pass rebinds every view.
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
        // Taking and clearing the bits in one locked step means a setData arriving during the pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataICD10Info = null;
        java.lang.String dataPatient_name = null;
        java.lang.String dataTimeDesc = null;
        java.lang.String dataIs_fast_prescribe = null;
        com.dralerix.prescription.bean.PrescriptionListBean.Data data = mData;
        int dataIsNotWesternDoctor = 0;
        java.lang.String dataPay_status_text = null;
        java.lang.String dataPatientInfo = null;
        java.lang.String dataSyndromeInfo = null;
        java.lang.String dataDiseaseInfo = null;

        // 0x3 covers both the item bit and the full-refresh bit, so either one reads every value
        // again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null and the visibility stays 0, which is
                // View.VISIBLE.
                if (data != null) {
                    // read data.ICD10Info
                    dataICD10Info = data.getICD10Info();
                    // read data.patient_name
                    dataPatient_name = data.getPatient_name();
                    // read data.TimeDesc
                    dataTimeDesc = data.getTimeDesc();
                    // read data.is_fast_prescribe
                    dataIs_fast_prescribe = data.getIs_fast_prescribe();
                    // read data.isNotWesternDoctor
                    dataIsNotWesternDoctor = data.isNotWesternDoctor();
                    // read data.pay_status_text
                    dataPay_status_text = data.getPay_status_text();
                    // read data.PatientInfo
                    dataPatientInfo = data.getPatientInfo();
                    // read data.SyndromeInfo
                    dataSyndromeInfo = data.getSyndromeInfo();
                    // read data.DiseaseInfo
                    dataDiseaseInfo = data.getDiseaseInfo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiagnosis, dataICD10Info);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiseaseDifferentiation, dataDiseaseInfo);
            // isNotWesternDoctor returns an int that is used directly as a View visibility
            // constant, and it shows or hides the disease and syndrome label pairs together.
            this.tvDiseaseDifferentiation.setVisibility(dataIsNotWesternDoctor);
            this.tvDiseaseDifferentiationInfo.setVisibility(dataIsNotWesternDoctor);
            // tvMoney receives the is_fast_prescribe text from the item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, dataIs_fast_prescribe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatientInfo, dataPatientInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatientName, dataPatient_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayStatusText, dataPay_status_text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSyndromeDifferentiation, dataSyndromeInfo);
            this.tvSyndromeDifferentiation.setVisibility(dataIsNotWesternDoctor);
            this.tvSyndromeDifferentiationInfo.setVisibility(dataIsNotWesternDoctor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataTimeDesc);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
