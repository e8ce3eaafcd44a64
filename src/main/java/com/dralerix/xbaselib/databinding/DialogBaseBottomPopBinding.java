/*
 * Gives typed access to the dialog_base_bottom_pop layout: a cancel Button and a FrameLayout
 * container. The inflate overloads create the view tree through the data binding library and wrap
 * it. The bind overloads wrap a view already inflated from the same layout. Each overload without
 * a component argument passes DataBindingUtil's default component to its sibling.
 */
package com.dralerix.xbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.xbaselib.R;

public abstract class DialogBaseBottomPopBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final FrameLayout container;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding. The two views arrive already
   * located in the inflated tree.
   */
  protected DialogBaseBottomPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.container = container;
  }

  @NonNull
  public static DialogBaseBottomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseBottomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters. With true, the new view is
    // also added to root.
    return ViewDataBinding.<DialogBaseBottomPopBinding>inflateInternal(inflater, R.layout.dialog_base_bottom_pop, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBaseBottomPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseBottomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result has no parent and no parent-derived layout
    // parameters.
    return ViewDataBinding.<DialogBaseBottomPopBinding>inflateInternal(inflater, R.layout.dialog_base_bottom_pop, null, false, component);
  }

  public static DialogBaseBottomPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseBottomPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from dialog_base_bottom_pop for the result to be of this
    // type.
    return (DialogBaseBottomPopBinding)bind(component, view, R.layout.dialog_base_bottom_pop);
  }
}
