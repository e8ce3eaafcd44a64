/*
 * Concrete binding for fragment_western. It locates the layout's fifteen views (the root plus
 * fourteen children with ids), hands them to the base class and tracks pending work in a
 * dirty-flag bitmask. setVariable routes the drug and editorType ids to the setters, which only
 * store the values. executeBindings takes and clears the pending flags under the object's lock and
 * writes nothing into any view. The constructor and invalidateAll set a flag and call
 * requestRebind, which lets the library schedule executeBindings later.
 */
package com.dralerix.prescription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class FragmentWesternBindingImpl extends FragmentWesternBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array filled by mapBindings. Slot 0 is the
        // root, so numbering starts at 1, and these slots are the indices the private constructor
        // casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llytWesternEdt, 1);
        sViewsWithIds.put(R.id.edtWesternDrug, 2);
        sViewsWithIds.put(R.id.tvEmpirical, 3);
        sViewsWithIds.put(R.id.viewDivider, 4);
        sViewsWithIds.put(R.id.nstSvWestern, 5);
        sViewsWithIds.put(R.id.rvWestern, 6);
        sViewsWithIds.put(R.id.rvWesternSearch, 7);
        sViewsWithIds.put(R.id.searchEmptyLayout, 8);
        sViewsWithIds.put(R.id.systemKeyboardHeight, 9);
        sViewsWithIds.put(R.id.keyboardFlyt, 10);
        sViewsWithIds.put(R.id.llytLetter, 11);
        sViewsWithIds.put(R.id.keyInterval, 12);
        sViewsWithIds.put(R.id.letterKeyboard, 13);
        sViewsWithIds.put(R.id.digitKeyboard, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWesternBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: one slot for the root plus fourteen for the ids mapped above.
        // Adding a mapped view needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWesternBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.dralerix.prescription.keyboard.SystemKeyboard) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (com.dralerix.prescription.keyboard.SystemKeyboard) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x4 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the bit the flag mapping at the end labels null, which stands for a full
            // rebind. The two variable bits are not set here.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock executeBindings uses, so a check that races a
            // rebind sees either the old mask or zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than drug or editorType, so the caller can tell the
        // variable does not belong to this layout. A value of the wrong type fails at the cast
        // with a ClassCastException.
        boolean variableSet = true;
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
        // Only stores the value: it sets no dirty flag and requests no rebind, so no view changes
        // as a result of this call.
        this.mDrug = Drug;
    }
    public void setEditorType(@Nullable java.lang.Boolean EditorType) {
        this.mEditorType = EditorType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags inside the lock, so a flag set while bindings run is
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drug
        flag 1 (0x2L): editorType
        flag 2 (0x4L): null
    flag mapping end*/
}
