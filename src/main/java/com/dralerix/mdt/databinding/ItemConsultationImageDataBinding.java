/*
 * Declares the binding type for the consultation image-data item layout: a public tvDocuments
 * TextView and a bindable RestFilesDTO that a concrete subclass stores and renders through
 * setData. The static inflate overloads all end in inflateInternal with
 * R.layout.item_consultation_image_data, and the short forms pass the default component. bind
 * wraps an already inflated view of that layout.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dralerix.mdt.R;
import com.dralerix.mdt.bean.ClinicBean;

public abstract class ItemConsultationImageDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDocuments;

  /**
   * mData is null until setData runs, and getData just returns it, so callers see the last record
   * that was set.
   */
  @Bindable
  protected ClinicBean.ClinicData.RestFilesDTO mData;

  protected ItemConsultationImageDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDocuments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDocuments = tvDocuments;
  }

  public abstract void setData(@Nullable ClinicBean.ClinicData.RestFilesDTO data);

  @Nullable
  public ClinicBean.ClinicData.RestFilesDTO getData() {
    return mData;
  }

  @NonNull
  public static ItemConsultationImageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root, if given, only supplies layout parameters, and the
    // returned binding's root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConsultationImageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConsultationImageDataBinding>inflateInternal(inflater, R.layout.item_consultation_image_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConsultationImageDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConsultationImageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form has no parent, so it passes null and false.
    return ViewDataBinding.<ItemConsultationImageDataBinding>inflateInternal(inflater, R.layout.item_consultation_image_data, null, false, component);
  }

  public static ItemConsultationImageDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConsultationImageDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_consultation_image_data.
    return (ItemConsultationImageDataBinding)bind(component, view, R.layout.item_consultation_image_data);
  }
}
