/*
 * Fills a medical-record review row from a RevieweMedicalData item. The constructor resolves
 * seventeen view slots, passes sixteen of them to the superclass and keeps the root itself in
 * mboundView0. setData and invalidateAll only mark bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, reads the item's fields and writes seven text
 * views, including a patient line built from name, sex text and age. The Info-suffixed views and
 * the other id-only views receive no values here.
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

public class ItemRevieweMedicalBindingImpl extends ItemRevieweMedicalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 16 go to views found by id, and slots 0 to 7 are the root and the seven views
        // with binding expressions. Example: tvEditor is given slot 10 here, and bindings[10] is
        // the argument passed as tvEditor in the private constructor.
        sViewsWithIds.put(R.id.v_dot, 8);
        sViewsWithIds.put(R.id.tvReviewe, 9);
        sViewsWithIds.put(R.id.tvEditor, 10);
        sViewsWithIds.put(R.id.tvChiefComplaintInfo, 11);
        sViewsWithIds.put(R.id.tvHistoryPresentInfo, 12);
        sViewsWithIds.put(R.id.tvDiseaseInfo, 13);
        sViewsWithIds.put(R.id.tvDiscriminateInfo, 14);
        sViewsWithIds.put(R.id.tvDiagnosisInfo, 15);
        sViewsWithIds.put(R.id.tvOpinionsInfo, 16);
    }

    /**
     * All bits are set at first, so hasPendingBindings is true until invalidateAll in the
     * constructor narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Keeps the root ConstraintLayout, slot 0, because the superclass has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRevieweMedicalBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one past the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemRevieweMedicalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: tvPatientInfo comes
        // from slot 1 yet is the fourteenth view argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears lookup tags only on slots 0 to 7, the root and the views with expressions.
        this.mboundView0.setTag(null);
        this.tvChiefComplaint.setTag(null);
        this.tvDiagnosis.setTag(null);
        this.tvDiscriminate.setTag(null);
        this.tvDisease.setTag(null);
        this.tvHistoryPresent.setTag(null);
        this.tvOpinions.setTag(null);
        this.tvPatientInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2; either bit still passes the 0x3 test, so no
                // refresh is lost.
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
        // Only BR.data is accepted, and a value that is not a RevieweMedicalData throws
        // ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((com.dralerix.prescription.bean.RevieweMedicalData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dralerix.prescription.bean.RevieweMedicalData Data) {
        // Example: with no pending bits this leaves mDirtyFlags at 0x1, and 0x1 & 0x3 is nonzero,
        // so the next pass rebinds all seven views.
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
        // Copy-and-clear under the lock: a setData during the pass sets a new bit and schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDiagnoseInfo = null;
        // Ends up holding the full patient line that is written to tvPatientInfo.
        java.lang.String dataPatientInfoPatient_ageDataPatientInfo = null;
        java.lang.String dataNew_medical_history = null;
        java.lang.String dataICD10Info = null;
        java.lang.String dataPatient_name = null;
        java.lang.String dataAppealInfo = null;
        com.dralerix.prescription.bean.RevieweMedicalData data = mData;
        java.lang.String dataPatientInfoPatient_age = null;
        java.lang.String dataSexInfo = null;
        int dataPatient_age = 0;
        java.lang.String dataDalecticalInfo = null;
        java.lang.String dataDisposition = null;
        java.lang.String dataPatientInfoPatient_age1 = null;

        // When either bit is set, the fields are read and the patient line is built in steps:
        // name, space, sex text, space, age, then a fixed suffix. The intermediate variables are
        // reused, so dataPatientInfoPatient_age first holds the name plus a space and later the
        // text up to the age. Example: name "N", sex text "S" and age 30 give "N S 30" followed by
        // the suffix.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the strings stay null and the age stays 0, yet the patient line
                // is still built; it reads "null null 0" plus the suffix, because Java string
                // concatenation writes a null reference as null.
                if (data != null) {
                    // read data.DiagnoseInfo
                    dataDiagnoseInfo = data.getDiagnoseInfo();
                    // read data.new_medical_history
                    dataNew_medical_history = data.getNew_medical_history();
                    // read data.ICD10Info
                    dataICD10Info = data.getICD10Info();
                    // read data.patient_name
                    dataPatient_name = data.getPatient_name();
                    // read data.appealInfo()
                    dataAppealInfo = data.appealInfo();
                    // read data.SexInfo
                    dataSexInfo = data.getSexInfo();
                    // read data.patient_age
                    dataPatient_age = data.getPatient_age();
                    // read data.DalecticalInfo
                    dataDalecticalInfo = data.getDalecticalInfo();
                    // read data.disposition
                    dataDisposition = data.getDisposition();
                }


                // read (data.patient_name) + (" ")
                dataPatientInfoPatient_age = (dataPatient_name) + (" ");
                // read ((data.patient_name) + (" ")) + (data.SexInfo)
                dataPatientInfoPatient_age1 = (dataPatientInfoPatient_age) + (dataSexInfo);
                // read (((data.patient_name) + (" ")) + (data.SexInfo)) + (" ")
                dataPatientInfoPatient_ageDataPatientInfo = (dataPatientInfoPatient_age1) + (" ");
                // read ((((data.patient_name) + (" ")) + (data.SexInfo)) + (" ")) + (data.patient_age)
                dataPatientInfoPatient_age = (dataPatientInfoPatient_ageDataPatientInfo) + (dataPatient_age);
                // read (((((data.patient_name) + (" ")) + (data.SexInfo)) + (" ")) + (data.patient_age)) + ("岁")
                dataPatientInfoPatient_ageDataPatientInfo = (dataPatientInfoPatient_age) + ("岁");
        }
        // Uses the same mask as the read step, so views are only written after their values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // tvChiefComplaint takes the result of the appealInfo() method, not a getter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChiefComplaint, dataAppealInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiagnosis, dataICD10Info);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscriminate, dataDalecticalInfo);
            // tvDisease receives DiagnoseInfo while tvDiagnosis receives ICD10Info; the pairing of
            // views and values is fixed here, not by their names.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDisease, dataDiagnoseInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHistoryPresent, dataNew_medical_history);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpinions, dataDisposition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatientInfo, dataPatientInfoPatient_ageDataPatientInfo);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
