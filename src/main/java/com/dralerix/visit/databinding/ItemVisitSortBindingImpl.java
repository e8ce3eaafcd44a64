/*
 * Binds one row of a visit list to its views. A nullable VisitPatientBean supplies the name,
 * sex/age, appointment date and inquiry method text. An isEmpty flag and the bean's selected and
 * sort flags pick the checkbox icon, the background color and the front label's color and
 * clickability. Setters store a value, set a dirty bit and request a rebind. executeBindings later
 * takes and clears the bits under the object lock, computes the derived values and writes only the
 * views whose inputs changed. Bit 0x1 tracks isEmpty, 0x2 tracks data and 0x8 forces everything,
 * so mask 0xb means isEmpty, data or all, and mask 0xa means data or all.
 */
package com.dralerix.visit.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dralerix.common.bean.VisitPatientBean;
import com.dralerix.visit.BR;
import com.dralerix.visit.R;

public class ItemVisitSortBindingImpl extends ItemVisitSortBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only infoLayout is found by view id, into slot 7 of the eight-slot bindings array;
        // mapBindings fills the other slots from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.infoLayout, 7);
    }
    /**
     * These row text views have no view id and are held only by this class; they show the patient
     * name, the sex/age text and the appointment date label.
     */
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public ItemVisitSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated row and returns eight views; the private constructor
        // casts them by fixed slot, so the slot order must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemVisitSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Each setTag(null) clears the binding marker tag that mapBindings read, and setRootTag
        // then links the root view to this binding.
        this.ckb.setTag(null);
        this.llBg.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvFront.setTag(null);
        this.tvStates.setTag(null);
        setRootTag(root);
        // Sets the force-all bit and schedules the first bind, so a fresh row is filled before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x8 alone already satisfies both top-level
                // masks, 0xb and 0xa, in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call or invalidateAll until executeBindings copies and
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by id from the visit module's BR; an unknown id returns false and changes
        // nothing, while a value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.isEmpty == variableId) {
            setIsEmpty((java.lang.Boolean) variable);
        }
        else if (BR.data == variableId) {
            setData((VisitPatientBean) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmpty(@Nullable java.lang.Boolean IsEmpty) {
        // The field is written before the dirty bit, and executeBindings reads mIsEmpty only after
        // taking the bits, so it sees the new value.
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable VisitPatientBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mType = Type;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step; a setter that runs during the bind sets
        // a fresh bit that the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsSelected = false;
        java.lang.String dataPatientSexAge = null;
        int llBgColor = 0;
        Drawable ckbDrawable = null;
        java.lang.String dataArrangeDate = null;
        java.lang.String dataPatientName = null;
        int llBgSelectedColor = 0;
        int tvFrontColor = 0;
        // Snapshots of the variables; the rest of the method reads only these locals.
        java.lang.Boolean isEmpty = mIsEmpty;
        boolean dataIsSort = false;
        VisitPatientBean data = mData;
        java.lang.String arrangeDateText = null;
        boolean tvFrontClickable = false;
        boolean notDataIsSelected = false;
        int tvFrontSelectedColor = 0;
        java.lang.String dataInquiryMethodText = null;
        boolean unboxedBooleanIsEmpty = false;

        // Runs on an isEmpty change, a data change or full invalidation, and safeUnbox turns a
        // null isEmpty into false. An empty row sets 0x800 and 0x2000, and a non-empty one sets
        // 0x400 and 0x1000, which later request the selection-based front label color and
        // clickability.
        if ((dirtyFlags & 0xbL) != 0) {
                    unboxedBooleanIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(isEmpty);

                if((dirtyFlags & 0xbL) != 0) {
                    if(unboxedBooleanIsEmpty) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // With a null bean every field keeps its default (not selected, not sorted, null
                // strings), so the checkbox shows ic_unselected and the date label becomes the
                // prefix followed by the text null.
                if(data != null) {
                    dataIsSelected = data.isSelected();
                    dataPatientSexAge = data.getPatientSexAge();
                    dataArrangeDate = data.getArrange_date();
                    dataPatientName = data.getPatient_name();
                    dataIsSort = data.isSort();
                    dataInquiryMethodText = data.getInquiryMethodText();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(dataIsSelected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Bits 0x10, 0x400 and 0x1000 may not be set yet at this point; the following
                // block repeats these tests once they are.
                if((dirtyFlags & 0x10L) != 0) {
                    if(dataIsSelected) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x1000L) != 0) {
                    if(dataIsSelected) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x400L) != 0) {
                    if(dataIsSelected) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // A sorted row sets 0x20 and takes the color_DB2B2B background; an unsorted row
                // sets 0x10, which requests the selection-based background.
                if((dirtyFlags & 0xaL) != 0) {
                    if(dataIsSort) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    ckbDrawable = getDrawableFromResource(ckb, ((dataIsSelected) ? (R.drawable.ic_selected) : (R.drawable.ic_unselected)));
                    arrangeDateText = (("预约时间：") + (dataArrangeDate));
        }
        // Mask 0x1410 covers the three derived bits (unsorted background, non-empty front color
        // and non-empty clickability), so this block also runs when only isEmpty changed, and it
        // rereads isSelected from the bean for that case.
        if ((dirtyFlags & 0x1410L) != 0) {
                if(data != null) {
                    dataIsSelected = data.isSelected();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(dataIsSelected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x10L) != 0) {
                    if(dataIsSelected) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x1000L) != 0) {
                    if(dataIsSelected) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x400L) != 0) {
                    if(dataIsSelected) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                if((dirtyFlags & 0x10L) != 0) {
                    // A selected, unsorted row gets color_F5F5F5 and an unselected one gets white.
                    llBgSelectedColor = ((dataIsSelected) ? (getColorFromResource(this.llBg, R.color.color_F5F5F5)) : (getColorFromResource(this.llBg, R.color.white)));
                }
                if((dirtyFlags & 0x1000L) != 0) {
                    // The front label is clickable only while the row is not selected.
                    notDataIsSelected = !dataIsSelected;
                }
                if((dirtyFlags & 0x400L) != 0) {
                    // A selected row's front label uses base_text_25 and an unselected one uses
                    // color_1890FF.
                    tvFrontSelectedColor = ((dataIsSelected) ? (getColorFromResource(tvFront, R.color.base_text_25)) : (getColorFromResource(tvFront, R.color.color_1890FF)));
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                    // Example: a bean with sort=false and selected=true sets 0x10 and then 0x200,
                    // so llBgSelectedColor is color_F5F5F5 and llBgColor takes that value; with
                    // sort=true the selection is ignored.
                    llBgColor = ((dataIsSort) ? (getColorFromResource(this.llBg, R.color.color_DB2B2B)) : (llBgSelectedColor));
        }
        if ((dirtyFlags & 0xbL) != 0) {
                    // Empty overrides selection: isEmpty true gives base_text_25 and no clicks
                    // whatever the bean holds, and a null isEmpty counts as false.
                    tvFrontColor = ((unboxedBooleanIsEmpty) ? (getColorFromResource(tvFront, R.color.base_text_25)) : (tvFrontSelectedColor));
                    tvFrontClickable = ((unboxedBooleanIsEmpty) ? (false) : (notDataIsSelected));
        }
        // Views driven by the bean are written only when data changed or all were invalidated, so
        // toggling isEmpty alone leaves the texts and background untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ckb, ckbDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llBg, androidx.databinding.adapters.Converters.convertColorToDrawable(llBgColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataPatientName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataPatientSexAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, arrangeDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStates, dataInquiryMethodText);
        }
        // The front label is rewritten on any of the three triggers, because its values depend on
        // both isEmpty and the bean.
        if ((dirtyFlags & 0xbL) != 0) {
            this.tvFront.setClickable(tvFrontClickable);
            this.tvFront.setTextColor(tvFrontColor);
        }
    }
    // bit 0x1: isEmpty, 0x2: data, 0x8: invalidate all; higher bits record which branches were evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
