/*
 * Declares the base for a date cell binding inflated from item_visit_home_date. It holds two
 * bindable inputs, a Boolean enabled flag and a VisitWeekBean, plus a LinearLayout view, and
 * leaves the setters to a subclass. Every inflate and bind overload without a component argument
 * passes the default component from DataBindingUtil to its sibling.
 */
package com.dralerix.visit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.visit.bean.VisitWeekBean;

public abstract class ItemVisitHomeDateBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Boolean mEnabled;
  @Bindable
  protected VisitWeekBean mBean;
  // views
  @NonNull
  public final android.widget.LinearLayout llView;

  public Boolean getEnabled() {
    return mEnabled;
  }

  public VisitWeekBean getBean() {
    return mBean;
  }

  public abstract void setEnabled(@Nullable java.lang.Boolean Enabled);

  /**
   * Implemented by the subclass, which records the new bean in its dirty bits and requests a
   * rebind.
   */
  public abstract void setBean(@Nullable com.dralerix.visit.bean.VisitWeekBean Bean);

  @NonNull
  public static ItemVisitHomeDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVisitHomeDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable java.lang.Object dataBindingComponent) {
    return ((ItemVisitHomeDateBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dralerix.visit.R.layout.item_visit_home_date, root, attachToRoot, dataBindingComponent));
  }

  @NonNull
  public static ItemVisitHomeDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVisitHomeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable java.lang.Object dataBindingComponent) {
    // Inflates with no parent and never attaches, so no layout params from a parent are applied.
    return ((ItemVisitHomeDateBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dralerix.visit.R.layout.item_visit_home_date, null, false, dataBindingComponent));
  }

  public static ItemVisitHomeDateBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVisitHomeDateBinding bind(@NonNull View view,
      @Nullable java.lang.Object dataBindingComponent) {
    // Binds a view already inflated from item_visit_home_date; the cast expects the binding the
    // library created for that layout.
    return (ItemVisitHomeDateBinding)androidx.databinding.ViewDataBinding.bind(dataBindingComponent, view, com.dralerix.visit.R.layout.item_visit_home_date);
  }

  protected ItemVisitHomeDateBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull android.widget.LinearLayout llView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llView = llView;
  }
}
