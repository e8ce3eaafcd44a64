/*
 * Base type for the medicine-mode row. It exposes the lineMode container as a field and keeps the
 * row's text in mData. The subclass implements setData to store the string and schedule the text
 * update, and getData returns the last stored value. Every inflate and bind overload targets the
 * item_western_medicine_mode layout, and the short forms pass the default binding component.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;

/**
 * Binding for item_western_medicine_mode.xml; exposes the views that have ids as public fields.
 */
public abstract class ItemWesternMedicineModeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lineMode;

  /**
   * A plain string rather than a bean; the subclass writes it to a text view unchanged.
   */
  @Bindable
  protected String mData;

  /**
   * Only lineMode is passed in; the bound text view has no id and is held by the subclass instead.
   */
  protected ItemWesternMedicineModeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lineMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineMode = lineMode;
  }

  /**
   * Null is accepted and leaves the text view empty once the rebind runs.
   */
  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    // Null until setData has been called.
    return mData;
  }

  @NonNull
  public static ItemWesternMedicineModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWesternMedicineModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row joins root; otherwise root only lends layout parameters.
    return ViewDataBinding.<ItemWesternMedicineModeBinding>inflateInternal(inflater, R.layout.item_western_medicine_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWesternMedicineModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWesternMedicineModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWesternMedicineModeBinding>inflateInternal(inflater, R.layout.item_western_medicine_mode, null, false, component);
  }

  public static ItemWesternMedicineModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWesternMedicineModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_western_medicine_mode layout for this cast to hold.
    return (ItemWesternMedicineModeBinding)bind(component, view, R.layout.item_western_medicine_mode);
  }
}
