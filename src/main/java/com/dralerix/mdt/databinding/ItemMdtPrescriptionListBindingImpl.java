/*
 * Fills the prescription-list row from a PrescriptionBean. setBean stores the bean, sets dirty bit
 * 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and
 * clears the flags under the object lock, reads the bean once and writes five TextViews. Either
 * bit causes the full refresh, because every expression depends only on the bean. Views without
 * expressions are exposed as fields and are never written here.
 */
package com.dralerix.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dralerix.mdt.BR;
import com.dralerix.mdt.R;
import com.dralerix.mdt.bean.PrescriptionBean;

public class ItemMdtPrescriptionListBindingImpl extends ItemMdtPrescriptionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 6 to 10 of the bindings array. Slots 0 to 5 hold the tagged
        // root and the five text views that show bean data.
        sViewsWithIds.put(R.id.v_dot, 6);
        sViewsWithIds.put(R.id.tv_patient, 7);
        sViewsWithIds.put(R.id.tv_ill, 8);
        sViewsWithIds.put(R.id.tv_share, 9);
        sViewsWithIds.put(R.id.tvDetails, 10);
    }

    public ItemMdtPrescriptionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated hierarchy into 11 slots, indices 0 to 10, before chaining to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMdtPrescriptionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to fields by index, for example slot 3 becomes tvCtime and slot 1
        // tvDoctorName. Reordering these casts would attach the wrong views.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (View) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find these six views.
        this.llytPrescription.setTag(null);
        this.tvCtime.setTag(null);
        this.tvDoctorName.setTag(null);
        this.tvIllInfo.setTag(null);
        this.tvPatientInfo.setTag(null);
        this.tvPaytatus.setTag(null);
        setRootTag(root);
        // Schedules a first pass that writes all five text views, from a null bean if setBean has
        // not run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, since bit 0x2 alone already makes
                // executeBindings refresh everything.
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
        if (BR.bean == variableId) {
            setBean((PrescriptionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable PrescriptionBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and there is never a change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and resetting inside the lock means a setBean arriving during this pass sets
            // a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        String beanConsultationTeamName = null;
        String beanAllAmount = null;
        String beanSendTime = null;
        PrescriptionBean bean = mBean;
        String javaLangStringBeanConsultationTeamName = null;
        String beanPatientInfo = null;
        String beanPrescriptionOrderCount = null;
        String beanChargestatusInfo = null;
        String beanPrescriptionOrderCountBeanAllAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.allAmount
                    beanAllAmount = bean.getAll_amount();
                    // read bean.consultationTeamName
                    beanConsultationTeamName = bean.getConsultation_team_name();
                    // read bean.sendTime
                    beanSendTime = bean.getSend_time();
                    // read bean.prescriptionOrderCount
                    beanPrescriptionOrderCount = bean.getPrescription_order_count();
                    // read bean.patientInfo()
                    beanPatientInfo = bean.patientInfo();
                    // read bean.chargestatusInfo()
                    beanChargestatusInfo = bean.chargestatusInfo();
                }

                javaLangStringBeanConsultationTeamName = (beanConsultationTeamName) + ("治疗方案");
                // String concatenation renders null parts as the text null. With count 3 and
                // amount 120 the result is 3张 共120元, and with a null bean it is null张 共null元.
                beanPrescriptionOrderCountBeanAllAmount = (beanPrescriptionOrderCount) + ("张 共") + (beanAllAmount) + ("元");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvCtime, beanSendTime);
            TextViewBindingAdapter.setText(this.tvDoctorName, javaLangStringBeanConsultationTeamName);
            TextViewBindingAdapter.setText(this.tvIllInfo, beanPrescriptionOrderCountBeanAllAmount);
            TextViewBindingAdapter.setText(this.tvPatientInfo, beanPatientInfo);
            TextViewBindingAdapter.setText(this.tvPaytatus, beanChargestatusInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
