/*
 * Exposes the name and price TextViews of the item_drug_details layout through final fields.
 * Static factories return a binding for that layout, either by inflating it or by binding a view
 * that already exists. Calls without a component argument forward to the deprecated overloads with
 * DataBindingUtil's default component. Those overloads in turn call inflateInternal or bind with
 * R.layout.item_drug_details.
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

import com.dralerix.prescription.R;

public abstract class ItemDrugDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the two
   * views are stored exactly as passed.
   */
  protected ItemDrugDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemDrugDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is a thin forward: only the default component is added, and root and attachToRoot go
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrugDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDrugDetailsBinding>inflateInternal(inflater, R.layout.item_drug_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrugDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrugDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This behaves like the three-argument path with a null parent and attachToRoot false, so the
    // caller attaches the root view.
    return ViewDataBinding.<ItemDrugDetailsBinding>inflateInternal(inflater, R.layout.item_drug_details, null, false, component);
  }

  public static ItemDrugDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrugDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree using the item_drug_details layout id instead of inflating a new
    // one.
    return (ItemDrugDetailsBinding)bind(component, view, R.layout.item_drug_details);
  }
}
