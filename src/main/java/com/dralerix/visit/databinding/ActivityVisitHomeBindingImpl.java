/*
 * Supplies the concrete binding for the visit home layout and fills four unnamed text views from a
 * DoctorStreamBean. The public constructor maps the view tree into 23 slots: the id table places
 * the named views in slots 6 to 22, and tagged views without ids occupy slots 0 to 5. It then
 * hands the named views to the base class and schedules a first bind. setStream and invalidateAll
 * set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings later
 * takes and clears those bits, and if any bit is set it rebuilds the count and fee strings and
 * writes them into slots 1 to 4.
 */
package com.dralerix.visit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralerix.visit.BR;
import com.dralerix.visit.R;

public class ActivityVisitHomeBindingImpl extends ActivityVisitHomeBinding  {

    /**
     * Stays null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. A slot must stay below the 23
        // passed to mapBindings and must match the cast in the private constructor. For example,
        // R.id.rvDoctor maps to slot 22, which is cast to RecyclerView and becomes rvDoctor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llToolbar, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.tvTopSearch, 9);
        sViewsWithIds.put(R.id.activity_toolbar, 10);
        sViewsWithIds.put(R.id.appBarLayout, 11);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 12);
        sViewsWithIds.put(R.id.tvPrescription, 13);
        sViewsWithIds.put(R.id.tvConsult, 14);
        sViewsWithIds.put(R.id.tvSearch, 15);
        sViewsWithIds.put(R.id.rvDate, 16);
        sViewsWithIds.put(R.id.ivDate, 17);
        sViewsWithIds.put(R.id.tvInquiry, 18);
        sViewsWithIds.put(R.id.tvServe, 19);
        sViewsWithIds.put(R.id.tvSort, 20);
        sViewsWithIds.put(R.id.rvList, 21);
        sViewsWithIds.put(R.id.rvDoctor, 22);
    }
    /**
     * Slots 0 to 5 hold views that have no id. Only slots 1 to 4 receive text in executeBindings.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public ActivityVisitHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the highest slot, 22, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityVisitHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are watched, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each view, leaving the tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so the four texts are set even if setStream is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with bit 0x2. A
                // pending stream bit is lost, but executeBindings treats both bits the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field holds before
            // the first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the stream id is recognized, and any other id returns false without changing state.
        // A value that is not a DoctorStreamBean under that id makes the cast throw
        // ClassCastException.
        if (BR.stream == variableId) {
            setStream((com.dralerix.visit.bean.DoctorStreamBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStream(@Nullable com.dralerix.visit.bean.DoctorStreamBean Stream) {
        // The field is written before the flag, so a bind triggered by the flag reads the new
        // bean.
        this.mStream = Stream;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the stream property, then schedules executeBindings.
        notifyPropertyChanged(BR.stream);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a flag set during this pass
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String streamPsNum = null;
        java.lang.String streamRsNum = null;
        java.lang.String streamPsFee = null;
        java.lang.String javaLangStringStreamPsFee = null;
        java.lang.String streamRsFee = null;
        java.lang.String streamRsNumJavaLangString = null;
        java.lang.String javaLangStringStreamRsFee = null;
        java.lang.String streamPsNumJavaLangString = null;
        com.dralerix.visit.bean.DoctorStreamBean stream = mStream;

        // 0x3 covers both the stream bit 0x1 and the invalidate bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null stream all four values stay null, and Java concatenation turns them
                // into the text "null". For example, a null stream shows "null" plus the suffix in
                // slot 1. A ps_num of "5" gives "5" plus the suffix, and a ps_fee of "20.00" gives
                // "¥20.00".
                if (stream != null) {
                    // read stream.ps_num
                    streamPsNum = stream.getPs_num();
                    // read stream.rs_num
                    streamRsNum = stream.getRs_num();
                    // read stream.ps_fee
                    streamPsFee = stream.getPs_fee();
                    // read stream.rs_fee
                    streamRsFee = stream.getRs_fee();
                }


                // read (stream.ps_num) + ("单")
                streamPsNumJavaLangString = (streamPsNum) + ("\u5355");
                // read (stream.rs_num) + ("单")
                streamRsNumJavaLangString = (streamRsNum) + ("\u5355");
                // read ("¥") + (stream.ps_fee)
                javaLangStringStreamPsFee = ("\u00a5") + (streamPsFee);
                // read ("¥") + (stream.rs_fee)
                javaLangStringStreamRsFee = ("\u00a5") + (streamRsFee);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 1 gets the ps count, slot 2 the ps fee, slot 3 the rs count and slot 4 the rs
            // fee.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, streamPsNumJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringStreamPsFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, streamRsNumJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringStreamRsFee);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stream
        flag 1 (0x2L): null
    flag mapping end*/
}
