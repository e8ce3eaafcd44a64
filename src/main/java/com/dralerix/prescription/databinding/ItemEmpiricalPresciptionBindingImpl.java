/*
 * Shows an XDrugBean in an item_empirical_presciption row: its name, its spec, its price after a ¥
 * sign, its taboo after an asterisk, and its formula process after a fixed label. setDrug and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings reads and clears
 * those bits under the lock, builds the strings, then writes five TextViews. The root
 * LinearLayout, tvSalePrice and tvSpec are held in private fields of this class.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.XDrugBean;
import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class ItemEmpiricalPresciptionBindingImpl extends ItemEmpiricalPresciptionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions, so mapBindings finds them by id and puts them
        // at slots 6 and 7.
        sViewsWithIds.put(R.id.tvDetails, 6);
        sViewsWithIds.put(R.id.tvAdd, 7);
  }

  @NonNull
  private final android.widget.LinearLayout layoutRoot;
  @NonNull
  private final android.widget.TextView tvSalePrice;
  @NonNull
  private final android.widget.TextView tvSpec;

  public ItemEmpiricalPresciptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: slot 0 is the LinearLayout root, slots 1 to 5 are bound text views, and slots 6
    // and 7 are the id-mapped ones.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemEmpiricalPresciptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot-to-field mapping: 7 is tvAdd, 6 tvDetails, 1 tvDrugName, 4 tvDrugProducer and 5
    // tvTaboo. Slots 2 and 3 are the private price and spec views.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.layoutRoot = (android.widget.LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.tvSalePrice = (android.widget.TextView) bindings[2];
    this.tvSalePrice.setTag(null);
    this.tvSpec = (android.widget.TextView) bindings[3];
    this.tvSpec.setTag(null);
    // tvAdd and tvDetails carry no binding tag, so only the bound views are cleared.
    this.tvDrugName.setTag(null);
    this.tvDrugProducer.setTag(null);
    this.tvTaboo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces pending bits with 0x2, which falls inside the 0x3 mask, so every bound text
        // view is rewritten on the next pass.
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
      // Only the drug id is handled. Other ids return false, and a value of the wrong type makes
      // the cast throw.
      if (BR.drug == variableId) {
        setDrug((XDrugBean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setDrug(@Nullable XDrugBean Drug) {
    this.mDrug = Drug;
    synchronized(this) {
      // ORing keeps any pending full refresh.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copies and clears the flags under the lock, so a setDrug during the pass leaves its bit
      // for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String drugSpecName = null;
    java.lang.String beanTaboo = null;
    java.lang.String formulaProcessDrugFormulaProcess = null;
    com.dralerix.common.bean.XDrugBean Drug = mDrug;
    java.lang.String salePriceDrugSalePrice = null;
    java.lang.String drugSalePrice = null;
    java.lang.String drugTaboo = null;
    java.lang.String drugShowName = null;
    java.lang.String drugFormulaProcess = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null drug every field stays null, and the prefixed strings are still
                // built from those nulls.
                if (Drug != null) {
                    // read Drug.spec_name
                    drugSpecName = Drug.getSpec_name();
                    // read Drug.taboo
                    drugTaboo = Drug.getTaboo();
                    // read Drug.sale_price
                    drugSalePrice = Drug.getSale_price();
                    // read Drug.show_name
                    drugShowName = Drug.getShow_name();
                    // read Drug.formula_process
                    drugFormulaProcess = Drug.getFormula_process();
                }


                // read "*" + Drug.taboo
                beanTaboo = "*" + drugTaboo;
                // read "¥" + Drug.sale_price
                salePriceDrugSalePrice = "¥" + drugSalePrice;
                // read "加工方式：" + Drug.formula_process
                formulaProcessDrugFormulaProcess = "加工方式：" + drugFormulaProcess;
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // Java concatenation writes null as the text null, so a missing taboo shows as *null
            // and a missing price as ¥null. A sale_price of "12.5" gives ¥12.5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalePrice, salePriceDrugSalePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec, drugSpecName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrugName, drugShowName);
            // tvDrugProducer receives the formula process with its label, not any producer field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrugProducer, formulaProcessDrugFormulaProcess);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaboo, beanTaboo);
    }
  }
  /**
   * invalidateAll in the constructor replaces this all-ones value with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): drug
      flag 1 (0x2L): null
    flag mapping end*/
}
