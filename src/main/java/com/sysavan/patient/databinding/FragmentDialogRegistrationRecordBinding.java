/*
 * Binds the fragment_dialog_registration_record layout, exposing its rvNumber RecyclerView and its
 * viewDivider view as final fields set by the subclass constructor. The static inflate overloads
 * create the view tree and the binding together, while bind wraps an existing tree. The overloads
 * that omit a component fill in DataBindingUtil.getDefaultComponent() before calling the
 * deprecated ones that reach the library.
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

public abstract class FragmentDialogRegistrationRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNumber;

  @NonNull
  public final View viewDivider;

  protected FragmentDialogRegistrationRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvNumber, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNumber = rvNumber;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static FragmentDialogRegistrationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogRegistrationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogRegistrationRecordBinding>inflateInternal(inflater, R.layout.fragment_dialog_registration_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogRegistrationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the overload that inflates with a null parent, so the root element's layout_ attributes
    // are not turned into layout parameters at inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogRegistrationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogRegistrationRecordBinding>inflateInternal(inflater, R.layout.fragment_dialog_registration_record, null, false, component);
  }

  public static FragmentDialogRegistrationRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogRegistrationRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this class, so view must be the root of a
    // fragment_dialog_registration_record tree, not a view from another layout.
    return (FragmentDialogRegistrationRecordBinding)bind(component, view, R.layout.fragment_dialog_registration_record);
  }
}
