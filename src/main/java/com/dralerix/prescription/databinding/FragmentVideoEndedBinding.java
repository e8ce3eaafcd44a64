/*
 * Holds typed references to the three views of the fragment_video_ended layout: a RecyclerView, a
 * SmartRefreshLayout and a hint TextView. Each static inflate and bind method passes the layout id
 * to ViewDataBinding, either inflating R.layout.fragment_video_ended or attaching to a view that
 * is already inflated. Each returns the concrete subclass that the data binding library picks for
 * that layout. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated variants.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralerix.prescription.R;

public abstract class FragmentVideoEndedBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvHint;

  /**
   * Receives the child views already located. The view fields are final, so they stay fixed for
   * the life of the binding. Only the component, root and local field count go to the superclass.
   */
  protected FragmentVideoEndedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout smartRefresh, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.smartRefresh = smartRefresh;
    this.tvHint = tvHint;
  }

  @NonNull
  public static FragmentVideoEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag, unlike inflate(inflater), which inflates with no
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoEndedBinding>inflateInternal(inflater, R.layout.fragment_video_ended, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoEndedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentVideoEndedBinding>inflateInternal(inflater, R.layout.fragment_video_ended, null, false, component);
  }

  public static FragmentVideoEndedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoEndedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id. The view is expected
    // to be the root inflated from fragment_video_ended.
    return (FragmentVideoEndedBinding)bind(component, view, R.layout.fragment_video_ended);
  }
}
