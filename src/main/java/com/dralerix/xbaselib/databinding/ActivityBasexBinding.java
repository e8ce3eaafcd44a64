/*
 * Gives typed access to the activity_basex layout: a binding for the included title layout, a
 * content LinearLayout and a SmartRefreshLayout. The static inflate overloads create the view tree
 * through the data binding library, and the bind overloads wrap a view already inflated from the
 * same layout. Each overload without a component argument passes DataBindingUtil's default
 * component to its sibling. ActivityBasexBindingImpl finds the views and hands them to the
 * protected constructor.
 */
package com.dralerix.xbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralerix.xbaselib.R;

public abstract class ActivityBasexBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBaseTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llytContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Called by the concrete binding with views already found in the inflated tree. _localFieldCount
   * is the number of observed fields that subclass tracks, which is one in
   * ActivityBasexBindingImpl.
   */
  protected ActivityBasexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBaseTitleBinding layoutTitle, LinearLayout llytContent,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    // Registers the title binding as a child of this one, so that changes in it are reported back
    // to this binding (local field 0 in the subclass's onFieldChange).
    setContainedBinding(this.layoutTitle);
    this.llytContent = llytContent;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ActivityBasexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only supplies layout
    // parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBasexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBasexBinding>inflateInternal(inflater, R.layout.activity_basex, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBasexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBasexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the view is detached until the caller adds
    // it somewhere.
    return ViewDataBinding.<ActivityBasexBinding>inflateInternal(inflater, R.layout.activity_basex, null, false, component);
  }

  public static ActivityBasexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBasexBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_basex for the result to be of this type.
    return (ActivityBasexBinding)bind(component, view, R.layout.activity_basex);
  }
}
