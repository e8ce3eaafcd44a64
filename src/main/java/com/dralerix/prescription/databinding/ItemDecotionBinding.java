/*
 * Binding holder for item_decotion that declares no view fields, only a bindable DecoctionBean. A
 * caller inflates or binds the row and calls setBean, and the concrete subclass turns the bean
 * into view state. getBean returns the stored value. The overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated ones, which hand the layout id to
 * ViewDataBinding.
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

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.DecoctionBean;

public abstract class ItemDecotionBinding extends ViewDataBinding {
  @Bindable
  protected DecoctionBean mBean;

  /**
   * Takes no view arguments, since the layout exposes no views to callers.
   */
  protected ItemDecotionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted; storing the bean and scheduling a rebind is left to the concrete class.
   */
  public abstract void setBean(@Nullable DecoctionBean Bean);

  @Nullable
  public DecoctionBean getBean() {
    // Returns null until setBean has stored a value.
    return mBean;
  }

  @NonNull
  @Deprecated
  public static ItemDecotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass unchanged to inflateInternal with the item_decotion layout id.
    return ViewDataBinding.<ItemDecotionBinding>inflateInternal(inflater, R.layout.item_decotion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDecotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDecotionBinding>inflateInternal(inflater, R.layout.item_decotion, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemDecotionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_decotion layout.
    return (ItemDecotionBinding)bind(component, view, R.layout.item_decotion);
  }

  @NonNull
  public static ItemDecotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so every inflate path ends in
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDecotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDecotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
