/*
 * Shows an OrderSn's order_sn in the order-number text view; the view-prescription link is only
 * exposed and is never written here. setData stores the bean, sets a dirty bit and asks for a
 * rebind. The later executeBindings pass takes the bits and clears them under the object's lock,
 * then writes the text. Because writers and the binding pass share that lock, a set that arrives
 * during binding leaves its bit for the next pass.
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

import com.dralerix.prescription.bean.OrderSn;

/**
 * Binding for item_prescription_order.xml: the order number shows data's order_sn; the view-prescription link is
 * found by its id.
 */
public class ItemPrescriptionOrderBindingImpl extends ItemPrescriptionOrderBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The link has an id but no bound expression, so mapBindings finds it by id and places it at
    // slot 2. The root takes slot 0 and the order number takes slot 1 through its binding tag.
    sViewsWithIds.put(R.id.tvViewPrescription, 2);
  }

  public ItemPrescriptionOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the size of the bindings array: root, order number and link.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemPrescriptionOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the binding tag that mapBindings used to locate this view.
    this.tvOrderNum.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 asks for a full rebind. It replaces the all-ones start value, so the first pass
        // writes the text even if setData is never called.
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
      if (BR.data == variableId) {
        setData((OrderSn) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setData(@Nullable OrderSn Data) {
    this.mData = Data;
    synchronized(this) {
      // The bit is ORed in so that a pending full rebind is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding watches no observable fields, so changes inside the bean show only after setData
    // or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataOrderSn = null;
    OrderSn data = mData;

    // The mask 0x3 matches a new data value or a full invalidate. With null data, dataOrderSn
    // stays null and the text is cleared.
    if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.order_sn
                    dataOrderSn = data.getOrder_sn();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNum, dataOrderSn);
    }
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll overwrites this with 0x2 before
   * any pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
