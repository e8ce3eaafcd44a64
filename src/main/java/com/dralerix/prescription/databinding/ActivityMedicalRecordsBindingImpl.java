/*
 * Fills the medical-records screen's header texts from two bound objects: an Emr supplies the
 * patient name, address and body data, and a TopData supplies the visit dates and count. Setters
 * store the object, mark a dirty bit and request a rebind. executeBindings later takes and clears
 * the bits under the lock, then recomputes and writes only the texts whose source changed. The
 * constructor maps the layout's 55 views, hands most of them to the superclass, clears the tags on
 * the seven written text views and schedules a full first bind through invalidateAll. A third
 * variable, patientData, is stored but never read here.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.Emr;
import com.dralerix.prescription.bean.ErmPatientInfoBean;
import com.dralerix.prescription.bean.TopData;

public class ActivityMedicalRecordsBindingImpl extends ActivityMedicalRecordsBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id-only view to its slot in the bindings array. The slot numbers must match the
     * indices the private constructor casts: for example, btnEditMedicalRecord goes to slot 18,
     * which becomes the first view argument to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleRootView, 8);
        sViewsWithIds.put(R.id.imgLeft, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.llytEmptView, 11);
        sViewsWithIds.put(R.id.llytRecordView, 12);
        sViewsWithIds.put(R.id.imageAdress, 13);
        sViewsWithIds.put(R.id.raMedicalRecord, 14);
        sViewsWithIds.put(R.id.rgNewRecord, 15);
        sViewsWithIds.put(R.id.rgHistory, 16);
        sViewsWithIds.put(R.id.llytNewRecord, 17);
        sViewsWithIds.put(R.id.btnEditMedicalRecord, 18);
        sViewsWithIds.put(R.id.llCenter, 19);
        sViewsWithIds.put(R.id.lineOne, 20);
        sViewsWithIds.put(R.id.tvChiefComplaint, 21);
        sViewsWithIds.put(R.id.tvHistoryPresent, 22);
        sViewsWithIds.put(R.id.tvPastMedicalHistory, 23);
        sViewsWithIds.put(R.id.tvAllergyHistory, 24);
        sViewsWithIds.put(R.id.tvPersonalHistory, 25);
        sViewsWithIds.put(R.id.tvSpecialPeriod, 26);
        sViewsWithIds.put(R.id.tvMarriageHistory, 27);
        sViewsWithIds.put(R.id.tvFamilyHistory, 28);
        sViewsWithIds.put(R.id.tvDisease, 29);
        sViewsWithIds.put(R.id.tvSyndrome, 30);
        sViewsWithIds.put(R.id.tvDiagnosis, 31);
        sViewsWithIds.put(R.id.tvOpinions, 32);
        sViewsWithIds.put(R.id.tvPatientCondition, 33);
        sViewsWithIds.put(R.id.tvDocotrName, 34);
        sViewsWithIds.put(R.id.imageDoctor, 35);
        sViewsWithIds.put(R.id.lineTwo, 36);
        sViewsWithIds.put(R.id.tvInspectionData, 37);
        sViewsWithIds.put(R.id.tvReminder, 38);
        sViewsWithIds.put(R.id.tvViewInspectionPic, 39);
        sViewsWithIds.put(R.id.rvOtherImg, 40);
        sViewsWithIds.put(R.id.tvInspectionDescription, 41);
        sViewsWithIds.put(R.id.lineThree, 42);
        sViewsWithIds.put(R.id.tvTongueData, 43);
        sViewsWithIds.put(R.id.tvTongueReminder, 44);
        sViewsWithIds.put(R.id.tvViewTonguePic, 45);
        sViewsWithIds.put(R.id.rvTongue, 46);
        sViewsWithIds.put(R.id.tvTongueDescription, 47);
        sViewsWithIds.put(R.id.lineFour, 48);
        sViewsWithIds.put(R.id.tvQuestionsData, 49);
        sViewsWithIds.put(R.id.tvRemindQuestions, 50);
        sViewsWithIds.put(R.id.rvQuestions, 51);
        sViewsWithIds.put(R.id.tvQuestionsDescription, 52);
        sViewsWithIds.put(R.id.rvHistory, 53);
        sViewsWithIds.put(R.id.llytMdtEmptView, 54);
    }
    /**
     * Root LinearLayout from slot 0, kept so its tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1: emrData, 0x2: topData, 0x8: all; higher bits pick the null/non-null branches
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree into a 55-slot array: slot 0 holds the root, slots 1
     * to 7 hold the tagged text views this class writes, and slots 8 to 54 come from
     * sViewsWithIds.
     */
    public ActivityMedicalRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order the superclass constructor lists its fields.
     * The 0 passed as local field count means no observable fields are watched, which matches
     * onFieldChange always returning false.
     */
    private ActivityMedicalRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[36]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the bound views are cleared once mapping has used them; setRootTag then links
        // the root view back to this binding.
        this.mboundView0.setTag(null);
        this.tvActualVisitTime.setTag(null);
        this.tvAdress.setTag(null);
        this.tvAppointmentTime.setTag(null);
        this.tvPatientInfo.setTag(null);
        this.tvPatientName.setTag(null);
        this.tvRegistrationTime.setTag(null);
        this.tvVisitsNum.setTag(null);
        setRootTag(root);
        // Runs last so the first bind covers every text even though no variable has been set yet.
        // The all bit 0x8 passes both the 0x9 and the 0xa masks in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, dropping any pending per-variable bits, because the all bit
        // alone already selects both the emrData and topData branches.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains, that is, between a setter or invalidateAll and the next
        // executeBindings, which zeroes the field.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. An argument of the wrong class throws ClassCastException from the
        // cast, and an unknown id leaves the binding untouched and returns false.
        boolean variableSet = true;
        if (BR.emrData == variableId) {
            setEmrData((Emr) variable);
        }
        else if (BR.topData == variableId) {
            setTopData((TopData) variable);
        }
        else if (BR.patientData == variableId) {
            setPatientData((ErmPatientInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmrData(@Nullable Emr EmrData) {
        // The field is written before marking dirty, and executeBindings reads mEmrData only when
        // it runs, so several sets before one rebind show just the last value.
        this.mEmrData = EmrData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emrData);
        super.requestRebind();
    }
    @Override
    public void setTopData(@Nullable TopData TopData) {
        this.mTopData = TopData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.topData);
        super.requestRebind();
    }
    /**
     * Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
     * reads nothing from it.
     */
    @Override
    public void setPatientData(@Nullable ErmPatientInfoBean PatientData) {
        this.mPatientData = PatientData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter running during binding leaves its bit for the
        // next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int emrDataPatientAge = 0;
        java.lang.String emrDataPatientName = null;
        java.lang.String emrDataPatientProvince = null;
        java.lang.String emrDataPatientCity = null;
        java.lang.String emrDataPatientDistrict = null;
        java.lang.String emrDataSexInfo = null;
        java.lang.String emrDataPatientHeight = null;
        java.lang.String emrDataPatientWeight = null;
        java.lang.String patientAddress = null;
        java.lang.String patientInfo = null;
        Emr emrData = mEmrData;
        java.lang.String topDataClassDate = null;
        java.lang.String topDataRegisterOrderNum = null;
        java.lang.String topDataCreatedAt = null;
        java.lang.String topDataStartTime = null;
        boolean topDataClassDateNull = false;
        boolean topDataRegisterOrderNumNull = false;
        boolean topDataCreatedAtNull = false;
        boolean topDataStartTimeNull = false;
        java.lang.String createdAtLabel = null;
        java.lang.String classDateLabel = null;
        java.lang.String registerOrderNumLabel = null;
        java.lang.String startTimeLabel = null;
        java.lang.String registrationTimeText = null;
        java.lang.String appointmentTimeText = null;
        java.lang.String visitsNumText = null;
        java.lang.String actualVisitTimeText = null;
        TopData topData = mTopData;

        // 0x9 matches the emrData bit or the all bit.
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null emrData the strings stay null and the age stays 0. The concatenations
            // below then give "nullnullnull" for the address and "null 0岁 nullcm nullkg" for the
            // info, while the name text is set to null.
            if (emrData != null) {
                emrDataPatientAge = emrData.getPatient_age();
                emrDataPatientName = emrData.getPatient_name();
                emrDataPatientProvince = emrData.getPatient_province();
                emrDataSexInfo = emrData.getSexInfo();
                emrDataPatientDistrict = emrData.getPatient_district();
                emrDataPatientWeight = emrData.getPatient_weight();
                emrDataPatientCity = emrData.getPatient_city();
                emrDataPatientHeight = emrData.getPatient_height();
            }
            // For example, sex "M", age 30, height "175" and weight "70" give "M 30岁 175cm 70kg".
            // The address joins province, city and district with no separator.
            patientAddress = emrDataPatientProvince + emrDataPatientCity + emrDataPatientDistrict;
            patientInfo = emrDataSexInfo + " " + emrDataPatientAge + "岁" + " " + emrDataPatientHeight + "cm" + " "
                    + emrDataPatientWeight + "kg";
        }
        // 0xa matches the topData bit or the all bit. Each of the four values then sets one of two
        // branch bits in the local copy: non-null sets 0x10, 0x400, 0x100 or 0x40, and null sets
        // 0x20, 0x800, 0x200 or 0x80.
        if ((dirtyFlags & 0xaL) != 0) {
            if (topData != null) {
                topDataClassDate = topData.getClassDate();
                topDataRegisterOrderNum = topData.getRegisterOrderNum();
                topDataCreatedAt = topData.getCreatedAt();
                topDataStartTime = topData.getStartTime();
            }
            topDataClassDateNull = topDataClassDate == null;
            topDataRegisterOrderNumNull = topDataRegisterOrderNum == null;
            topDataCreatedAtNull = topDataCreatedAt == null;
            topDataStartTimeNull = topDataStartTime == null;
            if(topDataClassDateNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            if(topDataRegisterOrderNumNull) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            if(topDataCreatedAtNull) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            if(topDataStartTimeNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // Each label is built only when its non-null bit is set, so a null value is never
        // concatenated. For example, registerOrderNum "3" gives "看诊次数：3次".
        if ((dirtyFlags & 0x100L) != 0) {
            createdAtLabel = "挂号时间：" + topDataCreatedAt;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            classDateLabel = "预约看诊时间：" + topDataClassDate;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            registerOrderNumLabel = "看诊次数：" + topDataRegisterOrderNum + "次";
        }
        if ((dirtyFlags & 0x40L) != 0) {
            startTimeLabel = "实际看诊时间：" + topDataStartTime;
        }
        // Relies on the null flags computed in this same pass. For example, a null classDate sets
        // 0x20 but not 0x10, so classDateLabel stays null and the appointment text becomes "".
        if ((dirtyFlags & 0xaL) != 0) {
            // a missing value shows as an empty text instead of the label
            appointmentTimeText = topDataClassDateNull ? "" : classDateLabel;
            actualVisitTimeText = topDataStartTimeNull ? "" : startTimeLabel;
            registrationTimeText = topDataCreatedAtNull ? "" : createdAtLabel;
            visitsNumText = topDataRegisterOrderNumNull ? "" : registerOrderNumLabel;
        }
        // The four visit texts are written only when topData or the all bit is dirty, so an
        // emrData-only update leaves them as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActualVisitTime, actualVisitTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppointmentTime, appointmentTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegistrationTime, registrationTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisitsNum, visitsNumText);
        }
        // Written only for the emrData or all bit, so a topData-only change leaves the name,
        // address and info texts untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdress, patientAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatientInfo, patientInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatientName, emrDataPatientName);
        }
    }
}
