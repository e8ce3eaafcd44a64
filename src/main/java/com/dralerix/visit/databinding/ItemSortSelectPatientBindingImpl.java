/*
 * Concrete binding for a selected-patient entry. setData stores the bean, sets dirty flag 0x1 and
 * requests a rebind. executeBindings later copies the bean's inquiry method text into tvStates and
 * its patient name into the text view at slot 2. setType only stores the value and sets no flag,
 * so it never causes a pass on its own. Flags are read and cleared under the instance lock, and
 * the views are written outside it.
 */
package com.dralerix.visit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralerix.visit.BR;
import com.dralerix.visit.R;

/**
 * Binding for a selected patient in the sort tray: the badge shows the bean's method text and the
 * second text its patient name; type is stored only.
 */
public class ItemSortSelectPatientBindingImpl extends ItemSortSelectPatientBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the delete icon needs an entry; slots 0 to 2, the root and the two text views, are
        // filled without one.
        sViewsWithIds.put(R.id.delete, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSortSelectPatientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one more than the highest slot, 3, the delete icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSortSelectPatientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvStates.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone still passes the 0x5 test in executeBindings. So the first pass writes
                // both texts even before data is set, with both values null.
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
        // Returns false for ids other than data and type, so a caller can tell the variable was
        // not taken.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.dralerix.common.bean.VisitPatientBean) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dralerix.common.bean.VisitPatientBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any other pending bit, such as 0x4 from invalidateAll, until the pass runs.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the data property are told before the rebind is requested.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Only the field is stored; no expression reads mType.
     */
    public void setType(@Nullable java.lang.Integer Type) {
        // No flag is set and no rebind is requested, so a type change alone leaves the views as
        // they are.
        this.mType = Type;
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
            mDirtyFlags = 0;
        }
        java.lang.String dataInquiryMethodText = null;
        java.lang.String dataPatientName = null;
        // The field is copied once, so a concurrent setData cannot swap the bean between the two
        // reads below.
        com.dralerix.common.bean.VisitPatientBean data = mData;

        // 0x5 combines data (0x1) and the invalidate-all bit (0x4); the type bit 0x2 is not in the
        // mask.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null bean leaves both strings null, and they are passed to setText as null.
                if (data != null) {
                    // read data.getInquiryMethodText()
                    dataInquiryMethodText = data.getInquiryMethodText();
                    // read data.getPatient_name()
                    dataPatientName = data.getPatient_name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataPatientName);
            // Same mask as the read above, so texts are written exactly when fresh values were
            // read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStates, dataInquiryMethodText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): type
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
