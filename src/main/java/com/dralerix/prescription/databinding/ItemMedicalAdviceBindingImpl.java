/*
 * Binds a MedicineAdvice to a single TextView row. setAdvice records a dirty bit and schedules a
 * rebind. executeBindings later copies the advice text onto the view and picks its background
 * drawable and text color from the seleted flag. Dirty bits are read and cleared under a lock on
 * the binding, so a change raised during a pass is kept for the next one.
 */
package com.dralerix.prescription.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.MedicineAdvice;

public class ItemMedicalAdviceBindingImpl extends ItemMedicalAdviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings collects the layout's views into an array of size 1, and index 0 is the root
     * TextView that becomes tvText.
     */
    public ItemMedicalAdviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMedicalAdviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the view's layout tag, ties the root to this binding with setRootTag, then
        // invalidateAll schedules the first binding pass.
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and bit 0x1 marks an advice change;
                // executeBindings tests the mask 0x3, so either bit causes a complete rebind.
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
        if (BR.advice == variableId) {
            setAdvice((MedicineAdvice) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdvice(@Nullable MedicineAdvice Advice) {
        this.mAdvice = Advice;
        synchronized(this) {
            // Bit 0x1 records the advice change, notifyPropertyChanged tells listeners about the
            // advice property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.advice);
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
            // Snapshots and clears the flags under the lock, so a setAdvice arriving during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            String adviceContent = null;
            boolean adviceSeleted = false;
            MedicineAdvice advice = mAdvice;

            Drawable mboundView0AndroidBackgroundBackgroundExtra = null;
            int mboundView0AndroidColorColorExtra = 0;
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2 is nonzero, so the
        // branch runs; after setAdvice alone, 0x1 & 0x3 = 0x1 also enters it.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null advice leaves the content null and seleted false, so the row shows no
                // text with the unselected background and color.
                if (advice != null) {
                    // read advice.content
                    adviceContent = advice.getContent();
                    // read advice.seleted
                    adviceSeleted = advice.getSeleted();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(adviceSeleted) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // background and text color follow the selection state
                mboundView0AndroidBackgroundBackgroundExtra = getDrawableFromResource(tvText, adviceSeleted ? R.drawable.shape_pink_border_press : R.drawable.shape_pink_border);
                // Example: seleted true gives shape_pink_border_press with tv_taboo_selected, and
                // false gives shape_pink_border with tv_taboo_normal.
                mboundView0AndroidColorColorExtra = getColorFromResource(tvText, adviceSeleted ? R.color.tv_taboo_selected : R.color.tv_taboo_normal);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Background, color and text are written together whenever either bit is set, so a row
            // reused for another advice has all three replaced.
            ViewBindingAdapter.setBackground(this.tvText, mboundView0AndroidBackgroundBackgroundExtra);
            this.tvText.setTextColor(mboundView0AndroidColorColorExtra);
            TextViewBindingAdapter.setText(this.tvText, adviceContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
