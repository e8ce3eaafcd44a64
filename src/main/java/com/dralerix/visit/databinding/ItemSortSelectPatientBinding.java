/*
 * Typed handle for item_sort_select_patient. It holds the delete icon and the state text as public
 * views, plus two bindable values, data and type. Their setters are left to the concrete subclass,
 * which decides how each one marks the binding dirty. Getters read the protected fields directly,
 * so they return whatever the last setter stored, or null before any set. The static inflate and
 * bind overloads fall back to the default component when none is given.
 */
package com.dralerix.visit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.VisitPatientBean;
import com.dralerix.visit.R;

/**
 * Binding for a selected patient in the sort tray: data fills the name and method badge; type is stored only.
 */
public abstract class ItemSortSelectPatientBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView tvStates;

  /**
   * Written by the subclass's setData; null until set.
   */
  @Bindable
  protected VisitPatientBean mData;

  /**
   * Written by the subclass's setType; a boxed Integer, so null until set, and callers must check
   * before unboxing.
   */
  @Bindable
  protected Integer mType;

  /**
   * The subclass passes the views already cast; delete comes before tvStates, the same order as
   * the fields.
   */
  protected ItemSortSelectPatientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete, TextView tvStates) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.tvStates = tvStates;
  }

  /**
   * Abstract so the implementation can store the value, flag the change and schedule a rebind in
   * one step.
   */
  public abstract void setData(@Nullable VisitPatientBean data);

  @Nullable
  public VisitPatientBean getData() {
    return mData;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  /**
   * attachToRoot true adds the inflated root to root at once; false only borrows its layout
   * parameters.
   */
  @NonNull
  public static ItemSortSelectPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSortSelectPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_sort_select_patient. The generic type argument stands in for a cast, so a layout
    // mismatch only fails at the call site.
    return ViewDataBinding.<ItemSortSelectPatientBinding>inflateInternal(inflater, R.layout.item_sort_select_patient, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSortSelectPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSortSelectPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<ItemSortSelectPatientBinding>inflateInternal(inflater, R.layout.item_sort_select_patient, null, false, component);
  }

  public static ItemSortSelectPatientBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from item_sort_select_patient.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSortSelectPatientBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view. The view has to come from item_sort_select_patient.
    return (ItemSortSelectPatientBinding)bind(component, view, R.layout.item_sort_select_patient);
  }
}
