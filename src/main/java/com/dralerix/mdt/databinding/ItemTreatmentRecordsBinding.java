/*
 * Abstract data binding for the item_treatment_records row. It holds the llytClinicData container
 * and the bound ClinicData. Its static factories inflate or attach that layout and return
 * whichever concrete binding the data binding runtime picks. getData only reads the stored field;
 * setData comes from the subclass, which also schedules the views for refresh.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dralerix.mdt.R;
import com.dralerix.mdt.bean.ClinicBean;

public abstract class ItemTreatmentRecordsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llytClinicData;

  @Bindable
  protected ClinicBean.ClinicData mData;

  protected ItemTreatmentRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llytClinicData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llytClinicData = llytClinicData;
  }

  public abstract void setData(@Nullable ClinicBean.ClinicData data);

  @Nullable
  public ClinicBean.ClinicData getData() {
    return mData;
  }

  @NonNull
  public static ItemTreatmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default one and end in the deprecated
    // variants below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTreatmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTreatmentRecordsBinding>inflateInternal(inflater, R.layout.item_treatment_records, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTreatmentRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTreatmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is inflated on its own, and the caller must
    // add it to a parent.
    return ViewDataBinding.<ItemTreatmentRecordsBinding>inflateInternal(inflater, R.layout.item_treatment_records, null, false, component);
  }

  public static ItemTreatmentRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTreatmentRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_treatment_records; the cast relies on the runtime returning
    // this binding type for that layout.
    return (ItemTreatmentRecordsBinding)bind(component, view, R.layout.item_treatment_records);
  }
}
