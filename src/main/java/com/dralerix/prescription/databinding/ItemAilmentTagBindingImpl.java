/*
 * Concrete binding for item_ailment_tag that finds the views, keeps a dirty bitmask, and on each
 * rebind shows or hides the delete icon from the bean's enableInput flag. The public constructor
 * maps the layout's views into a seven-slot array, and the private one casts each slot into the
 * parent's fields and schedules a first pass. setBean and invalidateAll set bits in mDirtyFlags
 * under the object's lock. executeBindings takes and clears those bits, then applies visibility
 * only when bit 0x1 or 0x2 was set.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class ItemAilmentTagBindingImpl extends ItemAilmentTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression go into slots 2 to 6. Slot 0 is the root
        // and slot 1 is imgDelete, which are located separately.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llytTag, 2);
        sViewsWithIds.put(R.id.edtAlimentName, 3);
        sViewsWithIds.put(R.id.tvLength, 4);
        sViewsWithIds.put(R.id.viewInterval, 5);
        sViewsWithIds.put(R.id.rvTag, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemAilmentTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, one slot for each index from 0 to 6 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAilmentTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 3 fills edtAlimentName and slot 1 fills
        // imgDelete, matching the indexes put in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.dralerix.prescription.widget.CustomLinearLayout) bindings[2]
            , (com.dralerix.prescription.widget.TagChildRecyclerview) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Clears the tags on imgDelete and the root once they are mapped, so the views keep no tag
        // from the layout.
        this.imgDelete.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees every field assigned; with mBean still null,
        // that pass hides imgDelete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2 instead of OR-ing, so a pending 0x1 from setBean is
                // dropped; the 0x3 test in executeBindings still passes in either case.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.bean is accepted; any other id returns false and leaves the binding unchanged. A
        // variable that is not an AilmentBean throws ClassCastException in the cast.
        if (BR.bean == variableId) {
            setBean((com.dralerix.common.bean.AilmentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dralerix.common.bean.AilmentBean Bean) {
        // The field is assigned before the lock is taken, so executeBindings reads whichever bean
        // was stored last.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told first, then a rebind is scheduled so the views catch up on the next
        // pass.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is tracked; the local field count passed to
        // super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so bits that setBean sets during this pass stay
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralerix.common.bean.AilmentBean bean = mBean;
        int beanViewVisible = 0;
        boolean beanEnableInput = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves beanEnableInput false, which takes the GONE branch.
                if (bean != null) {
                    // read bean.enableInput
                    beanEnableInput = bean.isEnableInput();
                }
                // Bits 0x4 and 0x8 only record the branch in the local copy; they are never
                // written back or tested later.
                if((dirtyFlags & 0x3L) != 0) {
                    if(beanEnableInput) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read bean.enableInput ? VISIBLE : GONE
                beanViewVisible = ((beanEnableInput) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when 0x1 or 0x2 is set, for example dirtyFlags 0x2 right after invalidateAll.
            this.imgDelete.setVisibility(beanViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.enableInput ? VISIBLE : GONE
        flag 3 (0x8L): bean.enableInput ? VISIBLE : GONE
    flag mapping end*/
}
