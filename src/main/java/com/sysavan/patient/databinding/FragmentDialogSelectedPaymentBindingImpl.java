/*
 * Concrete binding that copies four String variables into their TextViews. Each setter stores its
 * value, sets its own bit in mDirtyFlags under the object lock, and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose variables
 * changed. invalidateAll sets an extra bit that every update mask includes, so the first pass
 * after construction writes all four texts. Views that have ids but no expressions are located
 * through sViewsWithIds and are only exposed as fields.
 */
package com.sysavan.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavan.patient.R;

public class FragmentDialogSelectedPaymentBindingImpl extends FragmentDialogSelectedPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. sViewsWithIds maps view ids to slots 6 to 13 of the
        // bindings array, after slots 0 to 5, which mapBindings fills from the tagged bound views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_delete_dialog, 6);
        sViewsWithIds.put(R.id.tv_cause_title, 7);
        sViewsWithIds.put(com.sysavan.patient.R.id.tv_tipname, 8);
        sViewsWithIds.put(com.sysavan.patient.R.id.tvPhone, 9);
        sViewsWithIds.put(com.sysavan.patient.R.id.tv_tipdoctor, 10);
        sViewsWithIds.put(com.sysavan.patient.R.id.tv_tiptime, 11);
        sViewsWithIds.put(com.sysavan.patient.R.id.llytOnline, 12);
        sViewsWithIds.put(com.sysavan.patient.R.id.llytOffline, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * 14 is the size of the bindings array, one slot for each index 0 to 13 that the private
     * constructor reads.
     */
    public FragmentDialogSelectedPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDialogSelectedPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable object is tracked, then hands the super
        // constructor views picked by slot; each slot must match its view type, or the cast
        // throws.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this bound view, leaving the view's tag
        // free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // These fields are assigned by the super constructor, so their tags can only be cleared
        // after it returns.
        this.tvDoctor.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        // setRootTag links the root view to this binding so a later bind() on it finds this
        // instance; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, dropping the all-ones start value and
                // leaving only 0x10, the bit that every mask in executeBindings includes, so the
                // next pass refreshes all four views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps a generated property id to its setter. Ids this layout doesn't declare return false
        // so the caller can tell the value was ignored, and a non-String value throws
        // ClassCastException.
        if (20 == variableId) {
            setPName((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setPhone((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setDName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPName(@Nullable java.lang.String PName) {
        this.mPName = PName;
        synchronized(this) {
            // The bit is set before the rebind request so the pending pass sees it; the lock keeps
            // executeBindings' read-and-clear from losing it.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable matches for PName, then super.requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setPhone(@Nullable java.lang.String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setDate(@Nullable java.lang.String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setDName(@Nullable java.lang.String DName) {
        this.mDName = DName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets under the lock. A setter running during this pass sets bits in the
        // fresh mDirtyFlags and triggers its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the snapshot, so a value stored just before the copy is used in
        // this pass.
        java.lang.String pName = mPName;
        java.lang.String phone = mPhone;
        java.lang.String date = mDate;
        java.lang.String dName = mDName;

        // Each mask is one variable bit plus 0x10. For example, after only setPhone the flags are
        // 0x2: 0x2 & 0x12 is non-zero, so mboundView3 is updated, while 0x2 & 0x18 is 0, so
        // tvDoctor keeps its text.
        if ((dirtyFlags & 0x12L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the text is unchanged; a null
            // value leaves the view showing empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, phone);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDoctor, dName);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, pName);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, date);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PName
        flag 1 (0x2L): Phone
        flag 2 (0x4L): Date
        flag 3 (0x8L): DName
        flag 4 (0x10L): null
    flag mapping end*/
}
