/*
 * Declares the typed handle to fragment_visit_sort: three public final views set once by the
 * constructor, plus static factories. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those inflate the layout
 * through inflateInternal, while bind wraps a view already inflated from that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.visit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the sort-list fragment: the date button, the refresh layout and its list; it declares no bindable variables.
 */
public abstract class FragmentVisitSortBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvDate;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the concrete subclass supplies it
   * together with views already cast to these types.
   */
  protected FragmentVisitSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, SmartRefreshLayout smartRefresh, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.tvDate = tvDate;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root is not
   * added to it.
   */
  @NonNull
  public static FragmentVisitSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVisitSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_visit_sort. The generic type argument stands in for a cast, so a layout
    // mismatch only fails at the call site.
    return ViewDataBinding.<FragmentVisitSortBinding>inflateInternal(inflater, R.layout.fragment_visit_sort, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVisitSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, so the caller must add the returned root somewhere itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVisitSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout attributes are not turned into layout parameters at
    // inflation time.
    return ViewDataBinding.<FragmentVisitSortBinding>inflateInternal(inflater, R.layout.fragment_visit_sort, null, false, component);
  }

  /**
   * Uses the default component; the overload below needs the view to come from
   * fragment_visit_sort.
   */
  public static FragmentVisitSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVisitSortBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view. The view has to come from fragment_visit_sort.
    return (FragmentVisitSortBinding)bind(component, view, R.layout.fragment_visit_sort);
  }
}
