/*
 * Binds the activity_split_prescription layout, exposing one Button and one RecyclerView, with
 * static inflate and bind factories. Factories without a component argument pass DataBindingUtil's
 * default component to deprecated overloads that call ViewDataBinding with the fixed layout id.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.mdt.R;

public abstract class ActivitySplitPrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView rvPrescription;

  /**
   * Both views are stored once in final fields, so btnConfirm and rvPrescription always point at
   * the views they were constructed with.
   */
  protected ActivitySplitPrescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, RecyclerView rvPrescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.rvPrescription = rvPrescription;
  }

  @NonNull
  public static ActivitySplitPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters, but the caller must add the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} 
   */
  @NonNull
  @Deprecated
  public static ActivitySplitPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplitPrescriptionBinding>inflateInternal(inflater, R.layout.activity_split_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplitPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(android.view.LayoutInflater)} 
   */
  @NonNull
  @Deprecated
  public static ActivitySplitPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all: the result is detached and its root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivitySplitPrescriptionBinding>inflateInternal(inflater, R.layout.activity_split_prescription, null, false, component);
  }

  public static ActivitySplitPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(android.view.View)} 
   */
  @Deprecated
  public static ActivitySplitPrescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Requires view to be the root of a tree inflated from activity_split_prescription; the base
    // result is cast to this type.
    return (ActivitySplitPrescriptionBinding)bind(component, view, R.layout.activity_split_prescription);
  }
}
