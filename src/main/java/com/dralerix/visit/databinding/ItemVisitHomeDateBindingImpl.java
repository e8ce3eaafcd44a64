/*
 * Fills a date cell from a VisitWeekBean: the month-day, weekday and person count go into three
 * text views, and the bean's selected flag picks the cell background and all three text colors.
 * setBean ORs bit 0x1 and requests a rebind, while invalidateAll sets bit 0x4. executeBindings
 * reads and clears these bits and, when either is set, recomputes and writes everything together.
 */
package com.dralerix.visit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralerix.visit.BR;
import com.dralerix.visit.R;

public class ItemVisitHomeDateBindingImpl extends ItemVisitHomeDateBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemVisitHomeDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVisitHomeDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the base class's LinearLayout field; slots 1 to 3 are kept here because
        // only this subclass writes them.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.llView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone suffices because both gates in executeBindings test 0x5, which
                // includes it.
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
        // Unknown ids return false with nothing changed; a value of the wrong type fails at the
        // cast.
        if (BR.bean == variableId) {
            setBean((com.dralerix.visit.bean.VisitWeekBean) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dralerix.visit.bean.VisitWeekBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        // Only stores the flag: no dirty bit is set and no rebind is requested, so the views do
        // not change with it.
        this.mEnabled = Enabled;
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
            // Taking and clearing the bits under the lock lets a setter that runs during the pass
            // schedule another one.
            mDirtyFlags = 0;
        }
        int beanIsSelectedMboundView1ColorPrimaryBaseText65 = 0;
        java.lang.String beanWeekStr = null;
        int beanIsSelectedMboundView2ColorPrimaryBaseText35 = 0;
        android.graphics.drawable.Drawable beanIsSelectedLlViewBgFrameBlueBgFrameWhite = null;
        boolean beanIsSelected = false;
        int beanIsSelectedMboundView3ColorFF734CColor65FF734C = 0;
        java.lang.String beanMonthDay = null;
        com.dralerix.visit.bean.VisitWeekBean bean = mBean;
        java.lang.String beanNumPerson = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null bean leaves beanIsSelected false, so the cell gets the unselected colors
                // and the white frame, with all three texts null.
                if (bean != null) {
                    // read bean.getWeekStr()
                    beanWeekStr = bean.getWeekStr();
                    // read bean.isSelected()
                    beanIsSelected = bean.isSelected();
                    // read bean.getMonthDay()
                    beanMonthDay = bean.getMonthDay();
                    // read bean.getNumPerson()
                    beanNumPerson = bean.getNumPerson();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // Worked case: selected gives colorPrimary for the first two texts, the blue frame
                // and color FF734C for the count; unselected gives base_text_65, base_text_35, the
                // white frame and color 65FF734C.
                if(beanIsSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read (beanIsSelected) ? (@color/colorPrimary) : (@color/base_text_65)
                beanIsSelectedMboundView1ColorPrimaryBaseText65 = ((beanIsSelected) ? (getColorFromResource(mboundView1, R.color.colorPrimary)) : (getColorFromResource(mboundView1, R.color.base_text_65)));
                // read (beanIsSelected) ? (@color/colorPrimary) : (@color/base_text_35)
                beanIsSelectedMboundView2ColorPrimaryBaseText35 = ((beanIsSelected) ? (getColorFromResource(mboundView2, R.color.colorPrimary)) : (getColorFromResource(mboundView2, R.color.base_text_35)));
                // read (beanIsSelected) ? (@drawable/bg_frame_blue) : (@drawable/bg_frame_white)
                beanIsSelectedLlViewBgFrameBlueBgFrameWhite = ((beanIsSelected) ? (getDrawableFromResource(llView, R.drawable.bg_frame_blue)) : (getDrawableFromResource(llView, R.drawable.bg_frame_white)));
                // read (beanIsSelected) ? (@color/color_FF734C) : (@color/color_65FF734C)
                beanIsSelectedMboundView3ColorFF734CColor65FF734C = ((beanIsSelected) ? (getColorFromResource(mboundView3, R.color.color_FF734C)) : (getColorFromResource(mboundView3, R.color.color_65FF734C)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The background and each text view's color and text are written in the same pass, so
            // one pass never mixes a new selection state with old text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llView, beanIsSelectedLlViewBgFrameBlueBgFrameWhite);
            this.mboundView1.setTextColor(beanIsSelectedMboundView1ColorPrimaryBaseText65);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanMonthDay);
            this.mboundView2.setTextColor(beanIsSelectedMboundView2ColorPrimaryBaseText35);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanWeekStr);
            this.mboundView3.setTextColor(beanIsSelectedMboundView3ColorFF734CColor65FF734C);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanNumPerson);
        }
    }
}
