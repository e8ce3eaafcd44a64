/*
 * Fills a row from an XDrugBean: the show name, the spec name, a price line built from the sale
 * price, "元", "/" and the unit name, and a label that is visible only when isLackValue is true.
 * setDrug stores the bean, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings takes the flags and clears them under the lock. When either bit is set, it
 * derives the texts and the visibility and writes them to the views. The root LinearLayout and the
 * price-line TextView are kept in private fields, because the parent class exposes only four
 * views.
 */
package com.dralerix.prescription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class ItemWesternSearchDrugBindingImpl extends ItemWesternSearchDrugBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the producer view has an id without a bound expression, so it takes slot 5, after
        // the bound slots 0 to 4.
        sViewsWithIds.put(R.id.tv_drug_producer, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemWesternSearchDrugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six slots, 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWesternSearchDrugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the drug name, 5 the producer, 3 tvPrice and 2 tvStockout, in the order the
        // superclass constructor expects.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root and slot 4 is the view that gets the composed price line; neither is
        // a public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDrugName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvStockout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone makes the next pass rebind every view, because executeBindings
                // tests the mask 0x3.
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
        // Accepts BR.drug only; other ids return false, and the cast throws ClassCastException for
        // a non-XDrugBean.
        if (BR.drug == variableId) {
            setDrug((com.dralerix.common.bean.XDrugBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrug(@Nullable com.dralerix.common.bean.XDrugBean Drug) {
        this.mDrug = Drug;
        synchronized(this) {
            // OR keeps any pending 0x2 bit while marking the drug as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.drug);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setDrug during binding triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String drugSpecName = null;
        java.lang.String dataUnitName = null;
        java.lang.String dataSalePrice = null;
        java.lang.String drugShowName = null;
        boolean drugIsLackValue = false;
        com.dralerix.common.bean.XDrugBean drug = mDrug;
        java.lang.String stringValueOfDataSalePrice = null;
        java.lang.String stringValueOfDataSalePriceDataUnitName = null;
        int drugIsLackValueViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null drug the strings stay null and drugIsLackValue stays false, so the
                // stock-out view ends up GONE.
                if (drug != null) {
                    // read drug.spec_name
                    drugSpecName = drug.getSpec_name();
                    // read drug.unit_name
                    dataUnitName = drug.getUnit_name();
                    // read drug.sale_price
                    dataSalePrice = drug.getSale_price();
                    // read drug.show_name
                    drugShowName = drug.getShow_name();
                    // read drug.isLackValue
                    drugIsLackValue = drug.getIsLackValue();
                }
            // Records in the local copy which visibility branch applies, 0x8 when lacking and 0x4
            // otherwise; mDirtyFlags itself is not changed here.
            if((dirtyFlags & 0x3L) != 0) {
                if(drugIsLackValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (drug.sale_price) + ("元")
                stringValueOfDataSalePrice = (dataSalePrice) + ("元");


                // read (((drug.sale_price) + ("元")) + ("/")) + (drug.unit_name)
                stringValueOfDataSalePriceDataUnitName = ((stringValueOfDataSalePrice) + ("/")) + (dataUnitName);


                // read drug.isLackValue ? View.VISIBLE : View.GONE
                drugIsLackValueViewVISIBLEViewGONE = ((drugIsLackValue) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: sale_price "12.5" and unit_name "盒" put "12.5元/盒" in the slot-4 view.
        // isLackValue true makes tvStockout VISIBLE, and false makes it GONE, so it takes no
        // space.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfDataSalePriceDataUnitName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrugName, drugShowName);
            // tvPrice receives the spec name; the price line goes to the slot-4 view instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, drugSpecName);
            this.tvStockout.setVisibility(drugIsLackValueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drug
        flag 1 (0x2L): null
        flag 2 (0x4L): drug.isLackValue ? View.VISIBLE : View.GONE
        flag 3 (0x8L): drug.isLackValue ? View.VISIBLE : View.GONE
    flag mapping end*/
}
