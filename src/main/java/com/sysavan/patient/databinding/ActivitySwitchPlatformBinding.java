/*
 * Exposes the single RecyclerView rv of the activity_switch_platform layout through a data binding
 * whose static factories inflate the layout or bind an existing view. The three-argument and
 * one-argument inflate methods and the one-argument bind fetch the default component from
 * DataBindingUtil. They then delegate to the deprecated overloads, which hand the layout id to the
 * library.
 */
package com.sysavan.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavan.patient.R;

public abstract class ActivitySwitchPlatformBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Only subclasses call this, with the RecyclerView they resolved from the layout; rv is assigned
   * once and stays fixed.
   */
  protected ActivitySwitchPlatformBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ActivitySwitchPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySwitchPlatformBinding>inflateInternal(inflater, R.layout.activity_switch_platform, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySwitchPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree stays detached, so the caller
    // must add binding.getRoot() to a window or parent itself.
    return ViewDataBinding.<ActivitySwitchPlatformBinding>inflateInternal(inflater, R.layout.activity_switch_platform, null, false, component);
  }

  public static ActivitySwitchPlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchPlatformBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySwitchPlatformBinding)bind(component, view, R.layout.activity_switch_platform);
  }
}
