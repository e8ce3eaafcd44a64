/*
 * Copies a DrugListDTO's show name, decoction name and drug count into three text views of the
 * prescription-info row. A bitmask of dirty flags links the steps: setData and invalidateAll set
 * bits and request a rebind. executeBindings later takes the mask and clears it under the object
 * lock, then refreshes the views. The unit-name view is only located, never written by this class.
 */
package com.dralerix.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.mdt.BR;
import com.dralerix.mdt.R;

public class ItemMdtChinesePrescriptionInfoBindingImpl extends ItemMdtChinesePrescriptionInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Registers the unit-name view by id at slot 4 so mapBindings can find it without a
        // binding expression; the other slots are located through tags that the constructor clears
        // afterwards.
        sViewsWithIds.put(R.id.tvUnitName, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMdtChinesePrescriptionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root and its bound children into an array of 5 slots, with slot 0 holding
        // the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMdtChinesePrescriptionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, which is not slot order: 3 is the decoction name, 2
        // the drug count, 1 the show name and 4 the unit name. A local field count of 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that were used to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.tvDecoctionName.setTag(null);
        this.tvDrugNum.setTag(null);
        this.tvShowName.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views get their text even before setData is called;
        // with no entry that text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask: bit 0x2 on its own forces a full refresh,
                // because executeBindings tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask starts at all ones and the constructor calls invalidateAll, so this reports
            // true until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable id is handled; any other id changes nothing and returns false,
        // and an object of the wrong type throws ClassCastException in the cast.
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
        this.mData = Data;
        synchronized(this) {
            // Sets bit 0x1 under the lock so it cannot be lost to a concurrent snapshot; the view
            // update waits for the requested rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered; new data arrives only through
        // setData.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears under the lock, so bits set while the views update below
            // lead to another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String dataShowName = null;
        java.lang.String dataGetDecoctionName = null;
        java.lang.String dataDrugNum = null;
        com.dralerix.mdt.bean.DrugListDTO data = mData;

        // 0x3 covers both the data bit and the invalidate bit, so a new entry or invalidateAll
        // reloads all three strings.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entry the three strings stay null, and the views receive null text.
                if (data != null) {
                    // read data.show_name
                    dataShowName = data.getShow_name();
                    // read data.getDecoctionName()
                    dataGetDecoctionName = data.getDecoctionName();
                    // read data.drug_num
                    dataDrugNum = data.getDrug_num();
                }
        }
        // Example: setData(entry) leaves the mask at 0x1, 0x1 & 0x3 is non-zero, and so all three
        // views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDecoctionName, dataGetDecoctionName);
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
