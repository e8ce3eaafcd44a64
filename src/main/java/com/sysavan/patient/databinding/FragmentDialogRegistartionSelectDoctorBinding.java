/*
 * Provides typed access to the rvDoctor list and the viewDivider view of the
 * fragment_dialog_registartion_select_doctor layout. Callers create it through the static inflate
 * overloads, or attach it to an already inflated view with bind. Each path ends in the library
 * with this layout id, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.sysavan.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavan.patient.R;

public abstract class FragmentDialogRegistartionSelectDoctorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDoctor;

  /**
   * Typed as a plain View, so nothing beyond View methods is available on it without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Subclasses pass the views found in the inflated tree; both fields are final and set only here.
   */
  protected FragmentDialogRegistartionSelectDoctorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvDoctor, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDoctor = rvDoctor;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static FragmentDialogRegistartionSelectDoctorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogRegistartionSelectDoctorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The tree is added to root only when root is non-null and attachToRoot is true; otherwise the
    // caller attaches binding.getRoot() itself.
    return ViewDataBinding.<FragmentDialogRegistartionSelectDoctorBinding>inflateInternal(inflater, R.layout.fragment_dialog_registartion_select_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogRegistartionSelectDoctorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogRegistartionSelectDoctorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogRegistartionSelectDoctorBinding>inflateInternal(inflater, R.layout.fragment_dialog_registartion_select_doctor, null, false, component);
  }

  public static FragmentDialogRegistartionSelectDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogRegistartionSelectDoctorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of a fragment_dialog_registartion_select_doctor tree.
    return (FragmentDialogRegistartionSelectDoctorBinding)bind(component, view, R.layout.fragment_dialog_registartion_select_doctor);
  }
}
