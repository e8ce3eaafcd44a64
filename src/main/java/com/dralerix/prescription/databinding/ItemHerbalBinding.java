/*
 * Declares the typed binding for the item_herbal layout. Public final fields give direct access to
 * fifteen of its views, and a single bindable XDrugBean variable, drug, holds the row's data.
 * Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_herbal, so callers get an instance without naming the concrete class. setDrug is
 * abstract: ItemHerbalBindingImpl stores the bean in mDrug and schedules a rebind, and getDrug
 * reads the field back.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.XDrugBean;
import com.dralerix.prescription.R;
import com.dralerix.prescription.widget.CustomLinearLayout;

public abstract class ItemHerbalBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtNum;

  @NonNull
  public final ImageView imgAddItem;

  @NonNull
  public final ImageView imgDeleteItem;

  @NonNull
  public final LinearLayout llytAdd;

  @NonNull
  public final CustomLinearLayout llytItem;

  @NonNull
  public final TextView tvDecoction;

  @NonNull
  public final TextView tvDrugBadge;

  @NonNull
  public final TextView tvLack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTotalGram;

  @NonNull
  public final TextView tvUnit;

  @Bindable
  protected XDrugBean mDrug;

  /**
   * The views arrive already resolved from the inflated layout. This constructor only passes the
   * binding component, root and observed-field count to ViewDataBinding, then keeps each view in
   * its final field.
   */
  protected ItemHerbalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtName, EditText edtNum, ImageView imgAddItem, ImageView imgDeleteItem,
      LinearLayout llytAdd, CustomLinearLayout llytItem, TextView tvDecoction,
      TextView tvDrugBadge, TextView tvLack, TextView tvName, TextView tvPrice, TextView tvStandard,
      TextView tvTemplate, TextView tvTotalGram, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtName = edtName;
    this.edtNum = edtNum;
    this.imgAddItem = imgAddItem;
    this.imgDeleteItem = imgDeleteItem;
    this.llytAdd = llytAdd;
    this.llytItem = llytItem;
    this.tvDecoction = tvDecoction;
    this.tvDrugBadge = tvDrugBadge;
    this.tvLack = tvLack;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvStandard = tvStandard;
    this.tvTemplate = tvTemplate;
    this.tvTotalGram = tvTotalGram;
    this.tvUnit = tvUnit;
  }

  /**
   * Implementations store the bean and request a rebind, so the views change on the next binding
   * pass rather than inside this call; null is accepted.
   */
  public abstract void setDrug(@Nullable XDrugBean drug);

  @Nullable
  public XDrugBean getDrug() {
    return mDrug;
  }

  /**
   * attachToRoot follows LayoutInflater rules: when true the inflated row is added to root, and
   * when false root only supplies layout parameters.
   */
  @NonNull
  public static ItemHerbalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit binding component, while the overloads without one pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ItemHerbalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHerbalBinding>inflateInternal(inflater, R.layout.item_herbal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHerbalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the row gets no layout parameters from a
   * container.
   */
  @Deprecated
  @NonNull
  public static ItemHerbalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHerbalBinding>inflateInternal(inflater, R.layout.item_herbal, null, false, component);
  }

  @NonNull
  public static ItemHerbalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHerbalBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast relies on that view having come from
    // R.layout.item_herbal.
    return (ItemHerbalBinding)bind(component, view, R.layout.item_herbal);
  }
}
