/*
 * Typed binding for the item_herbal_search_drug layout, exposing three TextViews and one bindable
 * XDrugBean named drug. Every static factory resolves to ViewDataBinding.inflateInternal or bind
 * with R.layout.item_herbal_search_drug. ItemHerbalSearchDrugBindingImpl implements setDrug and
 * fills two of the text views from the bean.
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

public abstract class ItemHerbalSearchDrugBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvDrugPrice;

  @NonNull
  public final TextView tvStandard;

  /**
   * Written only through setDrug and returned by getDrug; it is null until a bean has been set.
   */
  @Bindable
  protected XDrugBean mDrug;

  protected ItemHerbalSearchDrugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDrugName, TextView tvDrugPrice, TextView tvStandard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDrugName = tvDrugName;
    this.tvDrugPrice = tvDrugPrice;
    this.tvStandard = tvStandard;
  }

  /**
   * Implementations store the bean and request a rebind, so the texts update on the next binding
   * pass; null is accepted.
   */
  public abstract void setDrug(@Nullable XDrugBean drug);

  @Nullable
  public XDrugBean getDrug() {
    return mDrug;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemHerbalSearchDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit binding component, while the others use
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ItemHerbalSearchDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHerbalSearchDrugBinding>inflateInternal(inflater, R.layout.item_herbal_search_drug, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHerbalSearchDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no container layout parameters apply to the row.
   */
  @Deprecated
  @NonNull
  public static ItemHerbalSearchDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHerbalSearchDrugBinding>inflateInternal(inflater, R.layout.item_herbal_search_drug, null, false, component);
  }

  @NonNull
  public static ItemHerbalSearchDrugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHerbalSearchDrugBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_herbal_search_drug.
    return (ItemHerbalSearchDrugBinding)bind(component, view, R.layout.item_herbal_search_drug);
  }
}
