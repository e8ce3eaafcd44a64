/*
 * Binds R.layout.activity_dialog by finding thirteen Buttons by id, casting each one and passing
 * them in order to the superclass fields. After construction the binding only tracks a dirty flag.
 * invalidateAll raises the flag under the instance lock, and executeBindings, run by the rebind
 * that requestRebind schedules, lowers it again.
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

/**
 * Binding for activity_dialog.xml: every view is found by its id; the variables are held for the code
 * that reads them back, the layout binds no expressions.
 */
public class ActivityDialogBindingImpl extends ActivityDialogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers start at 1 in the same order as the superclass fields: btn1 is 1, btn2 is 2 and
    // btnDrugs1 is 3. btnDrugsN therefore sits in slot N + 2, up to btnDrugs11 in slot 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn1, 1);
    sViewsWithIds.put(R.id.btn2, 2);
    sViewsWithIds.put(R.id.btnDrugs1, 3);
    sViewsWithIds.put(R.id.btnDrugs2, 4);
    sViewsWithIds.put(R.id.btnDrugs3, 5);
    sViewsWithIds.put(R.id.btnDrugs4, 6);
    sViewsWithIds.put(R.id.btnDrugs5, 7);
    sViewsWithIds.put(R.id.btnDrugs6, 8);
    sViewsWithIds.put(R.id.btnDrugs7, 9);
    sViewsWithIds.put(R.id.btnDrugs8, 10);
    sViewsWithIds.put(R.id.btnDrugs9, 11);
    sViewsWithIds.put(R.id.btnDrugs10, 12);
    sViewsWithIds.put(R.id.btnDrugs11, 13);
  }

  public ActivityDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array length that mapBindings allocates: one more than the highest slot, 13, since
    // slot 0 is left unread.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[6]
        , (android.widget.Button) bindings[7]
        , (android.widget.Button) bindings[8]
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[10]
        , (android.widget.Button) bindings[11]
        , (android.widget.Button) bindings[12]
        , (android.widget.Button) bindings[13]
        );
    
    setRootTag(root);
    // Sets the dirty bit and schedules a rebind. The rebind only clears the bit, but
    // hasPendingBindings stays true until it has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set. Because the field initializer runs after the superclass constructor
   * returns, the invalidateAll call later in this constructor narrows the value to 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
