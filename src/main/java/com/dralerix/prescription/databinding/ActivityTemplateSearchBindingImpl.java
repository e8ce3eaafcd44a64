/*
 * Wraps an inflated activity_template_search layout and exposes its finish button, LinearLayout,
 * RecyclerView and divider as typed fields. mapBindings finds the four views by the ids in
 * sViewsWithIds, and the private constructor casts slots 1 to 4 into the superclass fields.
 * Because nothing is bound by expression, a rebind pass does nothing but zero the dirty word.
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
 * Binding for activity_template_search.xml: every view is found by its id; the variables are held for the code
 * that reads them back, the layout binds no expressions.
 */
public class ActivityTemplateSearchBindingImpl extends ActivityTemplateSearchBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnSelelctFinish, 1);
    sViewsWithIds.put(R.id.llytSearch, 2);
    sViewsWithIds.put(R.id.rv, 3);
    sViewsWithIds.put(R.id.viewDivider, 4);
  }

  public ActivityTemplateSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, indices 0 to 4, matching the highest id slot 4 above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityTemplateSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index must equal the slot that sViewsWithIds assigned; a mismatch between the two
    // would put a view into the wrong field or fail the cast.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.view.View) bindings[4]
        );
    
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the lone 0x1 bit under the lock, then asks for a pass.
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
      // No id is accepted, so this returns false every time.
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
      // The whole pass is this reset, after which hasPendingBindings reports false.
      mDirtyFlags = 0;
    }
  }

  /**
   * All ones until the constructor's invalidateAll sets it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
