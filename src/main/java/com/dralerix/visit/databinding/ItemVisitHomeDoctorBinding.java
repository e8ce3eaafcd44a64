/*
 * Declares a binding for item_visit_home_doctor that exposes one TextView, name, and no bindable
 * variables. Callers create it through the inflate overloads or attach it to an existing view with
 * bind. The overloads without a component argument pass the default component from
 * DataBindingUtil.
 */
package com.dralerix.visit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.visit.R;

public abstract class ItemVisitHomeDoctorBinding extends ViewDataBinding {
  /**
   * Filled by the constructor from the view the subclass located; callers set its text directly,
   * since no variable drives it.
   */
  @NonNull
  public final TextView name;

  protected ItemVisitHomeDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static ItemVisitHomeDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVisitHomeDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitHomeDoctorBinding>inflateInternal(inflater, R.layout.item_visit_home_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitHomeDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVisitHomeDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and without layout params
    // from a parent.
    return ViewDataBinding.<ItemVisitHomeDoctorBinding>inflateInternal(inflater, R.layout.item_visit_home_doctor, null, false, component);
  }

  public static ItemVisitHomeDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitHomeDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library associates with the view, so the view is expected to come
    // from item_visit_home_doctor.
    return (ItemVisitHomeDoctorBinding)bind(component, view, R.layout.item_visit_home_doctor);
  }
}
