/*
 * Declares the views of the item_accessories layout (a CheckBox, an EditText and a RecyclerView)
 * together with one bindable XDrugBean named bean. Callers inflate or bind it through the static
 * methods, which pass the layout id to ViewDataBinding and return the concrete subclass, then
 * supply data with setBean. getBean returns the stored field, which stays null until a bean is
 * set.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.common.bean.XDrugBean;
import com.dralerix.prescription.R;

public abstract class ItemAccessoriesBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox ckb;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final RecyclerView rvNumber;

  /**
   * Read by the subclass when it copies bean values into the views, and by its text listener when
   * edits flow back into the bean.
   */
  @Bindable
  protected XDrugBean mBean;

  /**
   * Arguments arrive in this fixed order from the subclass after it casts the mapped views.
   */
  protected ItemAccessoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ckb, EditText etNumber, RecyclerView rvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckb = ckb;
    this.etNumber = etNumber;
    this.rvNumber = rvNumber;
  }

  /**
   * Abstract, so the subclass can also flag the change and schedule a rebind.
   */
  public abstract void setBean(@Nullable XDrugBean Bean);

  @Nullable
  public XDrugBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccessoriesBinding>inflateInternal(inflater, R.layout.item_accessories, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccessoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<ItemAccessoriesBinding>inflateInternal(inflater, R.layout.item_accessories, null, false, component);
  }

  public static ItemAccessoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccessoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the library builds or finds for this view and layout id.
    return (ItemAccessoriesBinding)bind(component, view, R.layout.item_accessories);
  }
}
