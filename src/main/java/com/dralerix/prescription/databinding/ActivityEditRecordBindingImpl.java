/*
 * Binds an EditemrDetailBean to the edit-record screen. Eleven text views show bean values, and
 * four of them (height, phone, tvDate, weight) also write user edits back into the bean through
 * inverse listeners. A long of dirty bits records what must be redrawn: setBean and invalidateAll
 * set bits and request a rebind. executeBindings later takes and clears the bits under the
 * object's lock, copies bean values into the views and, only on passes started by invalidateAll,
 * installs the text watchers that drive the four listeners. The constructor calls invalidateAll so
 * that the first pass happens.
 */
package com.dralerix.prescription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.EditemrDetailBean;

public class ActivityEditRecordBindingImpl extends ActivityEditRecordBinding  {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id that has no binding expression to its slot in the bindings array.
        // Slots 0 to 11 hold the root and the eleven bound views, so these ids run from 12 to 62,
        // which is why mapBindings is asked for 63 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleRootView, 12);
        sViewsWithIds.put(R.id.imgLeft, 13);
        sViewsWithIds.put(R.id.tvTitle, 14);
        sViewsWithIds.put(R.id.nsv, 15);
        sViewsWithIds.put(R.id.layout, 16);
        sViewsWithIds.put(R.id.tv1, 17);
        sViewsWithIds.put(R.id.tvHeight, 18);
        sViewsWithIds.put(R.id.tvWeight, 19);
        sViewsWithIds.put(R.id.kg, 20);
        sViewsWithIds.put(R.id.tvCity, 21);
        sViewsWithIds.put(R.id.tvPhone, 22);
        sViewsWithIds.put(R.id.reMainSuit, 23);
        sViewsWithIds.put(R.id.reEditMainSuit, 24);
        sViewsWithIds.put(R.id.reNowMedical, 25);
        sViewsWithIds.put(R.id.rePastMedical, 26);
        sViewsWithIds.put(R.id.reAllergy, 27);
        sViewsWithIds.put(R.id.reMe, 28);
        sViewsWithIds.put(R.id.llSpecial, 29);
        sViewsWithIds.put(R.id.reSpecial, 30);
        sViewsWithIds.put(R.id.rgSpecial, 31);
        sViewsWithIds.put(R.id.rbSpecial1, 32);
        sViewsWithIds.put(R.id.rbSpecial2, 33);
        sViewsWithIds.put(R.id.rbSpecial3, 34);
        sViewsWithIds.put(R.id.rbSpecial4, 35);
        sViewsWithIds.put(R.id.llMarital, 36);
        sViewsWithIds.put(R.id.reMarital, 37);
        sViewsWithIds.put(R.id.rgMarital, 38);
        sViewsWithIds.put(R.id.rbMarital1, 39);
        sViewsWithIds.put(R.id.rbMarital2, 40);
        sViewsWithIds.put(R.id.rgMarital2, 41);
        sViewsWithIds.put(R.id.rbMarital3, 42);
        sViewsWithIds.put(R.id.rbMarital4, 43);
        sViewsWithIds.put(R.id.reFamily, 44);
        sViewsWithIds.put(R.id.tvCheck, 45);
        sViewsWithIds.put(R.id.tvCheckNum, 46);
        sViewsWithIds.put(R.id.flCheckImage, 47);
        sViewsWithIds.put(R.id.tvTongue, 48);
        sViewsWithIds.put(R.id.tvTongueNum, 49);
        sViewsWithIds.put(R.id.flTongueImage, 50);
        sViewsWithIds.put(R.id.reDisease, 51);
        sViewsWithIds.put(R.id.reDialectics, 52);
        sViewsWithIds.put(R.id.reDiagnose, 53);
        sViewsWithIds.put(R.id.reOpinion, 54);
        sViewsWithIds.put(R.id.etView, 55);
        sViewsWithIds.put(R.id.rgCondition, 56);
        sViewsWithIds.put(R.id.rbCondition1, 57);
        sViewsWithIds.put(R.id.rbCondition2, 58);
        sViewsWithIds.put(R.id.rbCondition3, 59);
        sViewsWithIds.put(R.id.vBottom, 60);
        sViewsWithIds.put(R.id.btnSave, 61);
        sViewsWithIds.put(R.id.btnCommit, 62);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener heightandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes height text back to bean.patient_height
            String callbackArg_0 = TextViewBindingAdapter.getTextString(height);
            // mBean is read when the edit happens, so the text goes to whichever bean is current;
            // with no bean set, the edit is dropped rather than stored anywhere.
            EditemrDetailBean bean = mBean;
            if (bean != null) {
                bean.setPatient_height(callbackArg_0);
            }
        }
    };
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes phone text back to bean.patient_mobile
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phone);
            // Same pattern as the height listener: only a non-null bean receives the edited text.
            EditemrDetailBean bean = mBean;
            if (bean != null) {
                bean.setPatient_mobile(callbackArg_0);
            }
        }
    };
    private InverseBindingListener tvDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes tvDate text back to bean.see_doc_time
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvDate);
            // Because tvDate is two-way, a date string put into it by code also reaches
            // see_doc_time through this listener, as long as a bean is set.
            EditemrDetailBean bean = mBean;
            if (bean != null) {
                bean.setSee_doc_time(callbackArg_0);
            }
        }
    };
    private InverseBindingListener weightandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes weight text back to bean.patient_weight
            String callbackArg_0 = TextViewBindingAdapter.getTextString(weight);
            // Last of the four two-way fields; the other seven bound views only display bean
            // values.
            EditemrDetailBean bean = mBean;
            if (bean != null) {
                bean.setPatient_weight(callbackArg_0);
            }
        }
    };

    public ActivityEditRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 63-slot array, finding bound views by
        // their tags and id-only views through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private ActivityEditRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the count of observable local fields, which matches
        // onFieldChange never tracking any. Each slot is cast to its view type and passed in the
        // superclass constructor's parameter order, so slot numbers here must stay in step with
        // sViewsWithIds and the layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[55]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (com.dralerix.prescription.widget.ZpPhoneEditText) bindings[11]
            , (android.widget.RadioButton) bindings[57]
            , (android.widget.RadioButton) bindings[58]
            , (android.widget.RadioButton) bindings[59]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.RadioButton) bindings[40]
            , (android.widget.RadioButton) bindings[42]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RadioButton) bindings[35]
            , (com.dralerix.prescription.widget.RecordEditView) bindings[27]
            , (com.dralerix.prescription.widget.RecordEditView) bindings[53]
            , (com.dralerix.prescription.widget.RecordEditView) bindings[52]
            , (com.dralerix.prescription.widget.RecordEditView) bindings[51]
            , (com.dralerix.prescription.widget.RecordEditView) bindings[24]
            , (com.dralerix.prescription.widget.RecordEditView) bindings[44]
            , (com.dralerix.prescription.widget.RecordEditView) bindings[23]
            , (android.widget.TextView) bindings[37]
            , (com.dralerix.prescription.widget.RecordEditView) bindings[28]
            , (com.dralerix.prescription.widget.RecordEditView) bindings[25]
            , (com.dralerix.prescription.widget.RecordEditView) bindings[54]
            , (com.dralerix.prescription.widget.RecordEditView) bindings[26]
            , (com.dralerix.prescription.widget.RecordEditView) bindings[30]
            , (android.widget.RadioGroup) bindings[56]
            , (android.widget.RadioGroup) bindings[38]
            , (android.widget.RadioGroup) bindings[41]
            , (android.widget.RadioGroup) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[60]
            , (android.widget.EditText) bindings[9]
            );
        // Clears the tags mapBindings used to locate the bound views, once they have been
        // captured.
        this.city.setTag(null);
        this.height.setTag(null);
        this.idCard.setTag(null);
        this.idCardType.setTag(null);
        // Slot 0 always holds the layout's root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        this.sex.setTag(null);
        this.tvDate.setTag(null);
        this.tvDepartment.setTag(null);
        this.tvNo.setTag(null);
        this.weight.setTag(null);
        // Links this binding to the root view, so a later DataBindingUtil lookup on the root can
        // find it.
        setRootTag(root);
        // Sets the bits to 0x2 and schedules a rebind, so the first executeBindings both loads the
        // texts and installs the watchers. Without this call the views would stay empty and edits
        // would never reach the bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits instead of ORing them in. 0x2 also passes the 0x3 text
                // check, so a full pass refreshes every text and reinstalls all four watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setBean or invalidateAll call until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean variable is known; any other id returns false, so the caller can tell it
        // was not applied.
        if (BR.bean == variableId) {
            setBean((com.dralerix.prescription.bean.EditemrDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dralerix.prescription.bean.EditemrDetailBean Bean) {
        // mBean is assigned before its bit is set, so any rebind that sees the bit also sees the
        // new bean.
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 alone refreshes the texts but leaves the watchers in place. Example: after
            // the constructor's pass, setBean(b) leaves bits 0x1; 0x1 & 0x3 = 1, so the eleven
            // texts reload from b, and 0x1 & 0x2 = 0, so setTextWatcher is skipped.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the bean property changed, separately from
        // redrawing the views.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside the bean never trigger a
        // rebind; after changing the bean in code, call setBean again or invalidateAll to refresh
        // the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen together under the lock, so bits set by another thread
            // during this pass are kept for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanPatientMobile = null;
        java.lang.String beanGetPatient = null;
        java.lang.String beanPatientName = null;
        java.lang.String beanPatientHeight = null;
        java.lang.String beanEmrSn = null;
        java.lang.String beanPatientIdcard = null;
        java.lang.String beanIdTypeText = null;
        java.lang.String beanGetCityInfo = null;
        java.lang.String beanDepartmentName = null;
        java.lang.String beanSeeDocTime = null;
        java.lang.String beanPatientWeight = null;
        // Every local starts as null, so with a null bean each of the eleven views is given null
        // text.
        com.dralerix.prescription.bean.EditemrDetailBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.patient_mobile
                    beanPatientMobile = bean.getPatient_mobile();
                    // read bean.getPatient()
                    beanGetPatient = bean.getPatient();
                    // read bean.patient_name
                    beanPatientName = bean.getPatient_name();
                    // read bean.patient_height
                    beanPatientHeight = bean.getPatient_height();
                    // read bean.emr_sn
                    beanEmrSn = bean.getEmr_sn();
                    // read bean.patient_idcard
                    beanPatientIdcard = bean.getPatient_idcard();
                    // read bean.id_type_text
                    beanIdTypeText = bean.getId_type_text();
                    // read bean.getCityInfo()
                    beanGetCityInfo = bean.getCityInfo();
                    // read bean.department_name
                    beanDepartmentName = bean.getDepartment_name();
                    // read bean.see_doc_time
                    beanSeeDocTime = bean.getSee_doc_time();
                    // read bean.patient_weight
                    beanPatientWeight = bean.getPatient_weight();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // On the first pass these run before any watcher exists, so loading the bean does not
            // echo back through the inverse listeners. On later passes the installed watchers can
            // fire for a changed text and write the same value back into the bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.city, beanGetCityInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.height, beanPatientHeight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idCard, beanPatientIdcard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idCardType, beanIdTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, beanPatientName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, beanPatientMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sex, beanGetPatient);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, beanSeeDocTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, beanDepartmentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNo, beanEmrSn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weight, beanPatientWeight);
        }
        // Bit 0x2 is set only by invalidateAll, so setBean alone never reaches this block.
        if ((dirtyFlags & 0x2L) != 0) {

            // The library's setTextWatcher replaces the watcher it attached earlier and calls the
            // listener's onChange when the text changes. The three null callbacks mean no extra
            // before, on or after handlers run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.height, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, heightandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.weight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, weightandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
