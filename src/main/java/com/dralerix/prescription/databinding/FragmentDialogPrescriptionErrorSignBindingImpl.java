/*
 * Keeps the checkbox state and the sign text colour in step with isChecked. setIsChecked, or
 * setVariable with BR.isChecked, stores the value, raises dirty bit 0x1 and requests a rebind;
 * invalidateAll raises bit 0x2 instead. executeBindings later takes and clears the bits under the
 * object lock. If either bit was set, it unboxes isChecked once and writes both views from that
 * single value. mDirtyFlags is the only state shared between the setter side and the binding pass.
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
 * Binding for fragment_dialog_prescription_error_sign.xml: the checkbox shows isChecked and the sign button is
 * coloured by it (as fragment_dialog_drugs); the list and the left button are found by their ids.
 */
public class FragmentDialogPrescriptionErrorSignBindingImpl extends FragmentDialogPrescriptionErrorSignBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array, where slot 0 is the root. Slots 1 and 4 are
    // absent because those two views are located by their binding tags rather than by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv, 2);
    sViewsWithIds.put(R.id.tv_left, 3);
  }

  public FragmentDialogPrescriptionErrorSignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four views passed up to the base constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentDialogPrescriptionErrorSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // The binding tags used to locate these two views are cleared once they are mapped. The root
    // keeps a tag through setRootTag, so the binding can later be looked up from the root view.
    this.checkbox.setTag(null);
    this.tvSign.setTag(null);
    setRootTag(root);
    // Forces a first full bind, so the views reflect the initial null isChecked even if no setter
    // is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the 0x2 bit, replacing the all-ones start value, so the next executeBindings
        // treats everything as changed.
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
      // Any other id returns false, which tells the caller the variable is not declared in this
      // layout. A non-Boolean value for isChecked fails the cast.
      if (BR.isChecked == variableId) {
        setIsChecked((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setIsChecked(@Nullable Boolean IsChecked) {
    this.mIsChecked = IsChecked;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property listeners are notified first, and then executeBindings is scheduled, so the views
    // do not change inside this call.
    notifyPropertyChanged(BR.isChecked);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags in one locked step means a setter that runs during the pass
    // sets a fresh bit and gets its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isChecked = mIsChecked;
    boolean isCheckedBoolean = false;
    int isCheckedColorPrimaryColorColor_BFBFBF = 0;

    // Mask 0x3 covers both the isChecked bit and the full-invalidation bit. safeUnbox turns null
    // into false, so null and FALSE both give color_BFBFBF, while TRUE gives colorPrimary.
    if ((dirtyFlags & 0x3L) != 0) {
                // read android.databinding.ViewDataBinding.safeUnbox(isChecked)
                isCheckedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isChecked);
                // read isChecked ? @color/colorPrimary : @color/color_BFBFBF
                isCheckedColorPrimaryColorColor_BFBFBF = getColorFromResource(tvSign, (isCheckedBoolean) ? (R.color.colorPrimary) : (R.color.color_BFBFBF));
    }
    if ((dirtyFlags & 0x3L) != 0) {
            // Both writes use the same unboxed value, so the box state and the text colour cannot
            // disagree after a pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, isCheckedBoolean);
            this.tvSign.setTextColor(isCheckedColorPrimaryColorColor_BFBFBF);
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isChecked
      flag 1 (0x2L): null
    flag mapping end*/
}
