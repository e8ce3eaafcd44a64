/*
 * Base type for the western-drug editor row. It exposes the add, subtract, delete, quantity and
 * text views as final fields and holds the current XDrugBean in mDrug. The subclass supplies
 * setDrug, which stores the bean and schedules the text update, while getDrug returns what was
 * last set. The inflate and bind factories all resolve to the item_western_editor_drug layout.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.XDrugBean;
import com.dralerix.prescription.R;

/**
 * Binding for item_western_editor_drug.xml; exposes the views that have ids as public fields.
 */
public abstract class ItemWesternEditorDrugBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnSubtract;

  @NonNull
  public final EditText edtNum;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView tvDrugProducer;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @Bindable
  protected XDrugBean mDrug;

  /**
   * The seven views are found and cast by the subclass and stored once. The bound name text view
   * has no id, so it is not among them.
   */
  protected ItemWesternEditorDrugBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnAdd, ImageView btnSubtract, EditText edtNum, ImageView imgDelete, TextView tvDrugProducer, TextView tvNum, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnSubtract = btnSubtract;
    this.edtNum = edtNum;
    this.imgDelete = imgDelete;
    this.tvDrugProducer = tvDrugProducer;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
  }

  /**
   * The implementation stores the bean and requests a rebind. A null drug is allowed and clears
   * the bound name text.
   */
  public abstract void setDrug(@Nullable XDrugBean drug);

  @Nullable
  public XDrugBean getDrug() {
    // Returns null until setDrug has been called with a bean.
    return mDrug;
  }

  @NonNull
  public static ItemWesternEditorDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWesternEditorDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; when false root only provides layout
    // parameters.
    return ViewDataBinding.<ItemWesternEditorDrugBinding>inflateInternal(inflater, R.layout.item_western_editor_drug, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWesternEditorDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWesternEditorDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemWesternEditorDrugBinding>inflateInternal(inflater, R.layout.item_western_editor_drug, null, false, component);
  }

  public static ItemWesternEditorDrugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWesternEditorDrugBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_western_editor_drug layout for the cast to hold.
    return (ItemWesternEditorDrugBinding)bind(component, view, R.layout.item_western_editor_drug);
  }
}
