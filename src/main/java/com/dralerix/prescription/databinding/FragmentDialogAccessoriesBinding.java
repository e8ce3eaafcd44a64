/*
 * Holds typed, final references to the close image, confirm button and height-limited recycler
 * list of the fragment_dialog_accessories layout, and offers static ways to obtain them. Each
 * overload without a component argument passes DataBindingUtil's default component to the matching
 * overload that takes one, which gives the layout id to ViewDataBinding. Use inflate to create the
 * views, or bind for a view that already came from this layout.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;
import com.dralerix.xbaselib.widget.MaxHeightRecyclerView;

public abstract class FragmentDialogAccessoriesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final MaxHeightRecyclerView rvAccess;

  /**
   * Protected, so a subclass supplies views it has already found in the inflated tree;
   * _localFieldCount goes unchanged to ViewDataBinding, and the final fields keep these references
   * for the life of the binding.
   */
  protected FragmentDialogAccessoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, ImageView imageClose,
      MaxHeightRecyclerView rvAccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.imageClose = imageClose;
    this.rvAccess = rvAccess;
  }

  @NonNull
  public static FragmentDialogAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new view is added to root, as with
    // LayoutInflater.
    return ViewDataBinding.<FragmentDialogAccessoriesBinding>inflateInternal(inflater, R.layout.fragment_dialog_accessories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogAccessoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and never attaches, so the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<FragmentDialogAccessoriesBinding>inflateInternal(inflater, R.layout.fragment_dialog_accessories, null, false, component);
  }

  public static FragmentDialogAccessoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogAccessoriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_dialog_accessories; the result is cast to this type.
    return (FragmentDialogAccessoriesBinding)bind(component, view, R.layout.fragment_dialog_accessories);
  }
}
