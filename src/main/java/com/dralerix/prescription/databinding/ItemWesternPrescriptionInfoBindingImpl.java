/*
 * Binds one DrugListDTO to a row: five TextViews show its show name, drug count, unit name, spec
 * name and usage-limit text. setData stores the bean, sets dirty bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x2. executeBindings later takes the flags and clears them under the
 * lock. If either bit is set, it copies the five strings into the views. A null bean leaves all
 * five strings null, and the views are given null text.
 */
package com.dralerix.prescription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class ItemWesternPrescriptionInfoBindingImpl extends ItemWesternPrescriptionInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four views that have ids but no bound expression to slots 6 to 9, after the bound
     * slots 0 to 5 that mapBindings fills from the layout's bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llytDrugInfo, 6);
        sViewsWithIds.put(R.id.tvManufactor, 7);
        sViewsWithIds.put(R.id.tvUsageInfo, 8);
        sViewsWithIds.put(R.id.vDivider, 9);
    }

    public ItemWesternPrescriptionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 10-slot array, and the private constructor
        // below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemWesternPrescriptionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange returns false. The arguments follow the superclass parameter order, not
        // slot order, so slot 6 comes first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Clears the tags on the root and the five bound text views once mapping is done, then
        // tags the root with this binding so the view can be mapped back to it.
        this.llytWesternMedicine.setTag(null);
        this.tvDrugName.setTag(null);
        this.tvDrugNum.setTag(null);
        this.tvNum.setTag(null);
        this.tvSpecifications.setTag(null);
        this.tvUsage.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the bound text views are written even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x2 alone is enough, because executeBindings tests
                // the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.data == variableId) {
            // The cast throws ClassCastException if the variable is not a DrugListDTO.
            setData((com.dralerix.prescription.bean.PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.DrugListDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dralerix.prescription.bean.PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.DrugListDTO Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll while marking the data as changed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then schedules the rebind that will read the new
        // bean.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a setData during binding sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUseLimitText = null;
        java.lang.String dataShowName = null;
        java.lang.String dataUnitName = null;
        java.lang.String dataDrugNum = null;
        java.lang.String dataSpecName = null;
        com.dralerix.prescription.bean.PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.DrugListDTO data = mData;

        // Example: after setData only, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the five strings
        // are read; with flags 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.use_limit_text
                    dataUseLimitText = data.getUse_limit_text();
                    // read data.show_name
                    dataShowName = data.getShow_name();
                    // read data.unit_name
                    dataUnitName = data.getUnit_name();
                    // read data.drug_num
                    dataDrugNum = data.getDrug_num();
                    // read data.spec_name
                    dataSpecName = data.getSpec_name();
                }
        }
        // The same mask guards the view writes, so text is written only on passes that read the
        // bean.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrugName, dataShowName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrugNum, dataDrugNum);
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
