/*
 * Holds references to seven views of the activity_edit_record_disease layout and offers static
 * ways to get one: inflate a new view tree or bind an existing one. It declares no bindable
 * variable, so callers use it only to reach the views. The non-deprecated factories supply
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding's helpers.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;

public abstract class ActivityEditRecordDiseaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDisease;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleRootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottom;

  protected ActivityEditRecordDiseaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flDisease, ImageView imgLeft, NestedScrollView nsv,
      TextView title, FrameLayout titleRootView, TextView tvTitle, View vBottom) {
    // _localFieldCount is passed through unchanged; each view field is then set once here and
    // never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.flDisease = flDisease;
    this.imgLeft = imgLeft;
    this.nsv = nsv;
    this.title = title;
    this.titleRootView = titleRootView;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
  }

  @NonNull
  public static ActivityEditRecordDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the new tree, and attachToRoot decides whether the tree is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditRecordDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditRecordDiseaseBinding>inflateInternal(inflater, R.layout.activity_edit_record_disease, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditRecordDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditRecordDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned binding's root view to a
    // container itself.
    return ViewDataBinding.<ActivityEditRecordDiseaseBinding>inflateInternal(inflater, R.layout.activity_edit_record_disease, null, false, component);
  }

  public static ActivityEditRecordDiseaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditRecordDiseaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this same layout; the layout id tells the helper which
    // binding to build for it.
    return (ActivityEditRecordDiseaseBinding)bind(component, view, R.layout.activity_edit_record_disease);
  }
}
