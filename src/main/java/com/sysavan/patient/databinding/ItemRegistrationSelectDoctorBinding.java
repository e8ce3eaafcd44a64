/*
 * Gives list code typed access to the item_registration_select_doctor layout, exposing the
 * doctor-name label and a divider, and holds one AssDoctorBean variable. Instances come from
 * inflate or bind. Calling setBean hands the bean to the concrete subclass, which fills
 * tvDoctorName from it on the next rebind; viewDivider is exposed but not filled from the bean.
 */
package com.sysavan.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavan.patient.R;
import com.fh.baselib.entity.AssDoctorBean;

public abstract class ItemRegistrationSelectDoctorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final View viewDivider;

  /**
   * Returned by getBean and assigned only through the subclass's setBean, so a direct write here
   * would not refresh the label.
   */
  @Bindable
  protected AssDoctorBean mBean;

  /**
   * The two views are resolved once by the subclass from the inflated tree and never reassigned.
   */
  protected ItemRegistrationSelectDoctorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDoctorName, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDoctorName = tvDoctorName;
    this.viewDivider = viewDivider;
  }

  public abstract void setBean(@Nullable AssDoctorBean bean);

  @Nullable
  public AssDoctorBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemRegistrationSelectDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated row is added to
    // root as well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegistrationSelectDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRegistrationSelectDoctorBinding>inflateInternal(inflater, R.layout.item_registration_select_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegistrationSelectDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegistrationSelectDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row must be attached by the caller, typically by a list
    // adapter.
    return ViewDataBinding.<ItemRegistrationSelectDoctorBinding>inflateInternal(inflater, R.layout.item_registration_select_doctor, null, false, component);
  }

  public static ItemRegistrationSelectDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRegistrationSelectDoctorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid for a view inflated from item_registration_select_doctor, as the layout id drives
    // the lookup behind the cast.
    return (ItemRegistrationSelectDoctorBinding)bind(component, view, R.layout.item_registration_select_doctor);
  }
}
