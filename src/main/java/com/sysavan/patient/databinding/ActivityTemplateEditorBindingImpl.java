/*
 * Implements the template-editor binding by mapping the inflated layout into a 25-slot array. It
 * hands the named views to the parent constructor and keeps three unnamed views for itself.
 * setEditorType marks a dirty bit and requests a rebind; executeBindings later unboxes the flag
 * (null as false) and shows one of two unnamed views while hiding the other. The dirty-flag word
 * is shared between setters and executeBindings and is touched only under the instance lock.
 */
package com.sysavan.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavan.patient.R;

public class ActivityTemplateEditorBindingImpl extends ActivityTemplateEditorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 0 to 2 have no entry here; they hold the root and the two views the constructor keeps
     * in mboundView fields, which the library locates without an id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clytTitle, 3);
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.tvStateStore, 5);
        sViewsWithIds.put(R.id.llytCount, 6);
        sViewsWithIds.put(R.id.tvNum, 7);
        sViewsWithIds.put(R.id.tvGram, 8);
        sViewsWithIds.put(R.id.tvMoney, 9);
        sViewsWithIds.put(R.id.imgExplain, 10);
        sViewsWithIds.put(R.id.tvComplete, 11);
        sViewsWithIds.put(R.id.tvClear, 12);
        sViewsWithIds.put(R.id.tvModifyMultiple, 13);
        sViewsWithIds.put(R.id.tvGoBackIM, 14);
        sViewsWithIds.put(R.id.ckbKeyBoard, 15);
        // rv is looked up through the id class of com.hx.chat, not com.sysavan.patient; both must
        // resolve to the same id used in the layout.
        sViewsWithIds.put(com.hx.chat.R.id.rv, 16);
        sViewsWithIds.put(R.id.keyboardFlyt, 17);
        sViewsWithIds.put(R.id.systemKeyboardHeight, 18);
        sViewsWithIds.put(R.id.llytLetter, 19);
        sViewsWithIds.put(R.id.searchDrugLayout, 20);
        sViewsWithIds.put(R.id.rvSearch, 21);
        sViewsWithIds.put(R.id.tvNoSearchDrugs, 22);
        sViewsWithIds.put(R.id.letterKeyboard, 23);
        sViewsWithIds.put(R.id.digitKeyboard, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public ActivityTemplateEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the highest slot index, 24; mapBindings fills the array by walking
        // the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityTemplateEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this binding observes no observable objects, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.dralerix.prescription.keyboard.SystemKeyboard) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[17]
            , (com.dralerix.prescription.keyboard.SystemKeyboard) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.FrameLayout) bindings[20]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the visibility rule applies even if setEditorType is never
        // called; with a null flag, mboundView1 ends up GONE and mboundView2 VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 is the invalidate-all bit, and executeBindings
                // treats it like an editorType change because it tests the mask 0x5.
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
        if (8 == variableId) {
            setEditorType((Boolean) variable);
        }
        else if (7 == variableId) {
            setDrug((com.dralerix.common.bean.XDrugBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditorType(@Nullable Boolean EditorType) {
        this.mEditorType = EditorType;
        synchronized(this) {
            // Bit 0x1 records an editorType change; the OR keeps bits already set, such as 0x4, if
            // several changes come before a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setDrug(@Nullable com.dralerix.common.bean.XDrugBean Drug) {
        this.mDrug = Drug;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter that runs while views are
        // being updated leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxEditorType = false;
        java.lang.Boolean editorType = mEditorType;
        int mboundView2AndroidVisibilityAndroidViewVisibilityGONE = 0;
        int mboundView1AndroidVisibilityAndroidViewVisibilityGONE = 0;

        // Example: setEditorType(true) gives flags 0x1, and 0x1 & 0x5 is nonzero, so safeUnbox
        // yields true, mboundView1 becomes VISIBLE and mboundView2 GONE. With false or null, the
        // two swap.
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(editorType)
                androidxDatabindingViewDataBindingSafeUnboxEditorType = androidx.databinding.ViewDataBinding.safeUnbox(editorType);
            if ((dirtyFlags & 0x5L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxEditorType) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(editorType) ? View.GONE : View.VISIBLE
                mboundView2AndroidVisibilityAndroidViewVisibilityGONE = ((androidxDatabindingViewDataBindingSafeUnboxEditorType) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(editorType) ? View.VISIBLE : View.GONE
                mboundView1AndroidVisibilityAndroidViewVisibilityGONE = ((androidxDatabindingViewDataBindingSafeUnboxEditorType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both views are set in the same pass, so after any rebind one is VISIBLE and the
            // other GONE.
            this.mboundView1.setVisibility(mboundView1AndroidVisibilityAndroidViewVisibilityGONE);
            this.mboundView2.setVisibility(mboundView2AndroidVisibilityAndroidViewVisibilityGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
