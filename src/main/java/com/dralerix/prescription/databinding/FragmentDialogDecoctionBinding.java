/*
 * Gives typed access to the divider line, decoction list, tip text and the cancel and ok texts of
 * the fragment_dialog_decoction layout. The static inflate and bind overloads find or create these
 * views and fill the final fields through the protected constructor. Overloads without a component
 * use DataBindingUtil's default component and delegate to the deprecated overloads that accept
 * one.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;

public abstract class FragmentDialogDecoctionBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvDecoction;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Protected, so a subclass passes in views it has already located; once set, these references
   * never change.
   */
  protected FragmentDialogDecoctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, RecyclerView rvDecoction, TextView tip, TextView tvCancel,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.rvDecoction = rvDecoction;
    this.tip = tip;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @NonNull
  public static FragmentDialogDecoctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogDecoctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view joins root; with a null root the view is not
    // attached.
    return ViewDataBinding.<FragmentDialogDecoctionBinding>inflateInternal(inflater, R.layout.fragment_dialog_decoction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogDecoctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogDecoctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so showing the view is up to the caller.
    return ViewDataBinding.<FragmentDialogDecoctionBinding>inflateInternal(inflater, R.layout.fragment_dialog_decoction, null, false, component);
  }

  public static FragmentDialogDecoctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogDecoctionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from fragment_dialog_decoction; the result is cast to this
    // type.
    return (FragmentDialogDecoctionBinding)bind(component, view, R.layout.fragment_dialog_decoction);
  }
}
