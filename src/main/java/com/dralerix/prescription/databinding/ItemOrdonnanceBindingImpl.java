/*
 * Binds the item_ordonnance layout. A static table maps thirty view ids to slots 1 through 30, and
 * mapBindings fills a 31-slot array whose slot 0 is the root ConstraintLayout. The constructor
 * then hands each slot to the parent's matching field. setVariable accepts only the bean variable
 * and stores it through setBean. executeBindings only takes and clears the dirty flags under the
 * lock and makes no view changes.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.common.bean.OrdonnanceBean;
import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;
import com.dralerix.prescription.widget.UseLimitView;

public class ItemOrdonnanceBindingImpl extends ItemOrdonnanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry gives a view id its slot in the bindings array. Slots must stay unique and
        // below 31, the size passed to mapBindings, because the constructor reads them by fixed
        // index. Example: tvPrescriptionNo is slot 1 and reaches the parent as bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPrescriptionNo, 1);
        sViewsWithIds.put(R.id.imgDelete, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.tvSwitchStateStore, 4);
        sViewsWithIds.put(R.id.llty1, 5);
        sViewsWithIds.put(R.id.TvPrescritionDescription, 6);
        sViewsWithIds.put(R.id.drugViewLine, 7);
        sViewsWithIds.put(R.id.llytDrugsInfo, 8);
        sViewsWithIds.put(R.id.tvQuoteTemplate, 9);
        sViewsWithIds.put(R.id.tvEditDrug, 10);
        sViewsWithIds.put(R.id.llytPrescriptionDetail, 11);
        sViewsWithIds.put(R.id.rvDrugsList, 12);
        sViewsWithIds.put(R.id.llytDrugSummary, 13);
        sViewsWithIds.put(R.id.tvDrugSummary, 14);
        sViewsWithIds.put(R.id.llytAuxiliary, 15);
        sViewsWithIds.put(R.id.llytSelectAuxiliary, 16);
        sViewsWithIds.put(R.id.rvAuxiliary, 17);
        sViewsWithIds.put(R.id.llytAuxiliarySummary, 18);
        sViewsWithIds.put(R.id.tvAuxiliarySummary, 19);
        sViewsWithIds.put(R.id.clytPrescriptionInfo, 20);
        sViewsWithIds.put(R.id.llytUsage, 21);
        sViewsWithIds.put(R.id.rvUsage, 22);
        sViewsWithIds.put(R.id.useView, 23);
        sViewsWithIds.put(R.id.usageViewLine, 24);
        sViewsWithIds.put(R.id.llytMedicalAdviceInfo, 25);
        sViewsWithIds.put(R.id.tvMedicalAdviceTips, 26);
        sViewsWithIds.put(R.id.imageView, 27);
        sViewsWithIds.put(R.id.tvMedicalAdvice, 28);
        sViewsWithIds.put(R.id.medicalAdviceInfoViewLine, 29);
        sViewsWithIds.put(R.id.tvSaveTemplate, 30);
    }
    /**
     * The root ConstraintLayout sits at slot 0 with no entry in the id table, so it is held here
     * rather than as a parent field.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOrdonnanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one root slot plus the thirty ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ItemOrdonnanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order;
        // bindings[6] comes first because TvPrescritionDescription is the first parameter.
        // Changing the table means changing these indexes to match.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[20]
            , (View) bindings[7]
            , (ImageView) bindings[27]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[21]
            , (View) bindings[29]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[22]
            , (TextView) bindings[3]
            , (TextView) bindings[19]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[28]
            , (TextView) bindings[26]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[30]
            , (TextView) bindings[4]
            , (View) bindings[24]
            , (UseLimitView) bindings[23]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, ties the root to this binding and schedules the first
        // binding pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, and hasPendingBindings reports true until
                // executeBindings clears it.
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
        // Only BR.bean is accepted; for any other id the value is dropped and false is returned.
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((OrdonnanceBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable OrdonnanceBean Bean) {
        // Stores the bean for getBean with no dirty bit or rebind, so this call alone changes
        // nothing on screen.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are tracked, so no change is ever
        // reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock, which ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
