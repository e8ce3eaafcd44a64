/*
 * Declares the typed view references for the activity_image_report layout: a title area, a line
 * view, a text view and a RecyclerView for images. Unlike the consultation binding it has no
 * bindable variables, so it only locates views. Instances come from the static inflate and bind
 * factories, all of which resolve against R.layout.activity_image_report.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.mdt.R;

public abstract class ActivityImageReportBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout llytTitleInfo;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvTypaNmae;

  @NonNull
  public final View viewLine;

  /**
   * Stores each view argument in the field of the same name, once; a subclass must supply them in
   * this order.
   */
  protected ActivityImageReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout llytTitleInfo, RecyclerView rvImage, TextView tvTypaNmae, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llytTitleInfo = llytTitleInfo;
    this.rvImage = rvImage;
    this.tvTypaNmae = tvTypaNmae;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityImageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is false, root at most supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageReportBinding>inflateInternal(inflater, R.layout.activity_image_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImageReportBinding>inflateInternal(inflater, R.layout.activity_image_report, null, false, component);
  }

  public static ActivityImageReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The unchecked cast only holds if the view was inflated from activity_image_report.
    return (ActivityImageReportBinding)bind(component, view, R.layout.activity_image_report);
  }
}
