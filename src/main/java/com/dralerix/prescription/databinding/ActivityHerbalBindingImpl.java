/*
 * Implements the herbal binding. mapBindings collects 19 slots; the typed views go to the abstract
 * parent, and the root layout and two plain views are kept here. Only the editor-type flag drives
 * the UI: setting it marks a dirty bit and requests a rebind, and executeBindings turns it into
 * visibilities for three views. The drug variable is stored, but executeBindings never reads it,
 * and setting it neither marks a bit nor starts a pass. The constructor calls invalidateAll so
 * that the first pass sets the visibilities even if no flag was ever given.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.XDrugBean;
import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class ActivityHerbalBindingImpl extends ActivityHerbalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table. Slots 0 to 3 are absent because the root, the two plain views and
        // tvModifyMultiple are located by binding tags, not ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clytTitle, 4);
        sViewsWithIds.put(R.id.imgBack, 5);
        sViewsWithIds.put(R.id.llytStateStore, 6);
        sViewsWithIds.put(R.id.tvStateStore, 7);
        sViewsWithIds.put(R.id.llytCount, 8);
        sViewsWithIds.put(R.id.tvNum, 9);
        sViewsWithIds.put(R.id.tvGram, 10);
        sViewsWithIds.put(R.id.tvMoney, 11);
        sViewsWithIds.put(R.id.imgExplain, 12);
        sViewsWithIds.put(R.id.tvViewDetils, 13);
        sViewsWithIds.put(R.id.tvComplete, 14);
        sViewsWithIds.put(R.id.tvClear, 15);
        sViewsWithIds.put(R.id.tvGoBackIM, 16);
        sViewsWithIds.put(R.id.ckbKeyBoard, 17);
        sViewsWithIds.put(R.id.editorLayout, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView3;

    public ActivityHerbalBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots cover indices 0 through 18, the highest being editorLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityHerbalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        // Only the views that take part in expressions, plus the root, have their binding tags
        // cleared here.
        this.tvModifyMultiple.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. The mask 0x5 in executeBindings includes it, so
                // the first pass behaves as if editorType had changed.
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
        // Each known id goes to its typed setter, and the cast throws ClassCastException for a
        // value of the wrong type. Any other id returns false.
        if (BR.editorType == variableId) {
            setEditorType((Boolean) variable);
        }
        else if (BR.drug == variableId) {
            setDrug((XDrugBean) variable);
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
            // Bit 0x1 marks the editor type as changed; ORing keeps a pending invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.editorType);
        super.requestRebind();
    }
    @Override
    public void setDrug(@Nullable XDrugBean Drug) {
        // No dirty bit or rebind follows, so changing the drug does not by itself refresh any
        // view.
        this.mDrug = Drug;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so no field change dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a setter that runs during the pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int editorTypeViewGONEViewVISIBLE = 0;
        int editorTypeViewVISIBLEViewGONE = 0;
        java.lang.Boolean editorType = mEditorType;
        boolean editorTypeBoolean = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // read editorType
                editorTypeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(editorType);
            if((dirtyFlags & 0x5L) != 0) {
                if(editorTypeBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read editorType ? View.GONE : View.VISIBLE
                editorTypeViewGONEViewVISIBLE = ((editorTypeBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read editorType ? View.VISIBLE : View.GONE
                editorTypeViewVISIBLEViewGONE = ((editorTypeBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With editorType true, mboundView1 and tvModifyMultiple become VISIBLE and mboundView3
        // becomes GONE. With false or null the states swap, so exactly one of the two plain views
        // is shown.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(editorTypeViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(editorTypeViewGONEViewVISIBLE);
            this.tvModifyMultiple.setVisibility(editorTypeViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editorType
        flag 2 (0x4L): null
    flag mapping end*/
}
