/*
 * Concrete binding for the treatment records row. setData records a ClinicData and a dirty bit.
 * executeBindings later reads getSee_doc_hospital and getSee_doc_time and writes them to the two
 * text views in slots 2 and 3. The dirty flags start all set and the constructor calls
 * invalidateAll, so the first pass always binds.
 */
package com.dralerix.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.mdt.BR;
import com.dralerix.mdt.R;

public class ItemTreatmentRecordsBindingImpl extends ItemTreatmentRecordsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container has an id. mapBindings finds the root in slot 0 and the two text
        // views in slots 2 and 3 from the layout's binding tags, giving 4 slots.
        sViewsWithIds.put(R.id.llyt_clinic_data, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemTreatmentRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTreatmentRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is cleared here; setRootTag then stores this binding on the root
        // so bind can find it again.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; it is one of the two bits in the 0x3 mask that
                // executeBindings acts on.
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
        if (BR.data == variableId) {
            // A value of another type makes this cast throw ClassCastException; an unknown id is
            // only reported by returning false.
            setData((com.dralerix.mdt.bean.ClinicBean.ClinicData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dralerix.mdt.bean.ClinicBean.ClinicData data) {
        this.mData = data;
        synchronized(this) {
            // Setting the bit under the lock pairs with the locked copy-and-clear in
            // executeBindings, so the change is not lost if a pass is running.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The runtime was told of 0 local fields, so this is never asked about a real field and
        // always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // After this, hasPendingBindings returns false until another setter or invalidateAll
            // sets a bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralerix.mdt.bean.ClinicBean.ClinicData data = mData;
        java.lang.String dataSeedochospital = null;
        java.lang.String dataSeedoctime = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data both strings stay null and are still written, because the mask,
                // not the data, decides whether the views update.
                if (data != null) {
                    // read data.getSee_doc_hospital()
                    dataSeedochospital = data.getSee_doc_hospital();
                    // read data.getSee_doc_time()
                    dataSeedoctime = data.getSee_doc_time();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataSeedochospital);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataSeedoctime);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
