/*
 * Exposes the special name text view of the item_special_period layout together with a bindable
 * String data variable, plus static factories that inflate that layout or bind an existing view
 * from it. setData is abstract, so the concrete subclass decides how a new value reaches the view;
 * getData only returns the stored mData. The inflate and bind overloads all pass the same layout
 * id to ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dralerix.mdt.R;

public abstract class ItemSpecialPeriodBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSpecialName;

  @Bindable
  protected String mData;

  protected ItemSpecialPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSpecialName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSpecialName = tvSpecialName;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static ItemSpecialPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpecialPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has no parent to use.
    return ViewDataBinding.<ItemSpecialPeriodBinding>inflateInternal(inflater, R.layout.item_special_period, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecialPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpecialPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpecialPeriodBinding>inflateInternal(inflater, R.layout.item_special_period, null, false, component);
  }

  public static ItemSpecialPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecialPeriodBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_special_period for the lookup by this layout id to return this
    // type.
    return (ItemSpecialPeriodBinding)bind(component, view, R.layout.item_special_period);
  }
}
