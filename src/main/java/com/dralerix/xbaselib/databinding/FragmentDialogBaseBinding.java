/*
 * Gives typed access to the fragment_dialog_base layout through a single LinearLayout reference.
 * The inflate overloads create the layout through the data binding library, optionally under a
 * parent. The bind overloads wrap an existing view from the same layout. Overloads lacking a
 * component argument fall back to DataBindingUtil's default component.
 */
package com.dralerix.xbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.xbaselib.R;

public abstract class FragmentDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llytContentDialog;

  /**
   * Receives the LinearLayout found in the inflated tree. The field is final, so the reference
   * cannot be swapped afterwards.
   */
  protected FragmentDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llytContentDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llytContentDialog = llytContentDialog;
  }

  @NonNull
  public static FragmentDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_dialog_base through the library, which also creates the binding
    // for the new tree.
    return ViewDataBinding.<FragmentDialogBaseBinding>inflateInternal(inflater, R.layout.fragment_dialog_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, which gives a detached view.
    return ViewDataBinding.<FragmentDialogBaseBinding>inflateInternal(inflater, R.layout.fragment_dialog_base, null, false, component);
  }

  public static FragmentDialogBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_dialog_base for the result to be of this
    // type.
    return (FragmentDialogBaseBinding)bind(component, view, R.layout.fragment_dialog_base);
  }
}
