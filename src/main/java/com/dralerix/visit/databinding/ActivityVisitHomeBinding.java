/*
 * Gives typed access to the views of the activity_visit_home layout and holds a bindable
 * DoctorStreamBean whose values the layout displays. The static inflate methods build the layout
 * and its binding through ViewDataBinding.inflateInternal, and the bind methods attach a binding
 * to a view that is already inflated. The overloads without a component pass DataBindingUtil's
 * default one. A concrete subclass resolves the views, passes them to the constructor and
 * implements setStream, so callers never instantiate this type directly.
 */
package com.dralerix.visit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dralerix.visit.R;
import com.dralerix.visit.bean.DoctorStreamBean;

public abstract class ActivityVisitHomeBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout activityToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as TextView, so only TextView operations apply to this view.
   */
  @NonNull
  public final TextView ivDate;

  @NonNull
  public final ConstraintLayout llToolbar;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvDoctor;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvInquiry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrescription;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvServe;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTopSearch;

  /**
   * Null until setStream is called; the subclass writes it, and the rebind reads it to fill the
   * fee and count texts.
   */
  @Bindable
  protected DoctorStreamBean mStream;

  /**
   * All views arrive as positional arguments, and eleven of them share the TextView type, so a
   * swapped argument in the subclass call still compiles but wires the wrong view to a field.
   * _localFieldCount tells the base class how many observable fields to watch.
   */
  protected ActivityVisitHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout activityToolbar, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbarLayout, ImageView ivBack, TextView ivDate,
      ConstraintLayout llToolbar, RecyclerView rvDate, RecyclerView rvDoctor, RecyclerView rvList,
      TextView tvConsult, TextView tvInquiry, TextView tvName, TextView tvPrescription,
      TextView tvSearch, TextView tvServe, TextView tvSort, TextView tvTopSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityToolbar = activityToolbar;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivBack = ivBack;
    this.ivDate = ivDate;
    this.llToolbar = llToolbar;
    this.rvDate = rvDate;
    this.rvDoctor = rvDoctor;
    this.rvList = rvList;
    this.tvConsult = tvConsult;
    this.tvInquiry = tvInquiry;
    this.tvName = tvName;
    this.tvPrescription = tvPrescription;
    this.tvSearch = tvSearch;
    this.tvServe = tvServe;
    this.tvSort = tvSort;
    this.tvTopSearch = tvTopSearch;
  }

  /**
   * Implementations store the bean and schedule a rebind; null is accepted.
   */
  public abstract void setStream(@Nullable DoctorStreamBean Stream);

  @Nullable
  public DoctorStreamBean getStream() {
    return mStream;
  }

  @NonNull
  public static ActivityVisitHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVisitHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters, and the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityVisitHomeBinding>inflateInternal(inflater, R.layout.activity_visit_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVisitHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVisitHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout parameters apply and the caller must
    // place the root view itself.
    return ViewDataBinding.<ActivityVisitHomeBinding>inflateInternal(inflater, R.layout.activity_visit_home, null, false, component);
  }

  public static ActivityVisitHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVisitHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the base class returns for this layout id is of this type.
    return (ActivityVisitHomeBinding)bind(component, view, R.layout.activity_visit_home);
  }
}
