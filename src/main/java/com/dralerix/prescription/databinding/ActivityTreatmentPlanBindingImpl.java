/*
 * Binds a PrescriptionDetailBean to the treatment-plan layout's text views. The constructor
 * collects 28 views into an array, passes them to the superclass fields, clears the tags of the
 * views it fills, and calls invalidateAll to schedule a first pass. setData or setVariable stores
 * the bean and sets bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2. executeBindings later
 * takes and clears those flags under a lock. If either bit was set, it copies eight values from
 * the bean into eight TextViews, two of them with a yuan prefix.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.PrescriptionDetailBean;

public class ActivityTreatmentPlanBindingImpl extends ActivityTreatmentPlanBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array for slots 9 to 27. Slot 0 is the root
     * and slots 1 to 8 are the text views this class fills; those are not in this map and are
     * located by their layout tags, which the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll replaces it with
     * 0x2. Any nonzero value means a rebind is pending. It is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Root LinearLayout from slot 0, kept here so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRemind, 9);
        sViewsWithIds.put(R.id.tvName, 10);
        sViewsWithIds.put(R.id.tvChiefComplaintInfo, 11);
        sViewsWithIds.put(R.id.tvDebateDiseaseInfo, 12);
        sViewsWithIds.put(R.id.tvSyndromeDifferentiationInfo, 13);
        sViewsWithIds.put(R.id.tvDiagnosisInfo, 14);
        sViewsWithIds.put(R.id.rvPrescription, 15);
        sViewsWithIds.put(R.id.llytDrugCost, 16);
        sViewsWithIds.put(R.id.tvDrugCostTotal, 17);
        sViewsWithIds.put(R.id.tvDrugCostInfo, 18);
        sViewsWithIds.put(R.id.viewDrugCost, 19);
        sViewsWithIds.put(R.id.rvDrugCost, 20);
        sViewsWithIds.put(R.id.tvConfeename, 21);
        sViewsWithIds.put(R.id.llytDoctorSignature, 22);
        sViewsWithIds.put(R.id.tvDoctorSignature, 23);
        sViewsWithIds.put(R.id.viewDoctorSignature, 24);
        sViewsWithIds.put(R.id.imageDoctorSignature, 25);
        sViewsWithIds.put(R.id.tvRevocation, 26);
        sViewsWithIds.put(R.id.btnSubmit, 27);
    }

    /**
     * Stores the bean before taking the lock, then sets dirty bit 0x1, notifies listeners of
     * BR.data and asks for a rebind. The views change only when executeBindings runs, not during
     * this call. A null bean is accepted and blanks the plain text fields.
     */
    @Override
    public void setData(@Nullable PrescriptionDetailBean Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * mapBindings walks the view tree of root into a 28-slot array, indices 0 to 27, which the
     * private constructor then unpacks.
     */
    public ActivityTreatmentPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityTreatmentPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are watched, then each
        // slot cast to its view type. The order must line up with the superclass constructor's
        // parameters. A slot whose view has a different type fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (View) bindings[24]
            , (View) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags of the root and of the eight text views in slots 1 to 8 once they have
        // been located through those tags.
        this.mboundView0.setTag(null);
        this.tvChiefComplaint.setTag(null);
        this.tvConfee.setTag(null);
        this.tvDebateDisease.setTag(null);
        this.tvDiagnosis.setTag(null);
        this.tvDrugCost.setTag(null);
        this.tvPatientName.setTag(null);
        this.tvSyndromeDifferentiation.setTag(null);
        this.tvTime.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-refresh bit and requests a rebind, so the text views are filled even
        // before setData is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.data == variableId) {
            setData((PrescriptionDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setData that arrives during binding then
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataConsultingFeeDrugMoney = null;
        java.lang.String dataConsultingFee = null;
        java.lang.String dataDiseaseInfo = null;
        com.dralerix.prescription.bean.PrescriptionDetailBean data = mData;
        java.lang.String dataGetPatientInfo = null;
        java.lang.String dataMainAppeals = null;
        java.lang.String dataSyndromeInfo = null;
        java.lang.String dataTime = null;
        java.lang.String dataDiagnosis = null;
        java.lang.String datamTvDrugCostAndroidStringConvertTo = null;
        java.lang.String dataMTvConfeeAndroidStringConvertToConfee = null;

        // Either bit 0x1 (new bean) or bit 0x2 (full refresh) means the bean values must be read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {



                // Calls each getter only when the bean is present, otherwise all eight strings
                // stay null. The two fee strings are built either way. A consulting fee of "20"
                // gives "¥20", and drug money of "35.5" gives "¥ 35.5" with a space. A null bean
                // or null getter yields "¥null" and "¥ null", because Java concatenation writes
                // null as the text null.
                if (data != null) {
                    // read data.consulting_fee_drug_money
                    dataConsultingFeeDrugMoney = data.getConsulting_fee_drug_money();
                    // read data.ICD10Info
                    dataDiagnosis = data.getICD10Info();
                    // read data.patientInfo
                    dataGetPatientInfo = data.getPatientInfo();
                    // read data.main_appeals
                    dataMainAppeals = data.getMain_appeals();
                    // read data.consulting_fee
                    dataConsultingFee = data.getConsulting_fee();
                    // read data.syndromeInfo
                    dataSyndromeInfo = data.getSyndromeInfo();
                    // read data.diseaseInfo
                    dataDiseaseInfo = data.getDiseaseInfo();
                    // read data.time
                    dataTime = data.getTime();
                }


                // read ("¥ ")+(data.consulting_fee_drug_money)
                datamTvDrugCostAndroidStringConvertTo = ("¥ ")+(dataConsultingFeeDrugMoney);


                // read ("¥")+(data.consulting_fee)
                dataMTvConfeeAndroidStringConvertToConfee = ("¥")+(dataConsultingFee);
        }
        // Uses the same mask as the read step, so views are touched only when the bean changed or
        // a full refresh was asked for. Null values computed above are passed on to setText
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChiefComplaint, dataMainAppeals);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfee, dataMTvConfeeAndroidStringConvertToConfee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDebateDisease, dataDiseaseInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiagnosis, dataDiagnosis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrugCost, datamTvDrugCostAndroidStringConvertTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatientName, dataGetPatientInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSyndromeDifferentiation, dataSyndromeInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
