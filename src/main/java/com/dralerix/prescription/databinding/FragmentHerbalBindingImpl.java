/*
 * Concrete binding for fragment_herbal. A static table gives each id'd view a slot index;
 * mapBindings walks the inflated tree into a 17-slot array whose slot 0 is the root
 * RelativeLayout; the private constructor casts each slot into the matching parent field. A long
 * of dirty flags, guarded by synchronized(this), tracks pending work: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.dralerix.prescription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class FragmentHerbalBindingImpl extends FragmentHerbalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices 1 to 16; slot 0 is kept for the root. That
        // is why the array size passed to mapBindings is 16 + 1 = 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llytSmallTips, 1);
        sViewsWithIds.put(R.id.tvSmall, 2);
        sViewsWithIds.put(R.id.llytSmallTipsDelete, 3);
        sViewsWithIds.put(R.id.llytConversionTips, 4);
        sViewsWithIds.put(R.id.tvClose, 5);
        sViewsWithIds.put(R.id.tvViewDetails, 6);
        sViewsWithIds.put(R.id.tvStandardTips, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.keyboardFlyt, 9);
        sViewsWithIds.put(R.id.systemKeyboardHeight, 10);
        sViewsWithIds.put(R.id.llytLetter, 11);
        sViewsWithIds.put(R.id.searchDrugLayout, 12);
        sViewsWithIds.put(R.id.rvSearch, 13);
        sViewsWithIds.put(R.id.tvNoSearchDrugs, 14);
        sViewsWithIds.put(R.id.letterKeyboard, 15);
        sViewsWithIds.put(R.id.digitKeyboard, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHerbalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 must be the largest slot index plus one; a smaller value would leave no room for
        // slot 16 (digitKeyboard).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHerbalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // bindings[16] goes first because R.id.digitKeyboard was mapped to 16. The local field
        // count is 0, so no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.dralerix.prescription.keyboard.SystemKeyboard) bindings[16]
            , (android.widget.FrameLayout) bindings[9]
            , (com.dralerix.prescription.keyboard.SystemKeyboard) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the layout root; if that root were not a RelativeLayout, this cast would throw
        // ClassCastException.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last, after every field is assigned. The mDirtyFlags initializer has already run
        // once super returned, so the value set here replaces the all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough for hasPendingBindings to report true.
                mDirtyFlags = 0x4L;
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
        // Dispatches on the BR id. Only drug and editorType are accepted; any other id returns
        // false without storing anything.
        if (BR.drug == variableId) {
            setDrug((com.dralerix.common.bean.XDrugBean) variable);
        }
        else if (BR.editorType == variableId) {
            setEditorType((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDrug(@Nullable com.dralerix.common.bean.XDrugBean Drug) {
        // Stores only the reference; getDrug returns this same object.
        this.mDrug = Drug;
    }
    public void setEditorType(@Nullable java.lang.Boolean EditorType) {
        this.mEditorType = EditorType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases, so every id falls through and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one synchronized block, so hasPendingBindings returns
        // false once this has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
