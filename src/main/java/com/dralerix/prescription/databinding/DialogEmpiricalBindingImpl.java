/*
 * Shows one XDrugBean in the dialog_empirical layout and keeps the text views in step with it.
 * setDrug, or setVariable with BR.drug, stores the bean, sets flag 0x1 and queues a rebind.
 * executeBindings then copies and clears the dirty word under the lock, reads five getters from
 * the bean and writes their values into five views. invalidateAll uses flag 0x2 instead, so a full
 * refresh runs the same path without a new bean.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

import com.dralerix.common.bean.XDrugBean;

/**
 * Binding for dialog_empirical.xml: the title, price and unit show drug's show_name, "¥" + sale_price and
 * unit_name (as the empirical list's rows), the amount and usage its drug_num and use_limit_text; the buttons
 * are found by their ids.
 */
public class DialogEmpiricalBindingImpl extends DialogEmpiricalBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnAdd, 1);
    sViewsWithIds.put(R.id.btnSubtract, 2);
    sViewsWithIds.put(R.id.tv_left, 7);
    // Ids go to slots 1, 2, 7 and 9. The gaps 3 to 6 and 8 belong to the five views that
    // executeBindings writes; mapBindings locates those through the layout's binding tags rather
    // than through this table.
    sViewsWithIds.put(R.id.tv_right, 9);
  }

  public DialogEmpiricalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots cover indices 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogEmpiricalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    // These five are the views bound by expression; their binding tags are cleared once
    // mapBindings has found them.
    this.edtNum.setTag(null);
    this.etDosage.setTag(null);
    this.title.setTag(null);
    this.tvDrugUnit.setTag(null);
    this.tvPrice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all flag; it falls inside the 0x3 mask that executeBindings tests,
        // so a full refresh rewrites every text even when no drug has been set.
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
      // Any id other than BR.drug is refused and false is returned; a value for BR.drug that is
      // not an XDrugBean throws ClassCastException at the cast.
      if (BR.drug == variableId) {
        setDrug((XDrugBean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setDrug(@Nullable XDrugBean Drug) {
    this.mDrug = Drug;
    synchronized(this) {
      // The bit is ORed in, so an invalidate bit that is already pending is kept.
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners of this binding's drug property about the change; this is separate from the
    // view update that requestRebind queues.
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
      // Copying the word and then clearing it under the lock means a setDrug that arrives during
      // the pass sets a fresh bit and queues another pass rather than being lost.
      mDirtyFlags = 0;
    }
    java.lang.String drugShowName = null;
    java.lang.String drugSalePrice = null;
    java.lang.String salePriceDrugSalePrice = null;
    java.lang.String drugUnitName = null;
    java.lang.String drugDrugNum = null;
    java.lang.String drugUseLimitText = null;
    XDrugBean drug = mDrug;

    // With flag 0x1 or 0x2 set, the texts are recomputed. For a sale_price of "12.5", the price
    // text becomes "¥12.5". With a null drug, all getters are skipped, the four other texts are
    // set to null, and string concatenation makes the price text "¥null".
    if ((dirtyFlags & 0x3L) != 0) {
                if (drug != null) {
                    // read drug.show_name
                    drugShowName = drug.getShow_name();
                    // read drug.sale_price
                    drugSalePrice = drug.getSale_price();
                    // read drug.unit_name
                    drugUnitName = drug.getUnit_name();
                    // read drug.drug_num
                    drugDrugNum = drug.getDrug_num();
                    // read drug.use_limit_text
                    drugUseLimitText = drug.getUse_limit_text();
                }


                // read "¥" + drug.sale_price
                salePriceDrugSalePrice = "¥" + drugSalePrice;
    }
    // Uses the same mask as above, so every value is written whenever any were computed, and
    // skipped together otherwise.
    if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtNum, drugDrugNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDosage, drugUseLimitText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, drugShowName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrugUnit, drugUnitName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, salePriceDrugSalePrice);
    }
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): drug
      flag 1 (0x2L): null
    flag mapping end*/
}
