/*
 * Fills the western-medicine row from a DrugListDTO, writing six of its string fields into six
 * text views. The constructor maps views into nine slots, passes them to the parent, and schedules
 * a first binding. setData, reached directly or through setVariable, marks a change in mDirtyFlags
 * and requests a rebind. executeBindings then reads the DTO and applies all six texts together.
 */
package com.dralerix.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.mdt.BR;
import com.dralerix.mdt.R;

public class ItemMdtWesternPrescriptionInfoBindingImpl extends ItemMdtWesternPrescriptionInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only two views need an id lookup. Slots 0 to 6 hold the root and the six bound text
        // views, which mapBindings places without ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llytDrugInfo, 7);
        sViewsWithIds.put(R.id.tvUsageInfo, 8);
    }

    public ItemMdtWesternPrescriptionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMdtWesternPrescriptionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes llytWesternMedicine. Slots 1 to 6 feed the bound text views,
        // and slots 7 and 8 are the id-mapped views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the markers on the seven views mapBindings located without ids.
        this.llytWesternMedicine.setTag(null);
        this.tvDrugName.setTag(null);
        this.tvDrugNum.setTag(null);
        this.tvManufactor.setTag(null);
        this.tvNum.setTag(null);
        this.tvSpecifications.setTag(null);
        this.tvUsage.setTag(null);
        setRootTag(root);
        // Triggers the first bind, so a row without data shows six empty texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which is still inside the 0x3 mask that
                // executeBindings checks.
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
        // Only BR.data is handled. Other ids return false, and a wrongly typed variable fails at
        // the cast.
        if (BR.data == variableId) {
            setData((com.dralerix.mdt.bean.DrugListDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dralerix.mdt.bean.DrugListDTO Data) {
        // Stored before the bit is set. executeBindings reads mData after taking its flag
        // snapshot.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock keeps a concurrent setData from
            // being lost; its bit triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUseLimitText = null;
        java.lang.String dataShowName = null;
        java.lang.String dataUnitName = null;
        java.lang.String dataProduceMerchant = null;
        java.lang.String dataDrugNum = null;
        com.dralerix.mdt.bean.DrugListDTO data = mData;
        java.lang.String dataSpecName = null;

        // A data change (0x1) or a full invalidation (0x2) both pass. For example, flags 0x2 give
        // 0x2 & 0x3 = 2, which is not zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, all six strings stay null, and each view is cleared below.
                if (data != null) {
                    // read data.use_limit_text
                    dataUseLimitText = data.getUse_limit_text();
                    // read data.show_name
                    dataShowName = data.getShow_name();
                    // read data.unit_name
                    dataUnitName = data.getUnit_name();
                    // read data.produce_merchant
                    dataProduceMerchant = data.getProduce_merchant();
                    // read data.drug_num
                    dataDrugNum = data.getDrug_num();
                    // read data.spec_name
                    dataSpecName = data.getSpec_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvDrugName gets show_name, tvDrugNum gets drug_num, tvManufactor gets
            // produce_merchant, tvNum gets unit_name, tvSpecifications gets spec_name, and tvUsage
            // gets use_limit_text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrugName, dataShowName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrugNum, dataDrugNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManufactor, dataProduceMerchant);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, dataUnitName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpecifications, dataSpecName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsage, dataUseLimitText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
