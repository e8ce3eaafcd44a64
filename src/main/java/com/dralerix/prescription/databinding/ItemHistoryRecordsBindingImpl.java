/*
 * Fills an item_history_records item from a HistoryEmrDetailBean: five string fields go into five
 * text views, while the other views, including the root, are only handed to the parent as
 * references. The constructor lets mapBindings collect 32 views into an array, passes them up in
 * the parent's parameter order and calls invalidateAll. setData stores the bean, raises bit 0x1
 * and schedules a rebind. executeBindings takes the bits under the lock, computes the texts from
 * one snapshot of the bean and writes them. The flags at 0x1 and 0x2 share one mask, so any change
 * rebinds all five views.
 */
package com.dralerix.prescription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.HistoryEmrDetailBean;

public class ItemHistoryRecordsBindingImpl extends ItemHistoryRecordsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids for slots 6 to 31; slot 0 is the root and slots 1 to 5, the bound text views, are
        // found by binding tags instead, so they never appear here.
        sViewsWithIds.put(R.id.tipsView, 6);
        sViewsWithIds.put(R.id.tvEditMedicalRecord, 7);
        sViewsWithIds.put(R.id.llCenter, 8);
        sViewsWithIds.put(R.id.tvChiefComplaintInfo, 9);
        sViewsWithIds.put(R.id.tvChiefComplaint, 10);
        sViewsWithIds.put(R.id.tvHistoryPresentInfo, 11);
        sViewsWithIds.put(R.id.tvHistoryPresent, 12);
        sViewsWithIds.put(R.id.tvDiseaseInfo, 13);
        sViewsWithIds.put(R.id.tvDiscriminateInfo, 14);
        sViewsWithIds.put(R.id.tvDiagnosisInfo, 15);
        sViewsWithIds.put(R.id.tvOpinionsInfo, 16);
        sViewsWithIds.put(R.id.tvOpinions, 17);
        sViewsWithIds.put(R.id.tvInspectionData, 18);
        sViewsWithIds.put(R.id.tvViewInspectionPic, 19);
        sViewsWithIds.put(R.id.rvOtherImg, 20);
        sViewsWithIds.put(R.id.tvInspectionDescription, 21);
        sViewsWithIds.put(R.id.tvTongueData, 22);
        sViewsWithIds.put(R.id.tvViewTonguePic, 23);
        sViewsWithIds.put(R.id.rvTongue, 24);
        sViewsWithIds.put(R.id.tvTongueDescription, 25);
        sViewsWithIds.put(R.id.tvConsultationSheet, 26);
        sViewsWithIds.put(R.id.tvViewConsultation, 27);
        sViewsWithIds.put(R.id.rvConsultationSheet, 28);
        sViewsWithIds.put(R.id.tvDocotrName, 29);
        sViewsWithIds.put(R.id.imageDoctor, 30);
        sViewsWithIds.put(R.id.viewLine, 31);
    }

    public ItemHistoryRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the highest slot, 31 for viewLine, plus one; a new id entry above 31 would need
        // this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ItemHistoryRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing observable is watched; the third argument, slot 0, is
        // the root passed up as llContent, so no separate root field is kept here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[31]
            );
        // Removes the binding tags from the root and the five bound text views once mapBindings
        // has used them, then setRootTag records this binding on the root.
        this.llContent.setTag(null);
        this.tvDiagnosis.setTag(null);
        this.tvDiscriminate.setTag(null);
        this.tvDisease.setTag(null);
        this.tvHistoryNum.setTag(null);
        this.tvRecordTime.setTag(null);
        setRootTag(root);
        // Schedules the first bind straight away, so before setData is called the five views show
        // empty values and the record-number prefix and suffix around null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to 0x2 alone, discarding any earlier bits, since a full rebind
                // covers them all.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a bind is still owed; the field's starting value of all ones also
            // counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches only BR.data and returns false for other ids; a non-null value that is not a
        // HistoryEmrDetailBean fails at the cast.
        if (BR.data == variableId) {
            setData((HistoryEmrDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable HistoryEmrDetailBean Data) {
        // Only the reference is kept here; its getters are called later in executeBindings, so
        // several setData calls before a bind use only the last bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires the property change for BR.data, then requests a bind that runs later rather than
        // at once.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; changes inside the bean
        // itself are never noticed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under one lock means a setData arriving mid-bind sets
            // a new bit and forces another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGetDiagnoseInfo = null;
        java.lang.String dataNum = null;
        java.lang.String dataGetICD10Info = null;
        java.lang.String javaLangStringDataNumJavaLangString = null;
        // The bean is read into a local once so the texts cannot mix two beans if setData runs
        // during this bind.
        com.dralerix.prescription.bean.HistoryEmrDetailBean data = mData;
        java.lang.String dataGetDalecticalInfo = null;
        java.lang.String dataCreatedAt = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all five values null, so those views get null text.
                if (data != null) {
                    // read data.getDiagnoseInfo()
                    dataGetDiagnoseInfo = data.getDiagnoseInfo();
                    // read data.getNum()
                    dataNum = data.getNum();
                    // read data.getICD10Info()
                    dataGetICD10Info = data.getICD10Info();
                    // read data.getDalecticalInfo()
                    dataGetDalecticalInfo = data.getDalecticalInfo();
                    // read data.getCreated_at()
                    dataCreatedAt = data.getCreated_at();
                }


                // read ("第") + (data.getNum())
                javaLangStringDataNumJavaLangString = ("第") + (dataNum);


                // read (("第") + (data.getNum())) + ("次问诊病历")
                javaLangStringDataNumJavaLangString = (javaLangStringDataNumJavaLangString) + ("次问诊病历");
        }
        // Writes exactly when the values were recomputed; for num "12" tvHistoryNum shows
        // 第12次问诊病历, and a null num puts the word null between the pieces, since Java concatenation
        // renders null that way.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips views whose text already equals the new value,
            // so rebinding an unchanged bean costs no text updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiagnosis, dataGetICD10Info);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscriminate, dataGetDalecticalInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDisease, dataGetDiagnoseInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHistoryNum, javaLangStringDataNumJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordTime, dataCreatedAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
