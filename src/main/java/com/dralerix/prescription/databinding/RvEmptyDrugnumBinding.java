/*
 * Binding for rv_empty_drugnum, exposing a message TextView and an ImageView with no bindable
 * variables. Every inflate overload inflates that layout through inflateInternal, and overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). bind attaches a binding to a
 * view inflated elsewhere.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;

public abstract class RvEmptyDrugnumBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyViewMessage;

  @NonNull
  public final ImageView ivEmpty;

  protected RvEmptyDrugnumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyViewMessage, ImageView ivEmpty) {
    // The base constructor receives the root and the field count, and the two views are kept in
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewMessage = emptyViewMessage;
    this.ivEmpty = ivEmpty;
  }

  @NonNull
  public static RvEmptyDrugnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvEmptyDrugnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<RvEmptyDrugnumBinding>inflateInternal(inflater, R.layout.rv_empty_drugnum, root, attachToRoot, component);
  }

  @NonNull
  public static RvEmptyDrugnumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvEmptyDrugnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<RvEmptyDrugnumBinding>inflateInternal(inflater, R.layout.rv_empty_drugnum, null, false, component);
  }

  public static RvEmptyDrugnumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvEmptyDrugnumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of rv_empty_drugnum.
    return (RvEmptyDrugnumBinding)bind(component, view, R.layout.rv_empty_drugnum);
  }
}
