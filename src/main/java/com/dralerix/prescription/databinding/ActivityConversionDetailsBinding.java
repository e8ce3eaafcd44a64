/*
 * Declares the typed view fields of R.layout.activity_conversion_details and the static ways to
 * obtain a binding for it. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, while bind wraps a view tree that is already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The fields
 * are final and are set once by this constructor, which a concrete subclass calls with the views
 * it has found by id.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;
import com.dralerix.prescription.widget.GranuleConversionView;

/**
 * Binding for activity_conversion_details.xml; exposes the views that have ids as public fields.
 */
public abstract class ActivityConversionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvWeb;

  @NonNull
  public final GranuleConversionView viewDiarrhea;

  @NonNull
  public final GranuleConversionView viewOrdinary;

  @NonNull
  public final GranuleConversionView viewToxic;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it goes straight to
   * ViewDataBinding together with the component and the root view.
   */
  protected ActivityConversionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSetting, TextView tvHint, TextView tvWeb, GranuleConversionView viewDiarrhea, GranuleConversionView viewOrdinary, GranuleConversionView viewToxic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetting = btnSetting;
    this.tvHint = tvHint;
    this.tvWeb = tvWeb;
    this.viewDiarrhea = viewDiarrhea;
    this.viewOrdinary = viewOrdinary;
    this.viewToxic = viewToxic;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and the caller must add the returned root itself.
   */
  @NonNull
  public static ActivityConversionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConversionDetailsBinding>inflateInternal(inflater, R.layout.activity_conversion_details, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the tree is attached nowhere and the
   * returned binding's root must be added by the caller.
   */
  @NonNull
  public static ActivityConversionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConversionDetailsBinding>inflateInternal(inflater, R.layout.activity_conversion_details, null, false, component);
  }

  public static ActivityConversionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an activity_conversion_details layout, because the binding found or
   * created for it is cast to this type.
   */
  @Deprecated
  public static ActivityConversionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConversionDetailsBinding)bind(component, view, R.layout.activity_conversion_details);
  }
}
