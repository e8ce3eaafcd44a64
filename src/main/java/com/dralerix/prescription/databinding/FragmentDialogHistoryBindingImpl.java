/*
 * Connects fragment_dialog_history to its binding. Twelve views, from the search box to the bottom
 * spacer, are found by id in slots 1 to 12 and passed to the parent. One variable, page, holds a
 * HistoryDialogActivity; setPage or setVariable stores it, sets dirty bit 0 and requests a pass.
 * executeBindings reads no variable, so a pass writes no view and only clears the bits.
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

import com.dralerix.prescription.ui.prescription.history.HistoryDialogActivity;

/**
 * Binding for fragment_dialog_history.xml: every view is found by its id; the variables are held for the code
 * that reads them back, the layout binds no expressions.
 */
public class FragmentDialogHistoryBindingImpl extends FragmentDialogHistoryBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etHistory, 1);
    sViewsWithIds.put(R.id.ivClose, 2);
    sViewsWithIds.put(R.id.llEmptyView, 3);
    sViewsWithIds.put(R.id.llText, 4);
    sViewsWithIds.put(R.id.llytTitle, 5);
    sViewsWithIds.put(R.id.tvCount, 6);
    sViewsWithIds.put(R.id.tvNext, 7);
    sViewsWithIds.put(R.id.tvPage, 8);
    sViewsWithIds.put(R.id.tvQuote, 9);
    sViewsWithIds.put(R.id.tvTime, 10);
    sViewsWithIds.put(R.id.tvUp, 11);
    sViewsWithIds.put(R.id.vBottom, 12);
  }

  public FragmentDialogHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 covers slot 12, vBottom, the last index cast.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentDialogHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[12]
        );
    
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 stands for a full invalidation and bit 0 for page, so the two are kept apart in
        // the flags.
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
      // A matching id with a value that is not a HistoryDialogActivity fails the cast; any other
      // id returns false and changes nothing.
      if (BR.page == variableId) {
        setPage((HistoryDialogActivity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setPage(@Nullable HistoryDialogActivity Page) {
    this.mPage = Page;
    synchronized(this) {
      // OR keeps any bit already pending instead of overwriting it.
      mDirtyFlags |= 0x1L;
    }
    // Listeners on BR.page are told of the change before the pass is requested.
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // page is stored but nothing here reads it, so clearing the bits is the whole pass.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, then invalidateAll narrows it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
