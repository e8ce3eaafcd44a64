/*
 * Wraps the activity_mdt_select_doc layout, whose only view exposed here is one RecyclerView, and
 * offers inflate and bind factories for it. Overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated twins, which call ViewDataBinding with
 * the fixed layout id.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.mdt.R;

public abstract class ActivityMdtSelectDocBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * The RecyclerView handed in by the subclass is kept in a final field, so rvList refers to the
   * same view for the binding's whole life.
   */
  protected ActivityMdtSelectDocBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityMdtSelectDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} 
   */
  @NonNull
  @Deprecated
  public static ActivityMdtSelectDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMdtSelectDocBinding>inflateInternal(inflater, R.layout.activity_mdt_select_doc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMdtSelectDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(android.view.LayoutInflater)} 
   */
  @NonNull
  @Deprecated
  public static ActivityMdtSelectDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached, and the caller must place
    // it in a hierarchy.
    return ViewDataBinding.<ActivityMdtSelectDocBinding>inflateInternal(inflater, R.layout.activity_mdt_select_doc, null, false, component);
  }

  public static ActivityMdtSelectDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(android.view.View)} 
   */
  @Deprecated
  public static ActivityMdtSelectDocBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a tree inflated from activity_mdt_select_doc; the
    // base result is cast to this type.
    return (ActivityMdtSelectDocBinding)bind(component, view, R.layout.activity_mdt_select_doc);
  }
}
