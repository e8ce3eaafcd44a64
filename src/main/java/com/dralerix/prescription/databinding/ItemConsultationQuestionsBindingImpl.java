/*
 * Binds one consultation question item: tvContent shows the questionAnswer of the data variable, a
 * QuestionDateBean.Date, while tvName is only located by id. setData stores the value, raises
 * dirty bit 0x1 and requests a rebind; invalidateAll raises bit 0x2. executeBindings takes and
 * clears the bits under the lock. It then writes the text whenever either bit was set, reading the
 * data it captured at that moment.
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

import com.dralerix.common.bean.QuestionDateBean;

/**
 * Binding for item_consultation_questions.xml: the content shows data's questionAnswer; the numbered name is
 * filled by the adapter.
 */
public class ItemConsultationQuestionsBindingImpl extends ItemConsultationQuestionsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tvName takes slot 2; slot 1 is filled from the binding tag on the content view rather than
    // from this id table.
    sViewsWithIds.put(R.id.tvName, 2);
  }

  public ItemConsultationQuestionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemConsultationQuestionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the binding tag that mapBindings used to find this view, so the view's tag is free
    // afterwards.
    this.tvContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
        setData((QuestionDateBean.Date) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setData(@Nullable QuestionDateBean.Date Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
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
      // Copying then zeroing inside the lock means a setData that arrives during the rest of this
      // method sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataQuestionAnswer = null;
    QuestionDateBean.Date data = mData;

    // The mask 0x3 covers both bits: after construction mDirtyFlags is 0x2, and 0x2 & 0x3 is 0x2,
    // so the text is written even if data was never set.
    if ((dirtyFlags & 0x3L) != 0) {
                // With null data, dataQuestionAnswer stays null and that null is handed to
                // setText.
                if (data != null) {
                    // read data.questionAnswer
                    dataQuestionAnswer = data.getQuestionAnswer();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataQuestionAnswer);
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
