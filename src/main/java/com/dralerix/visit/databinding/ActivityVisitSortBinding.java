/*
 * Gives typed access to the views of the activity_visit_sort layout. These are two ImageViews, a
 * LinearLayout, a MaxHeightRecyclerView for selected items, a TabLayout, two TextViews and a
 * NoScrollViewPager. It declares no bindable variable, so the binding only locates views. The
 * static inflate methods build the layout through ViewDataBinding.inflateInternal, and the bind
 * methods wrap a view that is already inflated. Overloads without a component use
 * DataBindingUtil's default one.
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

import com.fh.baselib.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.dralerix.visit.R;
import com.dralerix.xbaselib.widget.MaxHeightRecyclerView;

public abstract class ActivityVisitSortBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final MaxHeightRecyclerView rvSelected;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Arguments are positional, and the two ImageViews and two TextViews share types, so a swapped
   * pair in a subclass call still compiles but wires the wrong view to a field.
   */
  protected ActivityVisitSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivSearch, LinearLayout llBg,
      MaxHeightRecyclerView rvSelected, TabLayout tabLayout, TextView tvName,
      TextView tvSelectDate, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llBg = llBg;
    this.rvSelected = rvSelected;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
    this.tvSelectDate = tvSelectDate;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityVisitSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVisitSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false the caller must add the
    // returned root view.
    return ViewDataBinding.<ActivityVisitSortBinding>inflateInternal(inflater, R.layout.activity_visit_sort, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVisitSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVisitSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout parameters apply and nothing is
    // attached.
    return ViewDataBinding.<ActivityVisitSortBinding>inflateInternal(inflater, R.layout.activity_visit_sort, null, false, component);
  }

  public static ActivityVisitSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVisitSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the base class returns for this layout id is of this type.
    return (ActivityVisitSortBinding)bind(component, view, R.layout.activity_visit_sort);
  }
}
