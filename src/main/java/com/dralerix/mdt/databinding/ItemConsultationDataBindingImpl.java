/*
 * Fills an item layout with one ClinicData record: its hospital, visit time and disease case go
 * into three TextViews. Four RecyclerViews, the placeholder and load-more labels and a divider are
 * only exposed as fields. setData stores the record, sets dirty bit 0x1 and asks for a rebind,
 * while invalidateAll sets bit 0x2 instead. executeBindings takes and clears the bits, then reads
 * the record once and pushes the three strings. Both bits live in mDirtyFlags under the object
 * lock, so setData may be called several times before a rebind and only the last record is shown.
 */
package com.dralerix.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.mdt.BR;
import com.dralerix.mdt.R;

public class ItemConsultationDataBindingImpl extends ItemConsultationDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_historical_image, 1);
        sViewsWithIds.put(R.id.rv_inspection_data, 2);
        sViewsWithIds.put(R.id.rv_other_documents, 3);
        sViewsWithIds.put(R.id.rv_prescription_history, 4);
        sViewsWithIds.put(R.id.tips_view, 5);
        sViewsWithIds.put(R.id.tvChiefComplaint, 6);
        sViewsWithIds.put(R.id.tvChiefComplaintInfo, 7);
        sViewsWithIds.put(R.id.tv_historical_image, 8);
        sViewsWithIds.put(R.id.tv_historical_image_load_more, 9);
        sViewsWithIds.put(R.id.tv_hospital, 10);
        sViewsWithIds.put(R.id.tv_inspection_data, 11);
        sViewsWithIds.put(R.id.tv_inspection_load_more, 12);
        sViewsWithIds.put(R.id.tv_no_historical_image, 13);
        sViewsWithIds.put(R.id.tv_no_inspection_data, 14);
        sViewsWithIds.put(R.id.tv_no_other_documents, 15);
        sViewsWithIds.put(R.id.tv_no_prescription_history, 16);
        sViewsWithIds.put(R.id.tv_other_documents, 17);
        sViewsWithIds.put(R.id.tv_prescription_history, 18);
        sViewsWithIds.put(R.id.tv_prescription_history_load_more, 19);
        sViewsWithIds.put(R.id.tvTime, 20);
        sViewsWithIds.put(R.id.viewLine, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemConsultationDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are twenty-two slots: the root layout at 0 plus the twenty-one ids above, cast in
        // index order in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemConsultationDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for refreshing everything and is kept apart from bit 0x1, which
                // setData raises; executeBindings tests both with the mask 0x3.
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
        // Only BR.data is accepted, and the value is cast to ClinicData, so a value of another
        // type makes the cast throw; any other id returns false without touching state.
        if (BR.data == variableId) {
            setData((com.dralerix.mdt.bean.ClinicBean.ClinicData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dralerix.mdt.bean.ClinicBean.ClinicData data) {
        // The record is stored before the flag is raised under the lock, so a rebind that sees bit
        // 0x1 also sees the new record; notifyPropertyChanged then tells listeners that BR.data
        // changed.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The record is read once into a local variable, so all three texts come from the same
        // object even if setData runs meanwhile.
        com.dralerix.mdt.bean.ClinicBean.ClinicData data = mData;
        java.lang.String dataSeedochospital = null;
        java.lang.String dataSeedoctime = null;
        java.lang.String dataDiseasecase = null;

        // For example, after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the texts are
        // bound; after setData alone they are 0x1, which is also nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null record the three strings stay null, and each TextView is given null
                // text.
                if (data != null) {
                    // read data.getSee_doc_hospital()
                    dataSeedochospital = data.getSee_doc_hospital();
                    // read data.getSee_doc_time()
                    dataSeedoctime = data.getSee_doc_time();
                    // read data.getDisease_case()
                    dataDiseasecase = data.getDisease_case();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHospital, dataSeedochospital);
            // Each view takes its own field: the time goes to tvTime here and the disease case to
            // tvChiefComplaintInfo next, so changing the layout ids means changing these targets.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataSeedoctime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChiefComplaintInfo, dataDiseasecase);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
