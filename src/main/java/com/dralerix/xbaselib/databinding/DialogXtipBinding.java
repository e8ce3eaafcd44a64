/*
 * Gives typed access to the dialog_xtip layout: an ImageView, title and content text views, left
 * and right text views, and two plain View dividers. Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_xtip, either under a parent or standalone.
 * bind wraps a view already inflated from that layout. The short overloads delegate to the
 * component overloads with DataBindingUtil's default component, so both routes reach the same
 * library call.
 */
package com.dralerix.xbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.xbaselib.R;

public abstract class DialogXtipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTipDialogImg;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTipDialogContent;

  @NonNull
  public final TextView tvTipDialogTitle;

  @NonNull
  public final View vBtmDivider;

  /**
   * Stores each view found in the inflated dialog_xtip tree in its final field. Nothing else is
   * set up here: no listener and no text.
   */
  protected DialogXtipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTipDialogImg, View line, TextView tvLeft, TextView tvRight,
      TextView tvTipDialogContent, TextView tvTipDialogTitle, View vBtmDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTipDialogImg = ivTipDialogImg;
    this.line = line;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTipDialogContent = tvTipDialogContent;
    this.tvTipDialogTitle = tvTipDialogTitle;
    this.vBtmDivider = vBtmDivider;
  }

  @NonNull
  public static DialogXtipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogXtipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to root or only
    // sized by its layout parameters.
    return ViewDataBinding.<DialogXtipBinding>inflateInternal(inflater, R.layout.dialog_xtip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogXtipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogXtipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so attaching the view is left to the caller.
    return ViewDataBinding.<DialogXtipBinding>inflateInternal(inflater, R.layout.dialog_xtip, null, false, component);
  }

  public static DialogXtipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogXtipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from dialog_xtip for the result to be of this type.
    return (DialogXtipBinding)bind(component, view, R.layout.dialog_xtip);
  }
}
