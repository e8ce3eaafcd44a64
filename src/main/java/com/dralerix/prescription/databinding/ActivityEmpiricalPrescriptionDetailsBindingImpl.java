/*
 * Binds a drug-details screen by writing a drug bean's name and a yen-prefixed sale price into two
 * text views. mapBindings collects the layout's views into a slot array; the typed views go to the
 * abstract parent and the two untyped text views are kept here. A drug supplied through setDrug or
 * setVariable sets a dirty bit and asks for a rebind. executeBindings later reads and clears the
 * bits under the object's lock and rewrites the texts only when the drug bit or the
 * full-invalidate bit is set. The constructor calls invalidateAll, so the first pass always writes
 * both texts.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.XDrugDetailsBean;
import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class ActivityEmpiricalPrescriptionDetailsBindingImpl extends ActivityEmpiricalPrescriptionDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slots 0, 1 and 2 have
        // no entry because the root and the two bound text views are found by their binding tags
        // instead of ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.mgvSpec, 4);
        sViewsWithIds.put(R.id.mgvProcess, 5);
        sViewsWithIds.put(R.id.mgvIndications, 6);
        sViewsWithIds.put(R.id.mgvFormula, 7);
        sViewsWithIds.put(R.id.mgvAuxiliary, 8);
        sViewsWithIds.put(R.id.mgvDosage, 9);
        sViewsWithIds.put(R.id.mgvTaboo, 10);
        sViewsWithIds.put(R.id.mgvPrecautions, 11);
        sViewsWithIds.put(R.id.llytBottom, 12);
        sViewsWithIds.put(R.id.btnAdd, 13);
        sViewsWithIds.put(R.id.tvText, 14);
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityEmpiricalPrescriptionDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 15 covers indices 0 through 14, the highest being tvText, so every
        // mapped view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityEmpiricalPrescriptionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dralerix.prescription.widget.MedicationGuidanceView) bindings[8]
            , (com.dralerix.prescription.widget.MedicationGuidanceView) bindings[9]
            , (com.dralerix.prescription.widget.MedicationGuidanceView) bindings[7]
            , (com.dralerix.prescription.widget.MedicationGuidanceView) bindings[6]
            , (com.dralerix.prescription.widget.MedicationGuidanceView) bindings[11]
            , (com.dralerix.prescription.widget.MedicationGuidanceView) bindings[5]
            , (com.dralerix.prescription.widget.MedicationGuidanceView) bindings[4]
            , (com.dralerix.prescription.widget.MedicationGuidanceView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the binding tags that were used to locate these views, once they are stored in
        // fields.
        this.main.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the invalidate-all bit, and executeBindings
                // treats it like a drug change, so every expression is recomputed on the next
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters write under, so the check agrees with a concurrent
        // setDrug.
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
        // Any id other than drug returns false, so the caller can tell that the variable does not
        // belong to this layout.
        if (BR.drug == variableId) {
            setDrug((XDrugDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrug(@Nullable XDrugDetailsBean Drug) {
        this.mDrug = Drug;
        synchronized(this) {
            // Bit 0x1 marks the drug as changed; ORing keeps a pending invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.drug);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the parent receives a local field count of 0,
        // so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a setDrug that arrives during the
            // pass sets fresh bits and schedules another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String drugName = null;
        java.lang.String drugSalePriceCharSequence = null;
        com.dralerix.common.bean.XDrugDetailsBean drug = mDrug;
        java.lang.String drugSalePrice = null;

        // Mask 0x3 covers both the drug bit and the invalidate-all bit. With name "A" and sale
        // price "12", the views get "A" and "¥12". With a null drug, both strings stay null, and
        // Java's string concatenation turns the price text into "¥null".
        if ((dirtyFlags & 0x3L) != 0) {

                if (drug != null) {
                    // read drug.name
                    drugName = drug.getName();
                    // read drug.sale_price
                    drugSalePrice = drug.getSale_price();
                }

                // read "¥" + drug.sale_price
                drugSalePriceCharSequence =  "\u00a5" + drugSalePrice;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, drugName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, drugSalePriceCharSequence);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drug
        flag 1 (0x2L): null
    flag mapping end*/
}
