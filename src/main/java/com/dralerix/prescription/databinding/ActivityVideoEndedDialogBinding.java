/*
 * Gives typed access to the frame, close icon and title of the activity_video_ended_dialog layout.
 * It also supplies static factories that either inflate that layout or bind to a view already made
 * from it. Each factory without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. The twin calls inflateInternal or
 * bind on ViewDataBinding with R.layout.activity_video_ended_dialog. The protected constructor
 * only stores the views a subclass has already resolved.
 */
package com.dralerix.prescription.databinding;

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

import com.dralerix.prescription.R;

public abstract class ActivityVideoEndedDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps flView, ivClose and tvTitle in final fields for the lifetime of the binding.
   * _localFieldCount is forwarded unchanged.
   */
  protected ActivityVideoEndedDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flView, ImageView ivClose, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flView = flView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityVideoEndedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated view to root only when attachToRoot is true. root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoEndedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoEndedDialogBinding>inflateInternal(inflater, R.layout.activity_video_ended_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoEndedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoEndedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached anywhere yet.
    return ViewDataBinding.<ActivityVideoEndedDialogBinding>inflateInternal(inflater, R.layout.activity_video_ended_dialog, null, false, component);
  }

  public static ActivityVideoEndedDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoEndedDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from activity_video_ended_dialog, so view must be that layout's
    // root.
    return (ActivityVideoEndedDialogBinding)bind(component, view, R.layout.activity_video_ended_dialog);
  }
}
