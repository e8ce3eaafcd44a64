/*
 * Holds the views of the fragment_template_list layout: a RecyclerView plus an empty-state group
 * made of a LinearLayout, an ImageView and a message TextView. Static inflate and bind methods
 * create or attach an instance through ViewDataBinding with R.layout.fragment_template_list. The
 * overloads without a component use DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;

public abstract class FragmentTemplateListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyViewMessage;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llytEmpty;

  @NonNull
  public final RecyclerView rv;

  protected FragmentTemplateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyViewMessage, ImageView ivEmpty, LinearLayout llytEmpty, RecyclerView rv) {
    // All four references are final and set once here; _localFieldCount is passed unchanged to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewMessage = emptyViewMessage;
    this.ivEmpty = ivEmpty;
    this.llytEmpty = llytEmpty;
    this.rv = rv;
  }

  /**
   * With attachToRoot false, the parent is used only for the root's layout params.
   */
  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_template_list and returns it typed as this
    // binding.
    return ViewDataBinding.<FragmentTemplateListBinding>inflateInternal(inflater, R.layout.fragment_template_list, root, attachToRoot, component);
  }

  /**
   * Delegates with no parent and no attachment.
   */
  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateListBinding>inflateInternal(inflater, R.layout.fragment_template_list, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentTemplateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this binding type.
    return (FragmentTemplateListBinding)bind(component, view, R.layout.fragment_template_list);
  }
}
