/*
 * Binds item_interview_record by mapping its views into fifteen slots, tracking pending work in a
 * dirty-bit mask and, on each rebind, copying five InquiryDetailsBean strings into text views.
 * Description, specialdetial, allergydetial and casedetial are shown as "无" when empty, while
 * created_at goes to tvDate unchanged. setData sets bit 0x1 and invalidateAll sets bit 0x2, and
 * each requests a rebind. executeBindings takes the mask under the lock, so setData calls made
 * before a pass are all covered by it.
 */
package com.dralerix.prescription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class ItemInterviewRecordBindingImpl extends ItemInterviewRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists views with an id but no bound expression, in slots 6 to 14. Slots 1 to 5 hold the
        // bound text views and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageTips, 6);
        sViewsWithIds.put(R.id.tvInquiry, 7);
        sViewsWithIds.put(R.id.tvPatientName, 8);
        sViewsWithIds.put(R.id.tvChiefComplaintInfo, 9);
        sViewsWithIds.put(R.id.tvSpecialPeriodInfo, 10);
        sViewsWithIds.put(R.id.tvAllergicHistoryInfo, 11);
        sViewsWithIds.put(R.id.tvCasedetialInfo, 12);
        sViewsWithIds.put(R.id.inquiryView, 13);
        sViewsWithIds.put(R.id.btnRemind, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemInterviewRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for fifteen slots: the root, five bound TextViews and nine id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemInterviewRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order; for example, tvDate is slot 1 and
        // tvAllergicHistory is slot 4. Each index must match its cast, or the wrong view is cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapping used to locate the root and the five bound views.
        this.mboundView0.setTag(null);
        this.tvAllergicHistory.setTag(null);
        this.tvCasedetial.setTag(null);
        this.tvChiefComplaint.setTag(null);
        this.tvDate.setTag(null);
        this.tvSpecialPeriod.setTag(null);
        setRootTag(root);
        // The first pass fills every bound text even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set; the empty and not-empty bits are recomputed locally on every
                // pass.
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
        // Only the data variable is recognised; other ids return false, and a wrong type throws
        // ClassCastException.
        if (BR.data == variableId) {
            setData((com.dralerix.prescription.bean.InquiryDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dralerix.prescription.bean.InquiryDetailsBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the data property are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so changes made during the pass set bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataAllergydetialEmpty = false;
        java.lang.String dataDescriptionEmptyDataDescription = null;
        java.lang.String dataSpecialdetial = null;
        java.lang.String dataAllergydetial = null;
        java.lang.String dataSpecialdetialEmptyDataSpecialdetial = null;
        com.dralerix.prescription.bean.InquiryDetailsBean data = mData;
        java.lang.String dataCasedetial = null;
        java.lang.String dataCasedetialEmptyDataCasedetial = null;
        boolean dataDescriptionEmpty = false;
        boolean dataCasedetialEmpty = false;
        java.lang.String dataAllergydetialEmptyDataAllergydetial = null;
        boolean dataSpecialdetialEmpty = false;
        java.lang.String dataDescription = null;
        java.lang.String dataCreatedAt = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With null data all five strings stay null and every empty flag stays false.
                if (data != null) {
                    // read data.specialdetial
                    dataSpecialdetial = data.getSpecialdetial();
                    // read data.allergydetial
                    dataAllergydetial = data.getAllergydetial();
                    // read data.casedetial
                    dataCasedetial = data.getCasedetial();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.created_at
                    dataCreatedAt = data.getCreated_at();
                }


                // read data.specialdetial.isEmpty()
                if (dataSpecialdetial != null) {
                    // isEmpty is called only on non-null strings, so a null specialdetial counts
                    // as not empty and is passed on as null, not as "无".
                    dataSpecialdetialEmpty = dataSpecialdetial.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Records which branch was taken in the local mask, using the flag pairs listed
                // below. The mask is local, so these bits last only for this pass.
                dirtyFlags |= dataSpecialdetialEmpty ? 0x20L : 0x10L;
            }


                // read data.allergydetial.isEmpty()
                if (dataAllergydetial != null) {
                    dataAllergydetialEmpty = dataAllergydetial.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= dataAllergydetialEmpty ? 0x200L : 0x100L;
            }


                // read data.casedetial.isEmpty()
                if (dataCasedetial != null) {
                    dataCasedetialEmpty = dataCasedetial.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= dataCasedetialEmpty ? 0x80L : 0x40L;
            }


                // read data.description.isEmpty()
                if (dataDescription != null) {
                    dataDescriptionEmpty = dataDescription.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= dataDescriptionEmpty ? 0x8L : 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // empty values are shown as "无"
                dataDescriptionEmptyDataDescription = ((dataDescriptionEmpty) ? ("无") : (dataDescription));
                // For specialdetial "" the view shows "无", for null it gets null, and for "abc" it
                // shows "abc"; the other three lines follow the same rule.
                dataSpecialdetialEmptyDataSpecialdetial = ((dataSpecialdetialEmpty) ? ("无") : (dataSpecialdetial));
                dataCasedetialEmptyDataCasedetial = ((dataCasedetialEmpty) ? ("无") : (dataCasedetial));
                dataAllergydetialEmptyDataAllergydetial = ((dataAllergydetialEmpty) ? ("无") : (dataAllergydetial));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View names differ from the fields: tvChiefComplaint shows description,
            // tvSpecialPeriod shows specialdetial, tvAllergicHistory shows allergydetial and
            // tvCasedetial shows casedetial.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllergicHistory, dataAllergydetialEmptyDataAllergydetial);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCasedetial, dataCasedetialEmptyDataCasedetial);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChiefComplaint, dataDescriptionEmptyDataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dataCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpecialPeriod, dataSpecialdetialEmptyDataSpecialdetial);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.description not empty
        flag 3 (0x8L): data.description empty
        flag 4 (0x10L): data.specialdetial not empty
        flag 5 (0x20L): data.specialdetial empty
        flag 6 (0x40L): data.casedetial not empty
        flag 7 (0x80L): data.casedetial empty
        flag 8 (0x100L): data.allergydetial not empty
        flag 9 (0x200L): data.allergydetial empty
    flag mapping end*/
}
