/*
 * Fills one order list item from a RegisterOrderBean. setBean stores the bean, sets dirty bit 0x2
 * under the lock and requests a rebind. executeBindings then snapshots and clears the flags, reads
 * each needed bean getter in one block, builds the combined strings and writes 18 text views.
 * invalidateAll uses bit 0x4, and both blocks test the mask 0x6, so the first pass and every bean
 * change refresh the same full set of views. The order status is stored by its setter, but
 * executeBindings reads only the bean.
 */
package com.sysavan.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavan.patient.R;

public class ItemOfflineOrderListBindingImpl extends ItemOfflineOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 19 to 25 hold views found by id only. Slots 0 to 18 come from the bound views that
        // mapBindings finds by their binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_mobile, 19);
        sViewsWithIds.put(R.id.ivCall, 20);
        sViewsWithIds.put(R.id.tvIdCard, 21);
        sViewsWithIds.put(R.id.layoutInfo, 22);
        sViewsWithIds.put(com.dralerix.mdt.R.id.tvDoctorName, 23);
        sViewsWithIds.put(R.id.btnPay, 24);
        sViewsWithIds.put(R.id.tvSwitch, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemOfflineOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array, covering indexes 0 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemOfflineOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order mirrors the abstract constructor's parameters; for example, slot 24
        // becomes btnPay and slot 6 becomes cid.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            );
        // Clears the binding tags of the 18 expression-bound views once super has assigned the
        // fields; id-only views such as btnPay get no setTag call.
        this.cid.setTag(null);
        this.doctorName.setTag(null);
        this.isFirst.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.num.setTag(null);
        this.orderCreateDate.setTag(null);
        this.orderId.setTag(null);
        this.patientName.setTag(null);
        this.payDate.setTag(null);
        this.payMode.setTag(null);
        this.payPrice.setTag(null);
        this.payState.setTag(null);
        this.payType.setTag(null);
        this.seeDoctorDate.setTag(null);
        this.seeDoctorTime.setTag(null);
        this.tvOutpatientType.setTag(null);
        this.tvPhone.setTag(null);
        this.tvRegFee.setTag(null);
        // Links the root view to this binding, then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is in both masks in executeBindings, so the constructor's call
                // binds every text view even while the bean is still null.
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
        // Id 19 goes to setOrderStatus and id 2 to setBean. A value of the wrong type throws
        // ClassCastException, and unknown ids return false.
        if (19 == variableId) {
            setOrderStatus((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setBean((com.sysavan.patient.bean.RegisterOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderStatus(@Nullable java.lang.Integer OrderStatus) {
        this.mOrderStatus = OrderStatus;
    }
    public void setBean(@Nullable com.sysavan.patient.bean.RegisterOrderBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x2 is the bean bit; together with 0x4 it forms the 0x6 mask that gates every read
            // and write in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 local fields, so no observable field is registered and there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setBean during this pass sets a fresh bit and
        // requests its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start null, so nothing is read from the bean unless a relevant bit is set.
        java.lang.String patient_age = null;
        java.lang.String patient_mobile = null;
        java.lang.String created_at = null;
        java.lang.String categoryDesc = null;
        java.lang.String clinicTime = null;
        java.lang.String patient_name = null;
        java.lang.String patientIdCardDesc = null;
        java.lang.String room_type_text = null;
        java.lang.String doctor_name = null;
        java.lang.String order_sn = null;
        java.lang.String classes_day = null;
        java.lang.String medical_num = null;
        java.lang.String bean_patient_name = null;
        java.lang.String bean_pay_method_text = null;
        java.lang.String bean_order_status_text = null;
        java.lang.String pay_time = null;
        java.lang.String medical_numJavaLangStringMedicalNum = null;
        java.lang.String order_money = null;
        java.lang.String order_moneyJavaLangStringYuan = null;
        java.lang.String charge_method_text = null;
        java.lang.String patient_sex_textJavaLangStringDidianBeanPatientAge = null;
        java.lang.String patient_sex_text = null;
        // The bean is read once, after the snapshot, so all views in this pass come from the same
        // bean reference.
        com.sysavan.patient.bean.RegisterOrderBean bean = mBean;
        java.lang.String pay_status_text = null;

        // Every getter is null-guarded, so a null bean gives null for each plain field. String
        // concatenation still turns null into "null", so the combined texts then show that word
        // next to their literals.
        if ((dirtyFlags & 0x6L) != 0) {



                // read patient_age
                patient_age = ((bean != null) ? bean.getPatient_age() : null);
                // read patient_mobile
                patient_mobile = ((bean != null) ? bean.getPatient_mobile() : null);
                // read created_at
                created_at = ((bean != null) ? bean.getCreated_at() : null);
                // read categoryDesc
                categoryDesc = ((bean != null) ? bean.getCategoryDesc() : null);
                // read clinicTime
                clinicTime = ((bean != null) ? bean.clinicTime() : null);
                // read patient_name
                patient_name = ((bean != null) ? bean.getPatient_name() : null);
                // read patientIdCardDesc
                patientIdCardDesc = ((bean != null) ? bean.getPatientIdCardDesc() : null);
                // read room_type_text
                room_type_text = ((bean != null) ? bean.getRoom_type_text() : null);
                // read doctor_name
                doctor_name = ((bean != null) ? bean.getDoctor_name() : null);
                // read order_sn
                order_sn = ((bean != null) ? bean.getOrder_sn() : null);
                // read classes_day
                classes_day = ((bean != null) ? bean.getClasses_day() : null);
                // read medical_num
                medical_num = ((bean != null) ? bean.getMedical_num() : null);
                // read (bean.patient_name) + ("·")
                bean_patient_name = (patient_name) + ("·");
                // read pay_method_text
                bean_pay_method_text = ((bean != null) ? bean.getPay_method_text() : null);
                // read order_status_text
                bean_order_status_text = ((bean != null) ? bean.getOrder_status_text() : null);
                // read pay_time
                pay_time = ((bean != null) ? bean.getPay_time() : null);
                // read ("医事号") + (medical_num)
                medical_numJavaLangStringMedicalNum = ("医事号") + (medical_num);
                // read order_money
                order_money = ((bean != null) ? bean.getOrder_money() : null);
                // read (order_money) + ("元")
                order_moneyJavaLangStringYuan = (order_money) + ("元");
                // read charge_method_text
                charge_method_text = ((bean != null) ? bean.getCharge_method_text() : null);
                // read bean.patient_sex_text
                patient_sex_text = ((bean != null) ? bean.getPatient_sex_text() : null);
                // read ((bean.patient_name) + ("·")) + (bean.patient_sex_text)
                patient_sex_textJavaLangStringDidianBeanPatientAge = (bean_patient_name) + (patient_sex_text);
                // read (((bean.patient_name) + ("·")) + (bean.patient_sex_text) + ("·")) + (bean.patient_age)
                patient_sex_textJavaLangStringDidianBeanPatientAge = ((patient_sex_textJavaLangStringDidianBeanPatientAge) + ("·")) + (patient_age);
                // read bean.pay_status_text
                pay_status_text = ((bean != null) ? bean.getPay_status_text() : null);
        }
        // Same mask as the read block, so views are written only when their values were just read;
        // otherwise the null locals would blank every view.
        if ((dirtyFlags & 0x6L) != 0) {

            // cid shows the bean's id card description and isFirst its category description, each
            // as returned by the getter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cid, patientIdCardDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doctorName, doctor_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isFirst, categoryDesc);
            // mboundView4 has no field of its own, so it is bound only here, from
            // order_status_text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, bean_order_status_text);
            // num shows the prefix literal followed by medical_num; for example, medical_num
            // "1024" gives that literal then 1024.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.num, medical_numJavaLangStringMedicalNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCreateDate, created_at);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderId, order_sn);
            // Name, sex text and age are joined with "·": name "A", sex "F" and age "30" give
            // "A·F·30", and a missing part appears as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.patientName, patient_sex_textJavaLangStringDidianBeanPatientAge);
            // Called on the TextView directly instead of through the adapter, so this view is
            // rewritten on every pass even when pay_time is unchanged; null shows empty text.
            this.payDate.setText(pay_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payMode, charge_method_text);
            // payPrice and tvRegFee get the same string, order_money followed by the suffix
            // literal; "25" gives 25 then that literal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payPrice, order_moneyJavaLangStringYuan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payState, pay_status_text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payType, bean_pay_method_text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seeDoctorDate, classes_day);
            // Reads bean.clinicTime(), a method rather than a getter, evaluated once per pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seeDoctorTime, clinicTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOutpatientType, room_type_text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, patient_mobile);
            // Registration fee reuses the price string built above, so both views always match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegFee, order_moneyJavaLangStringYuan);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderStatus
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
