/*
 * Concrete binding for item_herbal_search_drug that writes getShow_name() into tvDrugName and
 * showPriceUnitName() into tvDrugPrice. setDrug and invalidateAll mark bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and, when 0x1 or
 * 0x2 is set, reads both strings and applies them. tvStandard is located but never written here.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class ItemHerbalSearchDrugBindingImpl extends ItemHerbalSearchDrugBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only tvStandard is found by id, at slot 3. Slots 0 (the root), 1 (tvDrugName) and 2
        // (tvDrugPrice) are located by mapBindings through their tags.
        sViewsWithIds.put(R.id.tvStandard, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHerbalSearchDrugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size, covering indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHerbalSearchDrugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags used for locating these views, now that the views are held in fields.
        this.mboundView0.setTag(null);
        this.tvDrugName.setTag(null);
        this.tvDrugPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough to refresh both texts, because executeBindings tests 0x3.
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
        // Any id other than BR.drug returns false and leaves the binding unchanged.
        if (BR.drug == variableId) {
            setDrug((com.dralerix.common.bean.XDrugBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrug(@Nullable com.dralerix.common.bean.XDrugBean Drug) {
        this.mDrug = Drug;
        synchronized(this) {
            // OR preserves pending bits; the change reaches the views only when executeBindings
            // runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.drug);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock lets a setDrug during this pass schedule a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String drugShowPriceUnitName = null;
        java.lang.String drugShowName = null;
        com.dralerix.common.bean.XDrugBean drug = mDrug;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null drug leaves both strings null, which clears the two texts.
                if (drug != null) {
                    // read drug.showPriceUnitName()
                    drugShowPriceUnitName = drug.showPriceUnitName();
                    // read drug.getShow_name()
                    drugShowName = drug.getShow_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrugName, drugShowName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrugPrice, drugShowPriceUnitName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drug
        flag 1 (0x2L): null
    flag mapping end*/
}
