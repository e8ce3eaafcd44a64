/*
 * Gives typed access to the activity_visit_search layout: a ClearEditText, a back ImageView, a
 * toolbar LinearLayout, a RecyclerView and a SmartRefreshLayout. It declares no bindable variable,
 * so the binding only locates views. The inflate methods build the layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view that is already inflated. The
 * overloads without a component pass DataBindingUtil's default one.
 */
package com.dralerix.visit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fh.baselib.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralerix.visit.R;

public abstract class ActivityVisitSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * The views arrive already resolved from a subclass and are stored as public finals, so they
   * cannot be swapped after construction.
   */
  protected ActivityVisitSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etSearch, ImageView ivBack, LinearLayout llToolbar, RecyclerView rvList,
      SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static ActivityVisitSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVisitSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false the caller must add
    // the returned root view.
    return ViewDataBinding.<ActivityVisitSearchBinding>inflateInternal(inflater, R.layout.activity_visit_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVisitSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVisitSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so no parent layout parameters apply.
    return ViewDataBinding.<ActivityVisitSearchBinding>inflateInternal(inflater, R.layout.activity_visit_search, null, false, component);
  }

  public static ActivityVisitSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVisitSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the base class returns for this layout id is of this type.
    return (ActivityVisitSearchBinding)bind(component, view, R.layout.activity_visit_search);
  }
}
