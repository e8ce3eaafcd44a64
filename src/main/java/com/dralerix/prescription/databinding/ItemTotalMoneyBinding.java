/*
 * Base type for the total-money row binding: it holds a drug list, an info text and a name text as
 * final fields, set once by the subclass constructor. The static inflate overloads all end in
 * inflateInternal with the item_total_money layout, and the bind overloads wrap a view that is
 * already inflated. The shorter forms pass the default binding component.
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

import com.dralerix.prescription.R;

/**
 * Binding for item_total_money.xml; exposes the views that have ids as public fields.
 */
public abstract class ItemTotalMoneyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDrugs;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount is the number of
   * observable fields the subclass watches, and ItemTotalMoneyBindingImpl passes zero.
   */
  protected ItemTotalMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDrugs, TextView tvInfo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDrugs = rvDrugs;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemTotalMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTotalMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the usual inflater rule: when true the row is added to root, and when
    // false root only supplies layout parameters.
    return ViewDataBinding.<ItemTotalMoneyBinding>inflateInternal(inflater, R.layout.item_total_money, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTotalMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTotalMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemTotalMoneyBinding>inflateInternal(inflater, R.layout.item_total_money, null, false, component);
  }

  public static ItemTotalMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTotalMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_total_money layout for the cast to this binding type to
    // hold.
    return (ItemTotalMoneyBinding)bind(component, view, R.layout.item_total_money);
  }
}
