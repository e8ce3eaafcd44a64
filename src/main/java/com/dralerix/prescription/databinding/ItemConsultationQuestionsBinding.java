/*
 * Binding holder for item_consultation_questions that exposes content and name text views and one
 * bindable QuestionDateBean.Date. A caller inflates or binds the row, then calls setData. This
 * class stores the value for getData and leaves writing it to the views to the concrete subclass.
 * The overloads without a component argument delegate with DataBindingUtil's default component,
 * ending in inflateInternal with this row's layout id.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.QuestionDateBean;
import com.dralerix.prescription.R;

public abstract class ItemConsultationQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected QuestionDateBean.Date mData;

  /**
   * Stores both text views after the superclass records the root and component; they stay fixed
   * for the binding's life.
   */
  protected ItemConsultationQuestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  /**
   * Abstract so the concrete class can mark itself dirty and schedule a rebind; null is accepted.
   */
  public abstract void setData(@Nullable QuestionDateBean.Date Data);

  @Nullable
  public QuestionDateBean.Date getData() {
    // Returns null until setData has stored a value.
    return mData;
  }

  @NonNull
  @Deprecated
  public static ItemConsultationQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged to inflateInternal.
    return ViewDataBinding.<ItemConsultationQuestionsBinding>inflateInternal(inflater, R.layout.item_consultation_questions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemConsultationQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConsultationQuestionsBinding>inflateInternal(inflater, R.layout.item_consultation_questions, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemConsultationQuestionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of an item_consultation_questions layout.
    return (ItemConsultationQuestionsBinding)bind(component, view, R.layout.item_consultation_questions);
  }

  @NonNull
  public static ItemConsultationQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so every inflate path reaches
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConsultationQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConsultationQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
