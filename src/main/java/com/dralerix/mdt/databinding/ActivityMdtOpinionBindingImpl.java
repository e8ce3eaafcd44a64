/*
 * Concrete binding for activity_mdt_opinion that keeps the info string and edtContent in two-way
 * sync and derives the confirm button's look from it. setInfo, called directly or through
 * setVariable with BR.info, stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then writes the text, a blue or gray background and the button's clickability.
 * The inverse listener, installed on the first pass, sends each edit back through setInfo, so
 * typing updates mInfo and reruns the button logic. mDirtyFlags is state shared between setters
 * and the binding pass and is guarded by this object's monitor.
 */
package com.dralerix.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.mdt.BR;
import com.dralerix.mdt.R;

public class ActivityMdtOpinionBindingImpl extends ActivityMdtOpinionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are missing from this table; llEdit, edtContent and btnConfirm fill them,
        // and those are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.llytCheck, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.llytSign, 6);
        sViewsWithIds.put(R.id.viewLine, 7);
        sViewsWithIds.put(R.id.viewLineThree, 8);
        sViewsWithIds.put(R.id.imageDoctor, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when edtContent's text changes: reads the text and pushes it into info, which
        // sets bit 0x1 and schedules a rebind. The rebind writes the same text back through
        // TextViewBindingAdapter.setText, which leaves the view alone when the contents are equal,
        // so the round trip does not loop.
        @Override
        public void onChange() {
            // Inverse of info
            //         is setInfo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtContent);
            // localize variables for thread safety
            // mInfo
            java.lang.String mInfo = ActivityMdtOpinionBindingImpl.this.mInfo;

            if ((ActivityMdtOpinionBindingImpl.this) != (null)) {
                setInfo(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityMdtOpinionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, the three tagged views at 1 to 3 and the six views with ids at
        // 4 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMdtOpinionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Tags are cleared only after mapBindings has located these views.
        this.btnConfirm.setTag(null);
        this.edtContent.setTag(null);
        this.llEdit.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x2, which executeBindings treats as the one-time step that
        // installs the text listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is dropped. The views are still
                // written, because the 0x3 test in executeBindings also matches 0x2.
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
        // BR.info is the only variable; any other id leaves the state untouched and returns false.
        if (BR.info == variableId) {
            setInfo((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable java.lang.String Info) {
        // The field is written outside the lock, so executeBindings reads whichever value is
        // current when it runs.
        this.mInfo = Info;
        synchronized(this) {
            // OR keeps bit 0x2 set if the first pass has not run yet.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners registered on this binding, then schedules the view update.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setInfo call during this pass sets
        // them again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // info is read once, so the length check, the drawable and setText all use the same
        // string.
        java.lang.String info = mInfo;
        android.graphics.drawable.Drawable btnConfirmAndroidDrawableBtnShapeGray22BtnConfirmAndroidDrawableBtnShapeBlue22 = null;
        int infoLength = 0;
        boolean infoLengthInt0 = false;
        boolean btnConfirmallow = false;

        // Either the info bit (0x1) or the full-refresh bit (0x2) recomputes the derived values.
        // For example, info = "ok" has length 2 > 0, giving btn_shape_blue_22 and a clickable
        // button; null or "" leaves infoLength at 0, giving btn_shape_gray_22 and a button that
        // cannot be clicked.
        if ((dirtyFlags & 0x3L) != 0) {
                if(info != null) {
                    // read info.length()
                    infoLength = info.length();
                }
            // read (info.length()) > (0)
            infoLengthInt0 = (infoLength) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(infoLengthInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read (info.length()) > (0) ? true : false
            btnConfirmallow = infoLengthInt0 ? true : false;
            // read (info.length()) > (0) ? @drawable/btn_shape_blue_22 : @drawable/btn_shape_gray_22
            btnConfirmAndroidDrawableBtnShapeGray22BtnConfirmAndroidDrawableBtnShapeBlue22 = (infoLengthInt0) ? (getDrawableFromResource(btnConfirm, R.drawable.btn_shape_blue_22)) : (getDrawableFromResource(btnConfirm, R.drawable.btn_shape_gray_22));
        }
        // Background and clickability always change together, so an empty opinion shows gray and
        // ignores clicks.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnConfirm, btnConfirmAndroidDrawableBtnShapeGray22BtnConfirmAndroidDrawableBtnShapeBlue22);
            this.btnConfirm.setClickable(btnConfirmallow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtContent, info);
        }
        // Runs only on a full refresh, so the inverse listener is attached once rather than after
        // every edit. The three null callbacks mean only the change listener is installed.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtContentandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
