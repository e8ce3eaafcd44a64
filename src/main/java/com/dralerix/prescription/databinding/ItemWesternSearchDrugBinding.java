/*
 * Declares the binding for item_western_search_drug: it holds four TextViews and the bindable
 * XDrugBean, and offers static inflate and bind factories. Every inflate overload ends in
 * inflateInternal with that layout, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setDrug is left to the subclass, which stores the bean in
 * mDrug so getDrug returns it.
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

import com.dralerix.common.bean.XDrugBean;
import com.dralerix.prescription.R;

public abstract class ItemWesternSearchDrugBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvDrugProducer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStockout;

  /**
   * Holds the current drug; getDrug returns it, and the subclass reads it when binding.
   */
  @Bindable
  protected XDrugBean mDrug;

  /**
   * Stores the views in parameter order; the subclass decides which mapped slot feeds each one.
   */
  protected ItemWesternSearchDrugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDrugName, TextView tvDrugProducer, TextView tvPrice, TextView tvStockout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDrugName = tvDrugName;
    this.tvDrugProducer = tvDrugProducer;
    this.tvPrice = tvPrice;
    this.tvStockout = tvStockout;
  }

  public abstract void setDrug(@Nullable XDrugBean drug);

  @Nullable
  public XDrugBean getDrug() {
    return mDrug;
  }

  @NonNull
  public static ItemWesternSearchDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWesternSearchDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemWesternSearchDrugBinding>inflateInternal(inflater, R.layout.item_western_search_drug, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWesternSearchDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWesternSearchDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemWesternSearchDrugBinding>inflateInternal(inflater, R.layout.item_western_search_drug, null, false, component);
  }

  public static ItemWesternSearchDrugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWesternSearchDrugBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_western_search_drug.
    return (ItemWesternSearchDrugBinding)bind(component, view, R.layout.item_western_search_drug);
  }
}
