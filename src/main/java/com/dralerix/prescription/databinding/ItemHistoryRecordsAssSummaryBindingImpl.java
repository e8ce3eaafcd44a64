/*
 * Binds one HistoryEmrDetailBean to a 28-view history summary item, writing five of its string
 * fields into five text views; the other views are only handed to the parent as references. The
 * constructor finds every view through mapBindings, passes them up, and calls invalidateAll so the
 * first bind happens without waiting for data. setData stores the bean, raises bit 0x1 and
 * schedules a rebind. executeBindings later takes and clears the dirty bits under the object lock,
 * reads the bean once and pushes the texts. Bit 0x2 marks a full invalidation, and either bit
 * leads to the same complete rebind.
 */
package com.dralerix.prescription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.HistoryEmrDetailBean;

public class ItemHistoryRecordsAssSummaryBindingImpl extends ItemHistoryRecordsAssSummaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 27 of the bindings array; slot 0 is the root and slots 1 to
        // 5 are the bound text views, which mapBindings finds by their binding tags rather than by
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tipsView, 6);
        sViewsWithIds.put(R.id.tvEditMedicalRecord, 7);
        sViewsWithIds.put(R.id.tvChiefComplaintInfo, 8);
        sViewsWithIds.put(R.id.tvChiefComplaint, 9);
        sViewsWithIds.put(R.id.tvHistoryPresentInfo, 10);
        sViewsWithIds.put(R.id.tvHistoryPresent, 11);
        sViewsWithIds.put(R.id.tvDiseaseInfo, 12);
        sViewsWithIds.put(R.id.tvDiscriminateInfo, 13);
        sViewsWithIds.put(R.id.tvDiagnosisInfo, 14);
        sViewsWithIds.put(R.id.tvOpinionsInfo, 15);
        sViewsWithIds.put(R.id.tvOpinions, 16);
        sViewsWithIds.put(R.id.tvInspectionData, 17);
        sViewsWithIds.put(R.id.tvViewInspectionPic, 18);
        sViewsWithIds.put(R.id.rvOtherImg, 19);
        sViewsWithIds.put(R.id.tvTongueData, 20);
        sViewsWithIds.put(R.id.tvViewTonguePic, 21);
        sViewsWithIds.put(R.id.rvTongue, 22);
        sViewsWithIds.put(R.id.tvConsultationSheet, 23);
        sViewsWithIds.put(R.id.tvViewConsultation, 24);
        sViewsWithIds.put(R.id.rvConsultationSheet, 25);
        sViewsWithIds.put(R.id.tvDocotrName, 26);
        sViewsWithIds.put(R.id.imageDoctor, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHistoryRecordsAssSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 28 must be at least the highest slot used, 27, plus one, so adding a view to
        // the id map means raising it as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemHistoryRecordsAssSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, then the views in the
        // parent's parameter order; each slot must match the id map above, e.g. R.id.imageDoctor
        // is slot 27 and arrives first as an ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read on the root and on the five bound text views,
        // after which setRootTag links the root back to this binding.
        this.mboundView0.setTag(null);
        this.tvDiagnosis.setTag(null);
        this.tvDiscriminate.setTag(null);
        this.tvDisease.setTag(null);
        this.tvHistoryNum.setTag(null);
        this.tvRecordTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind fills all five texts even if setData is never
        // called; with no bean they are left empty and the record number shows only its prefix,
        // null and suffix.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, leaving only bit 0x2, which
                // executeBindings handles the same way as a data change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.data is recognised; any other id returns false so the caller can tell the
        // variable does not belong to this layout. A non-null value of the wrong type fails at the
        // cast.
        boolean variableSet = true;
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
        // Stores the reference first and raises bit 0x1 afterwards; the bean is only read when
        // executeBindings runs, so several calls before then cost one bind that uses the last
        // bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners the data property changed, then asks for a rebind, which runs later
        // rather than inside this call.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind; only
        // setData and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and zeroes them in one locked step, so a setData that arrives during
            // this bind raises a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGetDiagnoseInfo = null;
        java.lang.String dataNum = null;
        java.lang.String dataGetICD10Info = null;
        java.lang.String javaLangStringDataNumJavaLangString = null;
        java.lang.String dataGetDalecticalInfo = null;
        // Reads mData once into a local so all five texts come from the same bean even if setData
        // replaces it mid-bind.
        com.dralerix.prescription.bean.HistoryEmrDetailBean data = mData;
        java.lang.String dataCreatedAt = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every field stays null, so each of the text views is given null
                // text.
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
        // Same mask as above, so the views are written exactly when the texts were recomputed; a
        // num of "3" gives tvHistoryNum the text 第3次问诊病历, and a null num gives the word null
        // between the two pieces, as Java string concatenation renders null.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view untouched when its current text already
            // equals the new value, so rebinding the same bean does not reset the views.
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
