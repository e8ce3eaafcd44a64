/*
 * Gives typed access to the fragment_dialog_share_xlqr layout through one LinearLayout reference,
 * shareWx. The inflate overloads create the layout through ViewDataBinding.inflateInternal, under
 * a parent or standalone. The bind overloads wrap a view already inflated from that layout. The
 * overloads without a component argument pass DataBindingUtil's default component to their
 * siblings.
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

public abstract class FragmentDialogShareXlqrBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout shareWx;

  /**
   * Takes the LinearLayout already found in the inflated tree and keeps it in a final field.
   */
  protected FragmentDialogShareXlqrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout shareWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareWx = shareWx;
  }

  @NonNull
  public static FragmentDialogShareXlqrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogShareXlqrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is also added to it.
    return ViewDataBinding.<FragmentDialogShareXlqrBinding>inflateInternal(inflater, R.layout.fragment_dialog_share_xlqr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogShareXlqrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogShareXlqrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentDialogShareXlqrBinding>inflateInternal(inflater, R.layout.fragment_dialog_share_xlqr, null, false, component);
  }

  public static FragmentDialogShareXlqrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogShareXlqrBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_dialog_share_xlqr for the result to be of
    // this type.
    return (FragmentDialogShareXlqrBinding)bind(component, view, R.layout.fragment_dialog_share_xlqr);
  }
}
