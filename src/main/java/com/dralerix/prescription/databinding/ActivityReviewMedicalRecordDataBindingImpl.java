/*
 * Fills in the patient name, a combined sex, age, height and weight line, and a concatenated
 * address on the review medical record screen from an ErmPatientInfoBean; the other views are kept
 * as plain references. The constructor maps the 29 views of the inflated layout into an array,
 * passes them to the base class, then calls invalidateAll, so the first executeBindings runs with
 * the full-refresh bit set. setPatientData marks a dirty bit, notifies listeners and requests a
 * rebind; executeBindings later takes and clears the flags under the object lock and rewrites the
 * three texts. Each method that touches the dirty flags does so inside synchronized(this).
 */
package com.dralerix.prescription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class ActivityReviewMedicalRecordDataBindingImpl extends ActivityReviewMedicalRecordDataBinding  {

    /**
     * This layout includes no other layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 are not listed: they
        // hold the root and the three texts whose tags the constructor clears and that
        // executeBindings writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llytTitle, 4);
        sViewsWithIds.put(R.id.imageAdress, 5);
        sViewsWithIds.put(R.id.tvChiefComplaint, 6);
        sViewsWithIds.put(R.id.tvHistoryPresent, 7);
        sViewsWithIds.put(R.id.tvPastMedicalHistory, 8);
        sViewsWithIds.put(R.id.tvAllergyHistory, 9);
        sViewsWithIds.put(R.id.tvPersonalHistory, 10);
        sViewsWithIds.put(R.id.tvSpecialPeriod, 11);
        sViewsWithIds.put(R.id.tvMarriageHistory, 12);
        sViewsWithIds.put(R.id.tvFamilyHistory, 13);
        sViewsWithIds.put(R.id.tvDisease, 14);
        sViewsWithIds.put(R.id.tvSyndrome, 15);
        sViewsWithIds.put(R.id.tvDiagnosis, 16);
        sViewsWithIds.put(R.id.tvOpinions, 17);
        sViewsWithIds.put(R.id.tvPatientCondition, 18);
        sViewsWithIds.put(R.id.tvInspectionData, 19);
        sViewsWithIds.put(R.id.tvReminder, 20);
        sViewsWithIds.put(R.id.rvOtherImg, 21);
        sViewsWithIds.put(R.id.tvInspectionDescription, 22);
        sViewsWithIds.put(R.id.tvTongueData, 23);
        sViewsWithIds.put(R.id.tvTongueReminder, 24);
        sViewsWithIds.put(R.id.rvTongue, 25);
        sViewsWithIds.put(R.id.tvTongueDescription, 26);
        sViewsWithIds.put(R.id.llytEditInquiry, 27);
        sViewsWithIds.put(R.id.btnEditInquiry, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Public entry point: mapBindings walks the root and fills an array of 29 slots, which the
     * private constructor then unpacks.
     */
    public ActivityReviewMedicalRecordDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the view type the base constructor expects. Id-mapped views use the
     * slot numbers from sViewsWithIds; slots 1, 2 and 3 hold tvPatientName, tvPatientInfo and
     * tvAdress.
     */
    private ActivityReviewMedicalRecordDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[28]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[27]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that were used to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.tvAdress.setTag(null);
        this.tvPatientInfo.setTag(null);
        this.tvPatientName.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the texts even if setPatientData is
        // never called. With no data, those texts are built from null values.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8, the full-refresh bit, rather than ORing it in. executeBindings
     * treats this bit like the patient bit because both fall inside the mask 0xc.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from a setter or invalidateAll until the next
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id to the typed setter. The cast throws ClassCastException if the object
     * has the wrong type, and an unknown id returns false with nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.emrData == variableId) {
            setEmrData((com.dralerix.prescription.bean.Emr) variable);
        }
        else if (BR.topData == variableId) {
            setTopData((com.dralerix.prescription.bean.TopData) variable);
        }
        else if (BR.patientData == variableId) {
            setPatientData((com.dralerix.prescription.bean.ErmPatientInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. Unlike setPatientData, it sets no dirty bit and requests no rebind,
     * so no view changes as a result.
     */
    @Override
    public void setEmrData(@Nullable com.dralerix.prescription.bean.Emr EmrData) {
        this.mEmrData = EmrData;
    }

    /**
     * Only stores the value; no dirty bit, notification or rebind follows.
     */
    @Override
    public void setTopData(@Nullable com.dralerix.prescription.bean.TopData TopData) {
        this.mTopData = TopData;
    }

    /**
     * Sets bit 0x4 under the lock before notifying, so the rebind that follows sees the new value
     * as flagged. Example: flags 0 become 0x4, and 0x4 & 0xc is nonzero, so all three texts are
     * rewritten.
     */
    @Override
    public void setPatientData(@Nullable com.dralerix.prescription.bean.ErmPatientInfoBean PatientData) {
        this.mPatientData = PatientData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.patientData);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so changes made inside the same ErmPatientInfoBean
     * never mark the binding dirty. They take effect only after setPatientData or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass marks the flags again for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String patientDataSexInfo = null;
        int patientDataPatientAge = 0;
        java.lang.String patientDataPatientProvince = null;
        java.lang.String patientDataPatientHeight = null;
        java.lang.String patientDataPatientProvincePatientDataPatientCityPatientDataPatientDistrict = null;
        java.lang.String patientDataPatientName = null;
        // Read once into a local, so the whole pass works on one object even if setPatientData
        // runs meanwhile.
        com.dralerix.prescription.bean.ErmPatientInfoBean patientData = mPatientData;
        java.lang.String patientDataSexInfoJavaLangStringPatientDataPatientAgeJavaLangStringJavaLangStringPatientDataPatientHeightJavaLangStringCmJavaLangStringPatientDataPatientWeightJavaLangStringKg = null;
        java.lang.String patientDataPatientWeight = null;
        java.lang.String patientDataPatientCity = null;
        java.lang.String patientDataPatientDistrict = null;

        // The mask 0xc covers the patient bit 0x4 and the full-refresh bit 0x8; if neither is set,
        // no text is recomputed or written.
        if ((dirtyFlags & 0xcL) != 0) {



                // When patientData is null, every field keeps its default: strings stay null and
                // age stays 0. Java concatenation then turns each null into the text null, so the
                // info line reads null 0岁 nullcm nullkg and the address reads nullnullnull.
                if (patientData != null) {
                    // read patientData.sexInfo
                    patientDataSexInfo = patientData.getSexInfo();
                    // read patientData.patient_age
                    patientDataPatientAge = patientData.getPatient_age();
                    // read patientData.patient_province
                    patientDataPatientProvince = patientData.getPatient_province();
                    // read patientData.patient_height
                    patientDataPatientHeight = patientData.getPatient_height();
                    // read patientData.patient_name
                    patientDataPatientName = patientData.getPatient_name();
                    // read patientData.patient_weight
                    patientDataPatientWeight = patientData.getPatient_weight();
                    // read patientData.patient_city
                    patientDataPatientCity = patientData.getPatient_city();
                    // read patientData.patient_district
                    patientDataPatientDistrict = patientData.getPatient_district();
                }


                // read (patientData.sexInfo) + (" ")
                java.lang.String patientDataSexInfoJavaLangString = patientDataSexInfo + " ";
                // read (patientData.patient_province) + (patientData.patient_city)
                java.lang.String patientDataPatientProvincePatientDataPatientCity = patientDataPatientProvince + patientDataPatientCity;
                // read ((patientData.sexInfo) + (" ")) + (patientData.patient_age)
                java.lang.String patientDataSexInfoJavaLangStringPatientDataPatientAge = patientDataSexInfoJavaLangString + patientDataPatientAge;
                // read ((patientData.patient_province) + (patientData.patient_city)) + (patientData.patient_district)
                patientDataPatientProvincePatientDataPatientCityPatientDataPatientDistrict = patientDataPatientProvincePatientDataPatientCity + patientDataPatientDistrict;
                // read (((patientData.sexInfo) + (" ")) + (patientData.patient_age)) + ("岁")
                java.lang.String patientDataSexInfoJavaLangStringPatientDataPatientAgeJavaLangString = patientDataSexInfoJavaLangStringPatientDataPatientAge + "岁";
                // read ((((patientData.sexInfo) + (" ")) + (patientData.patient_age)) + ("岁")) + (" ")
                java.lang.String patientDataSexInfoJavaLangStringPatientDataPatientAgeJavaLangStringJavaLangString = patientDataSexInfoJavaLangStringPatientDataPatientAgeJavaLangString + " ";
                // read (((((patientData.sexInfo) + (" ")) + (patientData.patient_age)) + ("岁")) + (" ")) + (patientData.patient_height)
                java.lang.String patientDataSexInfoJavaLangStringPatientDataPatientAgeJavaLangStringJavaLangStringPatientDataPatientHeight = patientDataSexInfoJavaLangStringPatientDataPatientAgeJavaLangStringJavaLangString + patientDataPatientHeight;
                // read ((((((patientData.sexInfo) + (" ")) + (patientData.patient_age)) + ("岁")) + (" ")) + (patientData.patient_height)) + ("cm")
                java.lang.String patientDataSexInfoJavaLangStringPatientDataPatientAgeJavaLangStringJavaLangStringPatientDataPatientHeightJavaLangStringCm = patientDataSexInfoJavaLangStringPatientDataPatientAgeJavaLangStringJavaLangStringPatientDataPatientHeight + "cm";
                // read (((((((patientData.sexInfo) + (" ")) + (patientData.patient_age)) + ("岁")) + (" ")) + (patientData.patient_height)) + ("cm")) + (" ")
                java.lang.String patientDataSexInfoJavaLangStringPatientDataPatientAgeJavaLangStringJavaLangStringPatientDataPatientHeightJavaLangStringCmJavaLangString = patientDataSexInfoJavaLangStringPatientDataPatientAgeJavaLangStringJavaLangStringPatientDataPatientHeightJavaLangStringCm + " ";
                // read ((((((((patientData.sexInfo) + (" ")) + (patientData.patient_age)) + ("岁")) + (" ")) + (patientData.patient_height)) + ("cm")) + (" ")) + (patientData.patient_weight)
                java.lang.String patientDataSexInfoJavaLangStringPatientDataPatientAgeJavaLangStringJavaLangStringPatientDataPatientHeightJavaLangStringCmJavaLangStringPatientDataPatientWeight = patientDataSexInfoJavaLangStringPatientDataPatientAgeJavaLangStringJavaLangStringPatientDataPatientHeightJavaLangStringCmJavaLangString + patientDataPatientWeight;
                // read (((((((((patientData.sexInfo) + (" ")) + (patientData.patient_age)) + ("岁")) + (" ")) + (patientData.patient_height)) + ("cm")) + (" ")) + (patientData.patient_weight)) + ("kg")
                patientDataSexInfoJavaLangStringPatientDataPatientAgeJavaLangStringJavaLangStringPatientDataPatientHeightJavaLangStringCmJavaLangStringPatientDataPatientWeightJavaLangStringKg = patientDataSexInfoJavaLangStringPatientDataPatientAgeJavaLangStringJavaLangStringPatientDataPatientHeightJavaLangStringCmJavaLangStringPatientDataPatientWeight + "kg";
        }
        // Example: sexInfo M, age 30, height 175 and weight 62 give M 30岁 175cm 62kg. Province,
        // city and district are joined with no separator.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdress, patientDataPatientProvincePatientDataPatientCityPatientDataPatientDistrict);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatientInfo, patientDataSexInfoJavaLangStringPatientDataPatientAgeJavaLangStringJavaLangStringPatientDataPatientHeightJavaLangStringCmJavaLangStringPatientDataPatientWeightJavaLangStringKg);
            // The name is passed as read, not concatenated, so with no patient data it stays null
            // rather than becoming the text null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatientName, patientDataPatientName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
