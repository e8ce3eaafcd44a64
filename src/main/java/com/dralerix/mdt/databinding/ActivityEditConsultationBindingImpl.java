/*
 * Implements the consultation-edit binding: it collects the inflated views into an indexed array,
 * passes them to the superclass, and copies text between the views and the two variables. Pending
 * work is recorded as bits in mDirtyFlags: 0x1 for patientInfo, 0x2 for data and 0x4 for a full
 * bind. Each setter sets its bit and calls requestRebind. executeBindings later takes a snapshot
 * of the bits, clears them, and updates only the views whose source bit is set. The telephone view
 * also reports edits back through phoneAttrChanged, which writes them into the current PatientInfo
 * without marking anything dirty.
 */
package com.dralerix.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dralerix.mdt.BR;
import com.dralerix.mdt.R;

public class ActivityEditConsultationBindingImpl extends ActivityEditConsultationBinding  {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is the root and slots 1 to 5 hold
     * the five views with binding expressions; those six are located through their layout tags
     * rather than this table, which is why the constructor clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBackLeft, 6);
        sViewsWithIds.put(R.id.consultationScroll, 7);
        sViewsWithIds.put(R.id.tvTips, 8);
        sViewsWithIds.put(R.id.llytBaseInfo, 9);
        sViewsWithIds.put(R.id.llytHeightWeight, 10);
        sViewsWithIds.put(R.id.llytLine, 11);
        sViewsWithIds.put(R.id.viewLineHeight, 12);
        sViewsWithIds.put(R.id.viewLineWeight, 13);
        sViewsWithIds.put(R.id.tvResidenceCityInfo, 14);
        sViewsWithIds.put(R.id.viewLineOne, 15);
        sViewsWithIds.put(R.id.tvPhone, 16);
        sViewsWithIds.put(R.id.llytChiefComplaint, 17);
        sViewsWithIds.put(R.id.reChiefComplaint, 18);
        sViewsWithIds.put(R.id.reCurrentHistory, 19);
        sViewsWithIds.put(R.id.rePastMedical, 20);
        sViewsWithIds.put(R.id.reAllergy, 21);
        sViewsWithIds.put(R.id.reMe, 22);
        sViewsWithIds.put(R.id.llytSpecialPeriod, 23);
        sViewsWithIds.put(R.id.tvSpecialPeriod, 24);
        sViewsWithIds.put(R.id.radioSpecialPeriod, 25);
        sViewsWithIds.put(R.id.raSpecialPeriodNo, 26);
        sViewsWithIds.put(R.id.raSpecialPeriodYes, 27);
        sViewsWithIds.put(R.id.rvSpecialPeriod, 28);
        sViewsWithIds.put(R.id.viewLineSpecialPeriod, 29);
        sViewsWithIds.put(R.id.llMarital, 30);
        sViewsWithIds.put(R.id.reMarital, 31);
        sViewsWithIds.put(R.id.rgMarital, 32);
        sViewsWithIds.put(R.id.rbMarital1, 33);
        sViewsWithIds.put(R.id.rbMarital2, 34);
        sViewsWithIds.put(R.id.rgMarital2, 35);
        sViewsWithIds.put(R.id.rbMarital3, 36);
        sViewsWithIds.put(R.id.rbMarital4, 37);
        sViewsWithIds.put(R.id.reFamily, 38);
        sViewsWithIds.put(R.id.llytTongue, 39);
        sViewsWithIds.put(R.id.llytDiagnosisHistory, 40);
        sViewsWithIds.put(R.id.tvDiagnosisHistory, 41);
        sViewsWithIds.put(R.id.rvDiagnosisHistory, 42);
        sViewsWithIds.put(R.id.tvAddDiagnosis, 43);
        sViewsWithIds.put(R.id.btnSaveInfo, 44);
        sViewsWithIds.put(R.id.btnSubmitInfo, 45);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public ActivityEditConsultationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 46 slots, one for each index from 0 to 45 used by sViewsWithIds
        // and the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityEditConsultationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass parameter expects, in its parameter order;
        // a mismatched index would throw ClassCastException or bind the wrong view. The count of
        // observed local fields is 0, matching the empty onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[44]
            , (android.widget.Button) bindings[45]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[39]
            , (com.dralerix.prescription.widget.ZpPhoneEditText) bindings[5]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioGroup) bindings[25]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioButton) bindings[37]
            , (com.dralerix.mdt.widget.ConsultationEditView) bindings[21]
            , (com.dralerix.mdt.widget.ConsultationEditView) bindings[18]
            , (com.dralerix.mdt.widget.ConsultationEditView) bindings[19]
            , (com.dralerix.mdt.widget.ConsultationEditView) bindings[38]
            , (android.widget.TextView) bindings[31]
            , (com.dralerix.mdt.widget.ConsultationEditView) bindings[22]
            , (com.dralerix.mdt.widget.ConsultationEditView) bindings[20]
            , (android.widget.RadioGroup) bindings[32]
            , (android.widget.RadioGroup) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[13]
            );
        // These views were found by tag, so their tags are reset to null once they have been
        // captured.
        this.editHeight.setTag(null);
        this.editWeight.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.phone.setTag(null);
        this.tvPatientInfo.setTag(null);
        this.tvResidenceCity.setTag(null);
        // Tags the root with this binding so a later bind or lookup on the same view can find it.
        setRootTag(root);
        // Schedules the first bind, which must fill every view and install the phone watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites, rather than ORs, the flags to just 0x4. Because 0x4 lies in
                // both masks 0x5 and 0x6, the next executeBindings runs every block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, whether it comes from a setter or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes the generic variable id to the typed setter; an id this layout does not declare
        // returns false and changes nothing.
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

    @Override
    public void setPatientInfo(@Nullable com.dralerix.mdt.bean.ClinicBean.PatientInfo PatientInfo) {
        // The field is written outside the lock; only the dirty bit is guarded, so executeBindings
        // reads whatever value is present when it runs.
        this.mPatientInfo = PatientInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding before the views are actually refreshed.
        notifyPropertyChanged(BR.patientInfo);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.dralerix.mdt.bean.ClinicBean.ConsData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 leaves the patientInfo views alone: after only setData, flags equal 0x2, and
            // 0x2 & 0x5 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field-change callback never causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means that a setter called while binding
        // is in progress sets fresh bits for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String patientInfoTelphone = null;
        java.lang.String dataHeight = null;
        com.dralerix.mdt.bean.ClinicBean.PatientInfo patientInfo = mPatientInfo;
        java.lang.String dataAddress = null;
        java.lang.String patientInfoPatientInfo = null;
        java.lang.String dataWeight = null;
        com.dralerix.mdt.bean.ClinicBean.ConsData data = mData;

        // Mask 0x5 covers a patientInfo change or a full bind. With a null patientInfo both
        // strings stay null, and that null is what the views receive.
        if ((dirtyFlags & 0x5L) != 0) {



                if (patientInfo != null) {
                    // read patientInfo.patientInfo
                    patientInfoPatientInfo = patientInfo.getPatientInfo();
                    // read patientInfo.telphone
                    patientInfoTelphone = patientInfo.getTelphone();
                }
        }
        // Mask 0x6 covers a data change or a full bind; as above, null data yields null for all
        // three strings.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.height
                    dataHeight = data.getHeight();
                    // read data.address
                    dataAddress = data.getAddress();
                    // read data.weight
                    dataWeight = data.getWeight();
                }
        }
        // Example: after invalidateAll the flags are 0x4, so 0x4 & 0x6 = 0x4 and these three views
        // update, and the block below runs too.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editHeight, dataHeight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editWeight, dataWeight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResidenceCity, dataAddress);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, patientInfoTelphone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatientInfo, patientInfoPatientInfo);
        }
        // Runs only on a full bind, so the watcher is set up once after invalidateAll rather than
        // on every data or patientInfo change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneAttrChanged);
        }
    }
    /**
     * Called when the phone text changes. It reads the current text and hands it to setTelphone on
     * whatever PatientInfo is held at that moment. No dirty bit is set, so the edit does not
     * trigger a rebind of the phone view.
     */
    private InverseBindingListener phoneAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of patientInfo.telphone
            //         is patientInfo.setTelphone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // patientInfo != null
            boolean patientInfoJavaLangObjectNull = false;
            // patientInfo
            com.dralerix.mdt.bean.ClinicBean.PatientInfo patientInfo = mPatientInfo;
            // patientInfo != null
            patientInfoJavaLangObjectNull = (patientInfo) != (null);
            // With no patient info set, the typed text is simply not stored anywhere.
            if (patientInfoJavaLangObjectNull) {




                patientInfo.setTelphone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): patientInfo
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
