/*
 * Gives typed access to the refresh container, list and tab bar of the activity_drug_sort layout.
 * Each inflate overload ends in inflateInternal, and each bind overload ends in the inherited
 * bind, both with that layout id. The component-free overloads pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralerix.prescription.R;

public abstract class ActivityDrugSortBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The three views are fixed at construction, and the binding context and local field count pass
   * straight to ViewDataBinding.
   */
  protected ActivityDrugSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refresh, RecyclerView rv, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rv = rv;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ActivityDrugSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The choice of root and attachToRoot follows LayoutInflater: true adds the new view to root,
    // and false only borrows its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrugSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrugSortBinding>inflateInternal(inflater, R.layout.activity_drug_sort, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrugSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrugSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached until the caller places it.
    return ViewDataBinding.<ActivityDrugSortBinding>inflateInternal(inflater, R.layout.activity_drug_sort, null, false, component);
  }

  public static ActivityDrugSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrugSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the inherited bind returns for this layout
    // id.
    return (ActivityDrugSortBinding)bind(component, view, R.layout.activity_drug_sort);
  }
}
