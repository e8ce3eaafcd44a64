/*
 * Binds item_inspection_datas by locating its views, keeping a dirty-bit mask and, on each rebind,
 * writing the ReportImages time and a photo-count caption into two TextViews. setData stores the
 * value, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes
 * and clears the mask under the object's lock and redraws both texts when either bit is set. No
 * observable fields are tracked, so onFieldChange ignores every change.
 */
package com.dralerix.prescription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class ItemInspectionDatasBindingImpl extends ItemInspectionDatasBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists only views with an id but no bound expression; they fill slots 3 and 4, after the
        // root (0), tvTime (1) and tvPicNum (2).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageTips, 3);
        sViewsWithIds.put(R.id.rvPic, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemInspectionDatasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five slots: root, tvTime, tvPicNum, imageTips and rvPic.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInspectionDatasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are registered. Slots are reordered to
        // fit the superclass parameters: imageTips, rvPic, tvPicNum, tvTime.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapping used to find the root and the bound views.
        this.mboundView0.setTag(null);
        this.tvPicNum.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills both texts even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones starting value of
                // mDirtyFlags.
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
        // Only the data variable is recognised. Any other id returns false, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((com.dralerix.prescription.bean.ReportImages) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dralerix.prescription.bean.ReportImages Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the data property are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.data);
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
            // Snapshot and reset happen under the lock, so a setData arriving during this pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringBuilderImtvPicNumJavaLangString = null;
        int dataNum = 0;
        java.lang.String javaLangStringBuilderImDataNumZhang = null;
        java.lang.String dataTime = null;
        com.dralerix.prescription.bean.ReportImages data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, num stays 0 and time stays null, so tvPicNum reads "上传 0 张" and
                // tvTime is given null text.
                if (data != null) {
                    // read data.num
                    dataNum = data.getNum();
                    // read data.time
                    dataTime = data.getTime();
                }
            javaLangStringBuilderImDataNumZhang = "上传 " + dataNum;


                // For num 12 the caption becomes "上传 12 张".
                javaLangStringBuilderImtvPicNumJavaLangString = javaLangStringBuilderImDataNumZhang + " 张";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPicNum, javaLangStringBuilderImtvPicNumJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
