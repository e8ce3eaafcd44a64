/*
 * Fills the registered-order details views from a RegisterOrderBean. The static block maps view
 * ids to slots in a 30-entry bindings array. The constructor walks the view tree once with
 * mapBindings, hands the slots to the parent, clears the tags on the views that carry expressions,
 * and marks everything dirty. setBean raises dirty bit 0x1 and asks for a rebind. executeBindings
 * takes and clears the dirty bits under the lock, reads the bean's getters, builds two combined
 * strings and writes four text views. Every read and write of mDirtyFlags is synchronized on this
 * instance, so a bit set from another thread is not lost.
 */
package com.sysavan.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralerix.assistant.R;

public class ActivityRegisteredOrderDetailsBindingImpl extends ActivityRegisteredOrderDetailsBinding  {

    /**
     * Null because no included layout needs its own binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots. Slots 0 to 4 are left out because mapBindings finds those
     * views by their binding tags: 0 is the root, 1 statusText, 2 and 3 the two unnamed text
     * views, 4 isFirst.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index here must match the cast in the private constructor; for example status_bg
        // goes to slot 5, which is passed on as the LinearLayout statusBg.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bg, 5);
        sViewsWithIds.put(R.id.status_icon, 6);
        sViewsWithIds.put(R.id.tvIntoEditor, 7);
        sViewsWithIds.put(com.hx.chat.R.id.phone, 8);
        sViewsWithIds.put(com.sysavan.patient.R.id.idCard, 9);
        sViewsWithIds.put(R.id.doctorName, 10);
        sViewsWithIds.put(com.sysavan.patient.R.id.consultingRoom, 11);
        sViewsWithIds.put(com.sysavan.patient.R.id.clinicType, 12);
        sViewsWithIds.put(com.sysavan.patient.R.id.treatmentDate, 13);
        sViewsWithIds.put(com.sysavan.patient.R.id.registrationFee, 14);
        sViewsWithIds.put(com.sysavan.patient.R.id.paymentType, 15);
        sViewsWithIds.put(R.id.registrationTime, 16);
        sViewsWithIds.put(com.sysavan.patient.R.id.payStatus, 17);
        sViewsWithIds.put(com.sysavan.patient.R.id.paymentMode, 18);
        sViewsWithIds.put(com.sysavan.patient.R.id.paymentAmount, 19);
        sViewsWithIds.put(com.sysavan.patient.R.id.payTime, 20);
        sViewsWithIds.put(com.sysavan.patient.R.id.orderSn, 21);
        sViewsWithIds.put(com.sysavan.patient.R.id.imgSeal, 22);
        sViewsWithIds.put(com.sysavan.patient.R.id.tvCountDown, 23);
        sViewsWithIds.put(R.id.menu, 24);
        sViewsWithIds.put(com.sysavan.patient.R.id.tvCancel, 25);
        sViewsWithIds.put(com.sysavan.patient.R.id.tvRefund, 26);
        sViewsWithIds.put(com.sysavan.patient.R.id.tvReregister, 27);
        sViewsWithIds.put(com.sysavan.patient.R.id.tvAddNum, 28);
        sViewsWithIds.put(R.id.tvPayment, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the fixed prefix followed by the bean's medical number.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Receives the patient name, sex and age joined by "·".
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityRegisteredOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size and covers slots 0 to 29, the highest being tvPayment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityRegisteredOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange is never reached. The casts follow the parent's
        // parameter order, not slot order; clinicType, for example, comes first but is slot 12.
        super(bindingComponent, root, 0
            , (com.sysavan.patient.widget.OrderDetailsItemView) bindings[12]
            , (com.sysavan.patient.widget.OrderDetailsItemView) bindings[11]
            , (com.sysavan.patient.widget.OrderDetailsItemView) bindings[10]
            , (com.sysavan.patient.widget.OrderDetailsItemView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[24]
            , (com.sysavan.patient.widget.OrderDetailsItemView) bindings[21]
            , (com.sysavan.patient.widget.OrderDetailsItemView) bindings[17]
            , (com.sysavan.patient.widget.OrderDetailsItemView) bindings[20]
            , (com.sysavan.patient.widget.OrderDetailsItemView) bindings[19]
            , (com.sysavan.patient.widget.OrderDetailsItemView) bindings[18]
            , (com.sysavan.patient.widget.OrderDetailsItemView) bindings[15]
            , (com.sysavan.patient.widget.OrderDetailsItemView) bindings[8]
            , (com.sysavan.patient.widget.OrderDetailsItemView) bindings[14]
            , (com.sysavan.patient.widget.OrderDetailsItemView) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.sysavan.patient.widget.OrderDetailsItemView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the binding tags that mapBindings used to locate expression views, which frees
        // the view tags for other code.
        this.isFirst.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root so that later lookups of the binding for the root view
        // return this instance.
        setRootTag(root);
        // Forces a first pass even if setBean is never called, so the text views get their
        // null-bean text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 rather than OR-ing it in; executeBindings tests mask 0x3, so
                // either this bit or the bean bit is enough to write all four views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same property id that setBean passes to notifyPropertyChanged. Any other id
        // is refused with false, so generic callers can tell the variable was not taken.
        if (2 == variableId) {
            setBean((com.sysavan.patient.bean.RegisterOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.sysavan.patient.bean.RegisterOrderBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps any other pending bit, such as the one from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that the bean property has changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock; a setBean that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanPatientSexDesc = null;
        java.lang.String beanPatientAge = null;
        java.lang.String beanMedicalNum = null;
        java.lang.String beanPatientNameCharBeanPatientSexDescCharBeanPatientAge = null;
        java.lang.String beanCategoryDesc = null;
        java.lang.String beanOrderStatusText = null;
        java.lang.String javaLangStringBeanMedicalNum = null;
        java.lang.String beanPatientName = null;

        com.sysavan.patient.bean.RegisterOrderBean Bean = mBean;

        // With bean name "A", sex "M" and age "30", the third view gets "A·M·30".
        if ((dirtyFlags & 0x3L) != 0) {



                // If the bean is null the getters are skipped, and Java string concatenation turns
                // each null into "null": the name line becomes "null·null·null" and the second
                // view shows the prefix followed by "null".
                if (Bean != null) {
                    // read bean.patientSexDesc
                    beanPatientSexDesc = Bean.getPatientSexDesc();
                    // read bean.patient_age
                    beanPatientAge = Bean.getPatient_age();
                    // read bean.medical_num
                    beanMedicalNum = Bean.getMedical_num();
                    // read bean.categoryDesc
                    beanCategoryDesc = Bean.getCategoryDesc();
                    // read bean.order_status_text
                    beanOrderStatusText = Bean.getOrder_status_text();
                    // read bean.patient_name
                    beanPatientName = Bean.getPatient_name();
                }


                // read ("医事号") + (bean.medical_num)
                javaLangStringBeanMedicalNum = ("医事号") + (beanMedicalNum);
                // read (bean.patient_name) + ("·")
                beanPatientName = (beanPatientName) + ("·");
                // read ((bean.patient_name) + ("·")) + (bean.patientSexDesc)
                beanPatientName = (beanPatientName) + (beanPatientSexDesc);
                // read (((bean.patient_name) + ("·")) + (bean.patientSexDesc)) + ("·")
                beanPatientName = (beanPatientName) + ("·");
                // read ((((bean.patient_name) + ("·")) + (bean.patientSexDesc)) + ("·")) + (bean.patient_age)
                beanPatientNameCharBeanPatientSexDescCharBeanPatientAge = (beanPatientName) + (beanPatientAge);
        }
        // TextViewBindingAdapter.setText skips the update when the new text equals the current
        // one, so a repeat pass does not reset the views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isFirst, beanCategoryDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringBeanMedicalNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanPatientNameCharBeanPatientSexDescCharBeanPatientAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, beanOrderStatusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
