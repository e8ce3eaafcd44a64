/*
 * Concrete binding for the consultation layout that copies fields of a patient-info object and a
 * consultation-data object into eight text views. Each setter stores its model, sets one bit in
 * mDirtyFlags under a lock and requests a rebind. executeBindings later snapshots and clears those
 * bits, reads model getters only for the groups whose bits are set, and writes the results to the
 * views. A third bit, set by invalidateAll, refreshes both groups. No observable fields are
 * watched, so changes inside a model show only after its setter or invalidateAll runs again.
 */
package com.dralerix.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralerix.mdt.BR;
import com.dralerix.mdt.R;

public class ActivityConsultationDataBindingImpl extends ActivityConsultationDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id-bearing view with no expression to its slot in the bindings array; slots 9 to
     * 29 come from here, while slots 0 to 8 are the root and the views that receive bound text.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBackLeft, 9);
        sViewsWithIds.put(R.id.llytBaseInfo, 10);
        sViewsWithIds.put(R.id.imageAdress, 11);
        sViewsWithIds.put(R.id.tvChiefComplaint, 12);
        sViewsWithIds.put(R.id.tvHistoryPresent, 13);
        sViewsWithIds.put(R.id.tvPastMedicalHistory, 14);
        sViewsWithIds.put(R.id.tvAllergyHistory, 15);
        sViewsWithIds.put(R.id.tvPersonalHistory, 16);
        sViewsWithIds.put(R.id.tvSpecialPeriod, 17);
        sViewsWithIds.put(R.id.tvMarriageHistory, 18);
        sViewsWithIds.put(R.id.tvFamilyHistory, 19);
        sViewsWithIds.put(R.id.llytConsultation, 20);
        sViewsWithIds.put(R.id.tvConsultationInfo, 21);
        sViewsWithIds.put(R.id.llytTongue, 22);
        sViewsWithIds.put(R.id.tvTongueData, 23);
        sViewsWithIds.put(R.id.tvTongueDataLoadMore, 24);
        sViewsWithIds.put(R.id.rvTongueData, 25);
        sViewsWithIds.put(R.id.tvInspectionDescription, 26);
        sViewsWithIds.put(R.id.llytDiagnosisHistory, 27);
        sViewsWithIds.put(R.id.tvDiagnosisHistory, 28);
        sViewsWithIds.put(R.id.rvConsultation, 29);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityConsultationDataBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the size of the bindings array mapBindings fills, one slot per indexed view from 0
        // to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parameter order of the parent constructor, not slot order; for example
     * slot 11 comes first because imageAdress is the first view parameter. The 0 means no
     * observable local fields are tracked.
     */
    private ActivityConsultationDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the eight bound text views carried tags only so mapBindings could find
        // them; those tags are reset to null here.
        this.mboundView0.setTag(null);
        this.tvAdress.setTag(null);
        this.tvAge.setTag(null);
        this.tvConsultation.setTag(null);
        this.tvHeight.setTag(null);
        this.tvPatientName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvSex.setTag(null);
        this.tvWeight.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first pass fills all eight text views even before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the 0x4 bit alone covers both groups because
                // executeBindings tests the masks 0x5 and 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while a setter or invalidateAll has left bits that executeBindings has not yet
     * consumed.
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
     * Dispatches by BR id; returns false for any id this layout does not declare, and a value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.patientInfo == variableId) {
            setPatientInfo((com.dralerix.mdt.bean.ClinicBean.PatientInfo) variable);
        }
        else if (BR.data == variableId) {
            setData((com.dralerix.mdt.bean.ClinicBean.ConsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which only the 0x5 mask in executeBindings picks up, so only name, phone, sex
     * and age are refreshed.
     */
    public void setPatientInfo(@Nullable com.dralerix.mdt.bean.ClinicBean.PatientInfo PatientInfo) {
        this.mPatientInfo = PatientInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.patientInfo);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, matched only by the 0x6 mask, so address, complaint detail, height and weight
     * are refreshed.
     */
    public void setData(@Nullable com.dralerix.mdt.bean.ClinicBean.ConsData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * With no observable fields registered there is nothing to react to, so every field change
     * notification is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside one lock, so a setter running during this pass sets
        // fresh bits that trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String patientInfoTelphone = null;
        int patientInfoAge = 0;
        java.lang.String dataHeightInfo = null;
        com.dralerix.mdt.bean.ClinicBean.PatientInfo patientInfo = mPatientInfo;
        java.lang.String patientInfoSexInfos = null;
        java.lang.String dataWeightInfo = null;
        java.lang.String patientInfoRealname = null;
        java.lang.String patientInfoAgeString = null;
        com.dralerix.mdt.bean.ClinicBean.ConsData data = mData;
        java.lang.String dataPatientDiseaseDetail = null;
        java.lang.String dataAddress = null;

        // 0x5 is patientInfo (0x1) or full invalidation (0x4); for example flags 0x2 give 0x2 &
        // 0x5 = 0, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null patientInfo leaves the strings null and age 0, so tvAge still shows 0
                // with the suffix while the other three views are cleared.
                if (patientInfo != null) {
                    // read patientInfo.age
                    patientInfoAge = patientInfo.getAge();
                    // read patientInfo.telphone
                    patientInfoTelphone = patientInfo.getTelphone();
                    // read patientInfo.realname
                    patientInfoRealname = patientInfo.getRealname();
                    // read patientInfo.sexInfos
                    patientInfoSexInfos = patientInfo.getSexInfos();
                }


                // read patientInfo.age + "岁"
                patientInfoAgeString = patientInfoAge + "岁";
        }
        // 0x6 is data (0x2) or full invalidation (0x4); after invalidateAll, 0x4 & 0x6 = 0x4, so
        // both blocks run.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null data object leaves all four strings null, which clears those text views.
                if (data != null) {
                    // read data.heightInfo
                    dataHeightInfo = data.getHeightInfo();
                    // read data.weightInfo
                    dataWeightInfo = data.getWeightInfo();
                    // read data.patient_disease_detail
                    dataPatientDiseaseDetail = data.getPatient_disease_detail();
                    // read data.address
                    dataAddress = data.getAddress();
                }
        }
        // View writes use the same mask as the reads above, so a view is touched only when its
        // model group was dirty.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdress, dataAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConsultation, dataPatientDiseaseDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeight, dataHeightInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeight, dataWeightInfo);
        }
        // Age is written as the int plus the fixed suffix built above; for example age 35 becomes
        // "35" followed by that suffix.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, patientInfoAgeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatientName, patientInfoRealname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, patientInfoTelphone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, patientInfoSexInfos);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): patientInfo
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
