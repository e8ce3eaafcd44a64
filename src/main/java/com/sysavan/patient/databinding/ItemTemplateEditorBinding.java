/*
 * Gives list code typed access to the item_template_editor row, exposing two edit fields, add and
 * delete images, a plain LinearLayout, a CustomLinearLayout and four labels, plus one DrugsBean
 * variable. Callers get an instance from inflate or bind and pass the drug through setDrug. Which
 * views the drug fills is decided by the concrete subclass. The edit fields and images are exposed
 * so the caller can attach its own input and click handling.
 */
package com.sysavan.patient.databinding;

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

import com.sysavan.patient.R;
import com.sysavan.patient.ui.editdrug.DrugsBean;
import com.dralerix.prescription.widget.CustomLinearLayout;

public abstract class ItemTemplateEditorBinding extends ViewDataBinding {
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

  /**
   * Declared with the CustomLinearLayout type, so callers can use that class's own methods without
   * a cast.
   */
  @NonNull
  public final CustomLinearLayout llytItem;

  @NonNull
  public final TextView tvLack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvUnit;

  /**
   * The drug for this row, written only through setDrug and read back by getDrug; null until the
   * first setDrug call.
   */
  @Bindable
  protected DrugsBean mDrug;

  /**
   * All ten views are resolved once from the inflated tree and passed in this fixed order; a
   * change to the layout's views changes this parameter list.
   */
  protected ItemTemplateEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtName, EditText edtNum, ImageView imgAddItem, ImageView imgDeleteItem,
      LinearLayout llytAdd, CustomLinearLayout llytItem, TextView tvLack, TextView tvName,
      TextView tvTemplate, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtName = edtName;
    this.edtNum = edtNum;
    this.imgAddItem = imgAddItem;
    this.imgDeleteItem = imgDeleteItem;
    this.llytAdd = llytAdd;
    this.llytItem = llytItem;
    this.tvLack = tvLack;
    this.tvName = tvName;
    this.tvTemplate = tvTemplate;
    this.tvUnit = tvUnit;
  }

  /**
   * Unlike the other item bindings in this package, the variable here is named drug, so the setter
   * is setDrug.
   */
  public abstract void setDrug(@Nullable DrugsBean drug);

  @Nullable
  public DrugsBean getDrug() {
    return mDrug;
  }

  @NonNull
  public static ItemTemplateEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil; attachToRoot decides whether root
    // becomes the parent or only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_template_editor and returns the binding attached to its root
    // view.
    return ViewDataBinding.<ItemTemplateEditorBinding>inflateInternal(inflater, R.layout.item_template_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row comes back detached.
    return ViewDataBinding.<ItemTemplateEditorBinding>inflateInternal(inflater, R.layout.item_template_editor, null, false, component);
  }

  public static ItemTemplateEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view tree inflated from item_template_editor, since the cast relies on that
    // layout id.
    return (ItemTemplateEditorBinding)bind(component, view, R.layout.item_template_editor);
  }
}
