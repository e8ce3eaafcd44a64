/*
 * Declares the binding for item_mdt_select_doc, with typed handles to an ImageView, the root
 * ConstraintLayout and four TextViews, plus a bindable MdtDoctorBean. Factories route through
 * overloads that add DataBindingUtil's default component, then through ViewDataBinding with this
 * layout's id. The subclass's setBean stores the bean and schedules a refresh of the name,
 * hospital and position texts. imgAvatar and tvSelect are only exposed, never written by the
 * binding.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.mdt.R;
import com.dralerix.mdt.bean.MdtDoctorBean;

public abstract class ItemMdtSelectDocBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ConstraintLayout listIteaseLayout;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvType;

  /**
   * Current doctor row model. getBean returns it and yields null before setBean is called.
   */
  @Bindable
  protected MdtDoctorBean mBean;

  /**
   * Takes the views in the same order as the fields; the subclass supplies them from its mapped
   * array.
   */
  protected ItemMdtSelectDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAvatar, ConstraintLayout listIteaseLayout, TextView tvInfo, TextView tvName,
      TextView tvSelect, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.listIteaseLayout = listIteaseLayout;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvSelect = tvSelect;
    this.tvType = tvType;
  }

  public abstract void setBean(@Nullable MdtDoctorBean bean);

  @Nullable
  public MdtDoctorBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMdtSelectDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMdtSelectDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Has ViewDataBinding inflate the layout and return the binding typed for it.
    return ViewDataBinding.<ItemMdtSelectDocBinding>inflateInternal(inflater, R.layout.item_mdt_select_doc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMdtSelectDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMdtSelectDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root.
    return ViewDataBinding.<ItemMdtSelectDocBinding>inflateInternal(inflater, R.layout.item_mdt_select_doc, null, false, component);
  }

  public static ItemMdtSelectDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMdtSelectDocBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be an item_mdt_select_doc root.
    return (ItemMdtSelectDocBinding)bind(component, view, R.layout.item_mdt_select_doc);
  }
}
