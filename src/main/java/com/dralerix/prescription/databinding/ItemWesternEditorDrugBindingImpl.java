/*
 * Binds one drug row in the western-drug editor. setDrug records the bean and flag 0x1, and
 * executeBindings later copies the drug's show_name into the untagged text view mboundView8. Seven
 * views with ids are mapped into the base type's fields; mboundView8 has no id and is kept only
 * here. The flags are shared by setDrug, invalidateAll and executeBindings and are touched only
 * under the object lock.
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
 * Binding for item_western_editor_drug.xml: the drug's name shows drug's show_name; the other views are found by
 * their ids and filled by the adapter.
 */
public class ItemWesternEditorDrugBindingImpl extends ItemWesternEditorDrugBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnAdd, 1);
    sViewsWithIds.put(R.id.btnSubtract, 2);
    sViewsWithIds.put(R.id.edtNum, 3);
    sViewsWithIds.put(R.id.imgDelete, 4);
    // The id resource is tv_drug_producer while the field is tvDrugProducer; the slot number 5 is
    // what ties them together.
    sViewsWithIds.put(R.id.tv_drug_producer, 5);
    sViewsWithIds.put(R.id.tvNum, 6);
    sViewsWithIds.put(R.id.tvPrice, 7);
  }

  public ItemWesternEditorDrugBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root at 0, the seven id views at 1 to 7, and the bound text view without an id
    // at 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemWesternEditorDrugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    // Slot 8 is filled by mapBindings from the layout's binding tag, not from sViewsWithIds.
    this.mboundView8 = (android.widget.TextView) bindings[8];
    // Clears the tag that mapBindings used to locate the view.
    this.mboundView8.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate bit. With the 0x3 mask in executeBindings, it forces the name text
        // to be written on the first pass.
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
      if (BR.drug == variableId) {
        // A value that is not an XDrugBean fails this cast with ClassCastException before setDrug
        // is reached.
        setDrug((XDrugBean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Stores the bean first and then sets bit 0x1 under the lock; the text change waits for the
   * scheduled rebind.
   */
  public void setDrug(@Nullable XDrugBean Drug) {
    this.mDrug = Drug;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding hear of the drug change before the rebind is requested.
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
      // The flags are read and reset together, so a setDrug that arrives during the pass marks a
      // new bit and schedules its own rebind.
      mDirtyFlags = 0;
    }
    XDrugBean drug = mDrug;
    java.lang.String drugShowName = null;

    if ((dirtyFlags & 0x3L) != 0) {
                // A null drug leaves drugShowName null, so the name view is cleared. For example,
                // setDrug(null) gives flags 0x1, the mask test passes, and setText receives null.
                if (drug != null) {
                    // read drug.show_name
                    drugShowName = drug.getShow_name();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            // Written only when a flag in 0x3 was set, matching the test that computed the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, drugShowName);
    }
  }

  @NonNull
  private final android.widget.TextView mboundView8;
  /**
   * All bits are set at first; invalidateAll in the constructor replaces this with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): drug
      flag 1 (0x2L): null
    flag mapping end*/
}
