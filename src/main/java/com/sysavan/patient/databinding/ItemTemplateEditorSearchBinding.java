/*
 * Declares the search row's view field and drug variable, plus the static factories that create
 * the concrete binding. The inflate variants build R.layout.item_template_editor_search through
 * ViewDataBinding.inflateInternal, and the bind variants attach to a root that is already
 * inflated. Variants without a component argument pass DataBindingUtil.getDefaultComponent().
 * setDrug is left to the subclass, which writes mDrug and schedules the rebind; getDrug only reads
 * that field back.
 */
package com.sysavan.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavan.patient.R;
import com.sysavan.patient.ui.editdrug.DrugsBean;

/**
 * Binding for R.layout.item_template_editor_search, one drug offered while typing a drug name.
 */
public abstract class ItemTemplateEditorSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDrugName;

  /**
   * Null until the subclass's setDrug stores a value.
   */
  @Bindable
  protected DrugsBean mDrug;

  protected ItemTemplateEditorSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDrugName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDrugName = tvDrugName;
  }

  public abstract void setDrug(@Nullable DrugsBean drug);

  @Nullable
  public DrugsBean getDrug() {
    return mDrug;
  }

  @NonNull
  public static ItemTemplateEditorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateEditorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller must add the returned root to a parent itself; root
    // still supplies the layout params.
    return ViewDataBinding.<ItemTemplateEditorSearchBinding>inflateInternal(inflater, R.layout.item_template_editor_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateEditorSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateEditorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the new root gets no layout params from a parent and is not attached.
    return ViewDataBinding.<ItemTemplateEditorSearchBinding>inflateInternal(inflater, R.layout.item_template_editor_search, null, false, component);
  }

  public static ItemTemplateEditorSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateEditorSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from this layout for the cast to hold.
    return (ItemTemplateEditorSearchBinding)bind(component, view, R.layout.item_template_editor_search);
  }
}
