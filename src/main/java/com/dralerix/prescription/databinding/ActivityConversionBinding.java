/*
 * Abstract binding base for the conversion screen. It keeps the save text view, a switch and three
 * GranuleConversionView instances as final fields. Its static factories inflate
 * activity_conversion or attach to an already inflated view, and the data binding runtime chooses
 * the concrete subclass. The constructor only stores the views that the subclass maps from the
 * layout.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;
import com.dralerix.prescription.widget.GranuleConversionView;

/**
 * Binding for activity_conversion.xml; exposes the views that have ids as public fields.
 */
public abstract class ActivityConversionBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchStatus;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final GranuleConversionView viewDiarrhea;

  @NonNull
  public final GranuleConversionView viewOrdinary;

  @NonNull
  public final GranuleConversionView viewToxic;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already cast by that subclass.
   */
  protected ActivityConversionBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch switchStatus, TextView tvSave, GranuleConversionView viewDiarrhea, GranuleConversionView viewOrdinary, GranuleConversionView viewToxic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchStatus = switchStatus;
    this.tvSave = tvSave;
    this.viewDiarrhea = viewDiarrhea;
    this.viewOrdinary = viewOrdinary;
    this.viewToxic = viewToxic;
  }

  @NonNull
  public static ActivityConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The plain overloads forward to the deprecated ones with DataBindingUtil's default component,
    // so both paths share one inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConversionBinding>inflateInternal(inflater, R.layout.activity_conversion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root is not in any hierarchy and must be added by
    // the caller.
    return ViewDataBinding.<ActivityConversionBinding>inflateInternal(inflater, R.layout.activity_conversion, null, false, component);
  }

  public static ActivityConversionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConversionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_conversion; the runtime chooses the
    // concrete class for that layout id.
    return (ActivityConversionBinding)bind(component, view, R.layout.activity_conversion);
  }
}
