/*
 * Concrete binding for item_herbal that locates its views once, then keeps two of them in step
 * with the drug bean. setDrug and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock. When bit 0x1 or 0x2
 * is present, it writes drugTagValue() into tvDrugBadge and uses isNumOnEdit() to show or hide
 * imgDeleteItem. All other views are left to the calling code.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class ItemHerbalBindingImpl extends ItemHerbalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array built by mapBindings. Slots 0 to 2 (the
        // root, imgDeleteItem and tvDrugBadge) are not listed, and mapBindings locates them
        // through their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llytItem, 3);
        sViewsWithIds.put(R.id.edtName, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.edtNum, 6);
        sViewsWithIds.put(R.id.tvUnit, 7);
        sViewsWithIds.put(R.id.tvLack, 8);
        sViewsWithIds.put(R.id.tvDecoction, 9);
        sViewsWithIds.put(R.id.tvStandard, 10);
        sViewsWithIds.put(R.id.tvTotalGram, 11);
        sViewsWithIds.put(R.id.tvPrice, 12);
        sViewsWithIds.put(R.id.tvTemplate, 13);
        sViewsWithIds.put(R.id.llytAdd, 14);
        sViewsWithIds.put(R.id.imgAddItem, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemHerbalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array: one slot for each index from 0 to 15 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemHerbalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means nothing in this layout is watched for changes, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (com.dralerix.prescription.widget.CustomLinearLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.imgDeleteItem.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDrugBadge.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view can return it.
        setRootTag(root);
        // Schedules the first pass so the views reflect the current drug, which is still null
        // here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2. Because executeBindings tests 0x3, this bit
                // alone makes it re-read the drug.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.drug is recognised. Any other id returns false, telling the caller the variable
        // does not belong to this layout. A value of another type for BR.drug fails the cast with
        // ClassCastException.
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
            // OR keeps bits that are already pending, so a setDrug right after construction leaves
            // 0x3.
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
        // Copying and clearing under the lock means a setDrug that arrives during this pass sets
        // fresh bits and triggers another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String drugDrugTagValue = null;
        int drugNumOnEditViewVISIBLEViewGONE = 0;
        com.dralerix.common.bean.XDrugBean drug = mDrug;
        boolean drugNumOnEdit = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null drug the text stays null and drugNumOnEdit stays false, so the badge
                // is cleared and imgDeleteItem is hidden.
                if (drug != null) {
                    // read drug.drugTagValue()
                    drugDrugTagValue = drug.drugTagValue();
                    // read drug.isNumOnEdit()
                    drugNumOnEdit = drug.isNumOnEdit();
                }
                // Records the branch taken in bit 0x8 or 0x4; the later checks only test 0x3.
                if((dirtyFlags & 0x3L) != 0) {
                    if(drugNumOnEdit) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read drug.isNumOnEdit() ? View.VISIBLE : View.GONE
                drugNumOnEditViewVISIBLEViewGONE = ((drugNumOnEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: after construction (0x2), a setDrug with isNumOnEdit() true gives a snapshot of
        // 0x3. Bit 0x8 is added to make 0xB, imgDeleteItem becomes VISIBLE, and tvDrugBadge shows
        // drugTagValue().
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgDeleteItem.setVisibility(drugNumOnEditViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrugBadge, drugDrugTagValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drug
        flag 1 (0x2L): null
        flag 2 (0x4L): drug.isNumOnEdit() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): drug.isNumOnEdit() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
