/*
 * Wraps the fragment_mdt_list layout and exposes its RecyclerView and SmartRefreshLayout as final
 * fields. Instances come from the inflate overloads, which load that layout through
 * ViewDataBinding.inflateInternal, or from bind on a root that is already inflated. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(). With no variables declared,
 * adapters and refresh listeners must be set on the fields by the caller.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralerix.mdt.R;

@SuppressWarnings("unchecked")
public abstract class FragmentMdtListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  protected FragmentMdtListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentMdtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMdtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMdtListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mdt_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMdtListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: this component-less form routes to the deprecated
    // overload, which passes null and false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMdtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMdtListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mdt_list, null, false, component);
  }

  public static FragmentMdtListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMdtListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMdtListBinding)bind(component, view, R.layout.fragment_mdt_list);
  }
}
