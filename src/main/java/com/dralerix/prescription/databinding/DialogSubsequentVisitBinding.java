/*
 * Declares the typed form of the dialog_subsequent_visit layout: two TextView fields and a
 * nullable Boolean isSuccess, which a subclass sets and getIsSuccess reads back. The class is
 * abstract, so inflate and bind always return a subclass instance. Every inflate and bind overload
 * funnels into the deprecated forms, which pass the layout id to ViewDataBinding. The shorter
 * forms just supply DataBindingUtil's default component.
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

import com.dralerix.prescription.R;

/**
 * Binding for dialog_subsequent_visit.xml; exposes the views that have ids as public fields.
 */
public abstract class DialogSubsequentVisitBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @Bindable
  protected Boolean mIsSuccess;

  /**
   * The view arguments arrive already found and cast by the subclass; _localFieldCount is passed
   * straight to the superclass.
   */
  protected DialogSubsequentVisitBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Left to the subclass, so that storing the value and marking it dirty happen in the same place.
   */
  public abstract void setIsSuccess(@Nullable Boolean isSuccess);

  @Nullable
  public Boolean getIsSuccess() {
    return mIsSuccess;
  }

  @NonNull
  public static DialogSubsequentVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubsequentVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated layout.
    return ViewDataBinding.<DialogSubsequentVisitBinding>inflateInternal(inflater, R.layout.dialog_subsequent_visit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSubsequentVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubsequentVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DialogSubsequentVisitBinding>inflateInternal(inflater, R.layout.dialog_subsequent_visit, null, false, component);
  }

  public static DialogSubsequentVisitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubsequentVisitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_subsequent_visit layout; the inherited bind
    // returns a plain ViewDataBinding.
    return (DialogSubsequentVisitBinding)bind(component, view, R.layout.dialog_subsequent_visit);
  }
}
