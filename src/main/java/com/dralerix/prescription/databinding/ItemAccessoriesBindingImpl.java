/*
 * Wires an XDrugBean to an item row in both directions, as described on the class below.
 */
package com.dralerix.prescription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

/**
 * Two-way binding between one XDrugBean and an item row. The bean's select state drives the check
 * box, show_name drives a text view, and input_unit fills the edit field, while edits to that
 * field are written back through setInput_unit. setBean stores the bean, sets flag 0x1 and
 * requests a rebind; invalidateAll sets 0x2. executeBindings takes and clears the flags under the
 * lock, reads the bean once, and updates the views when either flag is set. The text listener is
 * installed only when 0x2 is set, not on each setBean, and a null bean shows an unchecked box with
 * null texts.
 */
public class ItemAccessoriesBindingImpl extends ItemAccessoriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only rvNumber needs an id slot. Slots 1 to 3 are filled from binding tags on the views
        // that carry expressions, which is why those tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvNumber, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.input_unit
            //         is bean.setInput_unit((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNumber);
            // bean != null
            boolean beanJavaLangObjectNull = false;
            // bean
            com.dralerix.common.bean.XDrugBean bean = mBean;

            // With no bean set, the typed text is dropped instead of causing a
            // NullPointerException.
            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {
                bean.setInput_unit(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ItemAccessoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, ckb at 1, the name label at 2, etNumber at 3 and rvNumber at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAccessoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tags used to locate these views during mapping; setRootTag then stores this
        // binding on the root.
        this.ckb.setTag(null);
        this.etNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit. It makes the next executeBindings update every view and
            // install the text listener.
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
        // Only the bean id is accepted and any other id returns false; a value that is not an
        // XDrugBean fails at the cast.
        if (BR.bean == variableId) {
            setBean((com.dralerix.common.bean.XDrugBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dralerix.common.bean.XDrugBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Sets the bit under the lock that executeBindings uses, so the flag and the
            // copy-and-reset there cannot interleave.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the bean id, then schedules the rebind; the views change
        // only when executeBindings runs.
        notifyPropertyChanged(BR.bean);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        boolean beanSelect = false;
        java.lang.String beanShowName = null;
        com.dralerix.common.bean.XDrugBean bean = mBean;
        java.lang.String beanInputUnit = null;

        // 0x3 covers both bits, because a new bean (0x1) and a full rebind (0x2) both need the
        // bean values read again. Example: after setBean alone, dirtyFlags is 0x1, so 0x1 & 0x3 is
        // nonzero and the views update, but 0x1 & 0x2 is zero and the listener is left as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            // read bean != null
            boolean beanJavaLangObjectNull = false;

            // When the bean is null, the defaults set above remain: false for select and null for
            // both strings.
            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {
                beanSelect = bean.isSelect();
                beanShowName = bean.getShow_name();
                beanInputUnit = bean.getInput_unit();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ckb, beanSelect);
            // On the first pass this runs before the listener below is installed, so the initial
            // text is not written back into the bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNumber, beanInputUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanShowName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // All three plain callbacks are null, so only the inverse listener is attached and
            // user edits reach bean.input_unit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNumberandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
