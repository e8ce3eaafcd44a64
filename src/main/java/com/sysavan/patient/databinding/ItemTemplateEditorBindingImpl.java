/*
 * Binds one row of the template drug editor. mapBindings fills eleven slots: the RelativeLayout
 * root at 0 and ten views handed to the superclass. Two dirty flags drive rebinding: 0x1 when
 * setDrug stores a new DrugsBean and 0x2 from invalidateAll. executeBindings snapshots them and,
 * if either is set, recomputes imgDeleteItem's visibility from drug.isNumOnEdit(). The DrugsBean
 * itself is not observed, so a change in its edit state shows only after setDrug or invalidateAll
 * runs again.
 */
package com.sysavan.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavan.patient.BR;
import com.sysavan.patient.R;

/**
 * Fills in the drug variable; only imgDeleteItem depends on it (shown while the amount is being
 * edited), and the other views are updated by the adapter.
 */
public class ItemTemplateEditorBindingImpl extends ItemTemplateEditorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 2 because slot 1 is imgDeleteItem, which has a binding expression and is
        // found by its binding tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llytItem, 2);
        sViewsWithIds.put(R.id.edtName, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.edtNum, 5);
        sViewsWithIds.put(R.id.tvUnit, 6);
        sViewsWithIds.put(R.id.tvLack, 7);
        sViewsWithIds.put(R.id.tvTemplate, 8);
        sViewsWithIds.put(R.id.llytAdd, 9);
        sViewsWithIds.put(R.id.imgAddItem, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemTemplateEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, imgDeleteItem at 1 and the nine id'd views at 2 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemTemplateEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's field order, not slot order: edtName comes from
        // slot 3, imgDeleteItem from slot 1 and llytItem from slot 2, so a cast index must match
        // sViewsWithIds, not its position here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dralerix.prescription.widget.CustomLinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tag used to find this view, leaving its tag free.
        this.imgDeleteItem.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, yet executeBindings tests 0x3, so an invalidate alone still
                // reapplies the visibility.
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
        if (BR.drug == variableId) {
            // The cast throws ClassCastException for a value that is not a DrugsBean.
            setDrug((com.sysavan.patient.ui.editdrug.DrugsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrug(@Nullable com.sysavan.patient.ui.editdrug.DrugsBean Drug) {
        this.mDrug = Drug;
        synchronized(this) {
            // OR-ed so that a pending invalidate flag is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's drug property; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.drug);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered (local count 0), there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int drugNumOnEditViewVISIBLEViewGONE = 0;
        com.sysavan.patient.ui.editdrug.DrugsBean drug = mDrug;
        boolean drugNumOnEdit = false;

        // Example: a drug whose isNumOnEdit() is true gives View.VISIBLE, while a null drug keeps
        // drugNumOnEdit false and so gives View.GONE, hiding the icon.
        if ((dirtyFlags & 0x3L) != 0) {
                if (drug != null) {
                    // read drug.isNumOnEdit()
                    drugNumOnEdit = drug.isNumOnEdit();
                }
                // read drug.isNumOnEdit() ? View.VISIBLE : View.GONE
                drugNumOnEditViewVISIBLEViewGONE = ((drugNumOnEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Written only on a dirty pass; when no bit of 0x3 is set, the view keeps its last
            // visibility.
            this.imgDeleteItem.setVisibility(drugNumOnEditViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drug
        flag 1 (0x2L): null
    flag mapping end*/
}
