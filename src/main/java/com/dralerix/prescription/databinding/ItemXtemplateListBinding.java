/*
 * Declares the binding for item_xtemplate_list. Its public fields reach the swipe layout, the
 * name, brief, details and delete texts, the template box image and the line layout, and it holds
 * a bindable XTemplateBean. Each inflate overload inflates that layout through inflateInternal,
 * and overloads without a component use DataBindingUtil.getDefaultComponent(). bind wraps an
 * already inflated row, and getBean returns whatever the subclass's setBean stored in mBean.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.XTemplateBean;
import com.dralerix.xbaselib.widget.XSwipeMenuLayout;

public abstract class ItemXtemplateListBinding extends ViewDataBinding {
  @NonNull
  public final TextView brief;

  @NonNull
  public final LinearLayout lineTemplate;

  @NonNull
  public final TextView name;

  /**
   * The swipe layout is the row's root view: the subclass takes it from slot 0.
   */
  @NonNull
  public final XSwipeMenuLayout swipelayout;

  @NonNull
  public final ImageView templateBox;

  /**
   * No expression writes tvDelete or tvDetails, so any text or listener on them must be set
   * through these fields.
   */
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDetails;

  /**
   * Written by the subclass's setBean; executeBindings never reads it.
   */
  @Bindable
  protected XTemplateBean mBean;

  /**
   * Fields are assigned in parameter order, which differs from the slot order the subclass passes
   * in.
   */
  protected ItemXtemplateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brief, LinearLayout lineTemplate, TextView name, XSwipeMenuLayout swipelayout,
      ImageView templateBox, TextView tvDelete, TextView tvDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brief = brief;
    this.lineTemplate = lineTemplate;
    this.name = name;
    this.swipelayout = swipelayout;
    this.templateBox = templateBox;
    this.tvDelete = tvDelete;
    this.tvDetails = tvDetails;
  }

  public abstract void setBean(@Nullable XTemplateBean bean);

  @Nullable
  public XTemplateBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemXtemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXtemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the row.
    return ViewDataBinding.<ItemXtemplateListBinding>inflateInternal(inflater, R.layout.item_xtemplate_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXtemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXtemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<ItemXtemplateListBinding>inflateInternal(inflater, R.layout.item_xtemplate_list, null, false, component);
  }

  public static ItemXtemplateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXtemplateListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_xtemplate_list.
    return (ItemXtemplateListBinding)bind(component, view, R.layout.item_xtemplate_list);
  }
}
