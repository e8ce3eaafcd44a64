/*
 * Declares the binding type for the consultation picture item, exposing its single ImageView
 * imageCase and no bindable variables. The inflate overloads route to inflateInternal with
 * R.layout.item_consultation_pic, and the non-deprecated ones supply DataBindingUtil's default
 * component. bind wraps an existing view of that layout and casts the result.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dralerix.mdt.R;

public abstract class ItemConsultationPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCase;

  protected ItemConsultationPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCase) {
    // The concrete subclass passes 0 here, as it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCase = imageCase;
  }

  @NonNull
  public static ItemConsultationPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConsultationPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null and attachToRoot is false, the view is inflated detached and without
    // parent layout parameters.
    return ViewDataBinding.<ItemConsultationPicBinding>inflateInternal(inflater, R.layout.item_consultation_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConsultationPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConsultationPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConsultationPicBinding>inflateInternal(inflater, R.layout.item_consultation_pic, null, false, component);
  }

  public static ItemConsultationPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConsultationPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from item_consultation_pic.
    return (ItemConsultationPicBinding)bind(component, view, R.layout.item_consultation_pic);
  }
}
