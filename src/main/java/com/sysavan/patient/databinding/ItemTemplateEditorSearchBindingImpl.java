/*
 * Binds the search row. The LinearLayout root and tvDrugName are both found by their binding tags,
 * since no view is looked up by id alone. setDrug records flag 0x1 and invalidateAll records flag
 * 0x2. executeBindings runs when either is set and reads drug.getShow_name() into tvDrugName. The
 * DrugsBean is not observed, so a changed name shows only after setDrug or invalidateAll.
 */
package com.sysavan.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavan.patient.BR;

/**
 * Fills in the drug's shown name.
 */
public class ItemTemplateEditorSearchBindingImpl extends ItemTemplateEditorSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * null because no view is looked up by id alone; both slots come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTemplateEditorSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at 0 and tvDrugName at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTemplateEditorSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag on the text view, freeing its tag.
        this.tvDrugName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 only, but the 0x3 tests in executeBindings still make this trigger the
                // text write.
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
            // OR-ed with any pending flag, so an invalidate waiting in 0x2 is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the drug property before the rebind is queued.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setDrug during this pass sets 0x1 again and gets its
            // own pass.
            mDirtyFlags = 0;
        }
        java.lang.String drugShowName = null;
        com.sysavan.patient.ui.editdrug.DrugsBean drug = mDrug;

        // Example: a drug whose getShow_name() returns a name puts that text in tvDrugName; a null
        // drug leaves drugShowName null, and the view is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (drug != null) {
                    // read drug.getShow_name()
                    drugShowName = drug.getShow_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, which
            // avoids needless relayouts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrugName, drugShowName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drug
        flag 1 (0x2L): null
    flag mapping end*/
}
