/*
 * Gives typed access to the layout_base_title layout: left and right images, a FrameLayout root,
 * title and right text views, and a divider View. ActivityBasexBindingImpl builds this binding
 * through its include table and keeps it as its layoutTitle field. The static inflate and bind
 * overloads also let the layout be used on its own. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.dralerix.xbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.xbaselib.R;

public abstract class LayoutBaseTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final FrameLayout titleRootView;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Views arrive in field order, already found in the inflated tree, and each is stored in a final
   * field.
   */
  protected LayoutBaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLeft, ImageView imgRight, FrameLayout titleRootView, TextView tvRight,
      TextView tvTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.titleRootView = titleRootView;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static LayoutBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or root only supplies its layout
    // parameters.
    return ViewDataBinding.<LayoutBaseTitleBinding>inflateInternal(inflater, R.layout.layout_base_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the result is detached until added somewhere.
    return ViewDataBinding.<LayoutBaseTitleBinding>inflateInternal(inflater, R.layout.layout_base_title, null, false, component);
  }

  public static LayoutBaseTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBaseTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from layout_base_title for the result to be of this type.
    // When the layout is included in activity_basex, the enclosing binding creates this binding
    // instead.
    return (LayoutBaseTitleBinding)bind(component, view, R.layout.layout_base_title);
  }
}
