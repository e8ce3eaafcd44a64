/*
 * Gives typed access to the activity_visit_sort_search layout. Its views are a ClearEditText, a
 * back ImageView, two LinearLayouts, a RecyclerView list, a MaxHeightRecyclerView for selected
 * items, a SmartRefreshLayout and a date TextView. It declares no bindable variable, so the
 * binding only locates views. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view that is already inflated.
 * Overloads without a component pass DataBindingUtil's default component.
 */
package com.dralerix.visit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fh.baselib.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralerix.visit.R;
import com.dralerix.xbaselib.widget.MaxHeightRecyclerView;

public abstract class ActivityVisitSortSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MaxHeightRecyclerView rvSelected;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvSelectDate;

  /**
   * Arguments are positional, and llBg and llToolbar share the LinearLayout type, so swapping them
   * in a subclass call still compiles but wires each field to the other view.
   */
  protected ActivityVisitSortSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText etSearch, ImageView ivBack, LinearLayout llBg,
      LinearLayout llToolbar, RecyclerView rvList, MaxHeightRecyclerView rvSelected,
      SmartRefreshLayout smartRefresh, TextView tvSelectDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llBg = llBg;
    this.llToolbar = llToolbar;
    this.rvList = rvList;
    this.rvSelected = rvSelected;
    this.smartRefresh = smartRefresh;
    this.tvSelectDate = tvSelectDate;
  }

  @NonNull
  public static ActivityVisitSortSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVisitSortSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false root only supplies layout
    // parameters and the caller adds the returned root view.
    return ViewDataBinding.<ActivityVisitSortSearchBinding>inflateInternal(inflater, R.layout.activity_visit_sort_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVisitSortSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVisitSortSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout parameters apply.
    return ViewDataBinding.<ActivityVisitSortSearchBinding>inflateInternal(inflater, R.layout.activity_visit_sort_search, null, false, component);
  }

  public static ActivityVisitSortSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVisitSortSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the base class returns for this layout id is of this type.
    return (ActivityVisitSortSearchBinding)bind(component, view, R.layout.activity_visit_sort_search);
  }
}
