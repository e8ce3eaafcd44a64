/*
 * Declares the binding for the item_drug_state layout. It holds one DrugStateStoreBean variable
 * and offers static factories that either inflate that layout or wrap a view that is already
 * inflated. The concrete subclass supplies setBean and the refresh logic, so callers create an
 * instance through inflate or bind and then call setBean.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.DrugStateStoreBean;
import com.dralerix.prescription.R;

public abstract class ItemDrugStateBinding extends ViewDataBinding {
  /**
   * Written only through setBean in the subclass; getBean returns the last value set, which is
   * null until the first call.
   */
  @Bindable
  protected DrugStateStoreBean mBean;

  protected ItemDrugStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the bean and schedules a refresh, so the view changes on the next rebind
   * pass rather than at once.
   */
  public abstract void setBean(@Nullable DrugStateStoreBean bean);

  @Nullable
  public DrugStateStoreBean getBean() {
    return mBean;
  }

  public static ItemDrugStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards the same root and attach arguments to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDrugStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_drug_state under root, attaches it only when attachToRoot is
    // true, and returns the binding for the new views.
    return ViewDataBinding.<ItemDrugStateBinding>inflateInternal(inflater, R.layout.item_drug_state, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrugStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDrugStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDrugStateBinding>inflateInternal(inflater, R.layout.item_drug_state, null, false, component);
  }

  public static ItemDrugStateBinding bind(@NonNull View view) {
    // Builds the binding by matching the given view against the item_drug_state layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrugStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDrugStateBinding)bind(component, view, R.layout.item_drug_state);
  }
}
