/*
 * Concrete binding for item_chinese_prescription_info that maps five views, keeps a dirty bitmask,
 * and on rebind copies show_name, drug_num and decoction_name from the bound entry into three text
 * views. The constructor fills the parent's fields from a five-slot array and calls invalidateAll.
 * setData sets bit 0x1 and schedules a pass. executeBindings clears the bits under the lock and
 * writes the texts when bit 0x1 or 0x2 was set. tvUnitName is mapped but never written here.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class ItemChinesePrescriptionInfoBindingImpl extends ItemChinesePrescriptionInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tvUnitName is found by id, in slot 4. Slots 0 to 3 hold the root, tvShowName,
        // tvDrugNum and tvDecoctionName, which are the views executeBindings updates.
        sViewsWithIds.put(R.id.tvUnitName, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemChinesePrescriptionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChinesePrescriptionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 feeds tvDecoctionName, 2 feeds tvDrugNum and 1 feeds tvShowName, following the
        // parent constructor's argument order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags on the three bound text views once they are mapped.
        this.tvDecoctionName.setTag(null);
        this.tvDrugNum.setTag(null);
        this.tvShowName.setTag(null);
        setRootTag(root);
        // Last step, so the first pass runs with mData null and passes null text to all three
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; either bit satisfies the 0x3 test in
                // executeBindings.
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
        // Only BR.data is accepted; other ids return false, and an object of the wrong type fails
        // the cast.
        if (BR.data == variableId) {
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
            // Sets the data bit under the lock before scheduling, so the next executeBindings sees
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a setData during this pass leaves its bit for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String dataShowName = null;
        java.lang.String dataDrugNum = null;
        java.lang.String dataDecoctionName = null;
        com.dralerix.prescription.bean.PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.DrugListDTO data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null, all three strings stay null and the text views are passed
                // null.
                if (data != null) {
                    // read data.show_name
                    dataShowName = data.getShow_name();
                    // read data.drug_num
                    dataDrugNum = data.getDrug_num();
                    // read data.decoction_name
                    dataDecoctionName = data.getDecoction_name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for dirtyFlags 0x1 after setData or 0x2 after invalidateAll, updating all three
            // views together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDecoctionName, dataDecoctionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrugNum, dataDrugNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowName, dataShowName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
