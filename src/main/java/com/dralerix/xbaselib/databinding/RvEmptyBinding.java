/*
 * Gives typed access to the rv_empty layout: a message TextView and an ImageView. The inflate
 * overloads create the layout through the data binding library, optionally under a parent. The
 * bind overloads wrap a view already inflated from the same layout. Overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.dralerix.xbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.xbaselib.R;

public abstract class RvEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyViewMessage;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Stores the two views found in the inflated tree. Nothing else is set on them here.
   */
  protected RvEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyViewMessage, ImageView ivEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewMessage = emptyViewMessage;
    this.ivEmpty = ivEmpty;
  }

  @NonNull
  public static RvEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this binding ends here or in the parentless variant below.
    return ViewDataBinding.<RvEmptyBinding>inflateInternal(inflater, R.layout.rv_empty, root, attachToRoot, component);
  }

  @NonNull
  public static RvEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, which yields a detached view.
    return ViewDataBinding.<RvEmptyBinding>inflateInternal(inflater, R.layout.rv_empty, null, false, component);
  }

  public static RvEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from rv_empty for the result to be of this type.
    return (RvEmptyBinding)bind(component, view, R.layout.rv_empty);
  }
}
