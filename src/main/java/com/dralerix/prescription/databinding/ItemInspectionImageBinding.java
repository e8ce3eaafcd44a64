/*
 * Binds the item_inspection_image layout and exposes only its ImageView, with no data variable, so
 * callers set the image directly on imageInspection. The static inflate and bind methods all go
 * through ViewDataBinding.inflateInternal or bind with R.layout.item_inspection_image. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;

public abstract class ItemInspectionImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageInspection;

  /**
   * Stores the single view handed over by the concrete binding once it has mapped the layout.
   */
  protected ItemInspectionImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageInspection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageInspection = imageInspection;
  }

  /**
   * Inflates with root as parent, attaching the view only when attachToRoot is true.
   */
  @NonNull
  public static ItemInspectionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInspectionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInspectionImageBinding>inflateInternal(inflater, R.layout.item_inspection_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the returned view is detached.
   */
  @NonNull
  public static ItemInspectionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInspectionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInspectionImageBinding>inflateInternal(inflater, R.layout.item_inspection_image, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast holds only for a view inflated from
   * item_inspection_image.
   */
  @NonNull
  public static ItemInspectionImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInspectionImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInspectionImageBinding) bind(component, view, R.layout.item_inspection_image);
  }
}
