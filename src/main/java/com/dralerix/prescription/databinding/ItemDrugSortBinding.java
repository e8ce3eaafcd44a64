/*
 * Wraps the item_drug_sort layout, whose only named view is the tvName TextView, and supplies
 * static inflate and bind factories. Overloads without a component argument add DataBindingUtil's
 * default component and forward to the deprecated forms. Those call inflateInternal or bind with
 * R.layout.item_drug_sort.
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

public abstract class ItemDrugSortBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * The single view is stored in a final field after the base class has recorded the component,
   * root and tracked field count.
   */
  protected ItemDrugSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDrugSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root only provides layout parameters unless attachToRoot is true, in which case the new
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrugSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDrugSortBinding>inflateInternal(inflater, R.layout.item_drug_sort, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrugSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrugSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent, so the caller is responsible for attaching the
    // returned root view.
    return ViewDataBinding.<ItemDrugSortBinding>inflateInternal(inflater, R.layout.item_drug_sort, null, false, component);
  }

  public static ItemDrugSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrugSortBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps a view tree that already exists for item_drug_sort and casts the base binding to this
    // type.
    return (ItemDrugSortBinding)bind(component, view, R.layout.item_drug_sort);
  }
}
