/*
 * Data-binding class for the view_medication_guidance layout, giving access to its LinearLayout
 * container and its two TextViews through final fields that the constructor sets once. Every
 * inflate and bind factory ends in ViewDataBinding's helpers with that layout id. The overloads
 * without a component pass DataBindingUtil's default component. Because the class is abstract,
 * callers get instances from these factories and do not construct it.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;

public abstract class ViewMedicationGuidanceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llytContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  protected ViewMedicationGuidanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llytContent, TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llytContent = llytContent;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ViewMedicationGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMedicationGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout params to the inflated view but does
    // not receive it as a child.
    return ViewDataBinding.<ViewMedicationGuidanceBinding>inflateInternal(inflater, R.layout.view_medication_guidance, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMedicationGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMedicationGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated detached and without parent layout params.
    return ViewDataBinding.<ViewMedicationGuidanceBinding>inflateInternal(inflater, R.layout.view_medication_guidance, null, false, component);
  }

  public static ViewMedicationGuidanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMedicationGuidanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from view_medication_guidance.
    return (ViewMedicationGuidanceBinding)bind(component, view, R.layout.view_medication_guidance);
  }
}
