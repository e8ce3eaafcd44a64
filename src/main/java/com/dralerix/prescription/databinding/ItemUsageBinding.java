/*
 * Abstract binding for item_usage: one text view handle and a bindable UsageBean. Its inflate and
 * bind factories all resolve to the item_usage layout id. setUsageBean is left to the concrete
 * subclass, which turns the bean into what the row shows.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.UsageBean;
import com.dralerix.prescription.R;

public abstract class ItemUsageBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Null until setUsageBean runs; getUsageBean returns the last stored value.
   */
  @Bindable
  protected UsageBean mUsageBean;

  protected ItemUsageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setUsageBean(@Nullable UsageBean usageBean);

  @Nullable
  public UsageBean getUsageBean() {
    return mUsageBean;
  }

  @NonNull
  public static ItemUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUsageBinding>inflateInternal(inflater, R.layout.item_usage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created without a parent, so the caller must attach it.
    return ViewDataBinding.<ItemUsageBinding>inflateInternal(inflater, R.layout.item_usage, null, false, component);
  }

  public static ItemUsageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemUsageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_usage.
    return (ItemUsageBinding)bind(component, view, R.layout.item_usage);
  }
}
