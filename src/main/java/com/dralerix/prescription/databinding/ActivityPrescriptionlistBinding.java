/*
 * Exposes three views of the activity_prescriptionlist layout, a LinearLayout, a NoScrollViewPager
 * and a TabLayout, as public final fields set once by the protected constructor. The layout
 * declares no bindable variable, so the class adds no data field and no setter. Instances come
 * from the inflate overloads or from bind, and the overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.dralerix.prescription.R;
import com.dralerix.xbaselib.widget.NoScrollViewPager;

public abstract class ActivityPrescriptionlistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llytPrescription;

  @NonNull
  public final NoScrollViewPager prescriptionPager;

  @NonNull
  public final TabLayout tabPrescriptionList;

  /**
   * The local field count is forwarded to ViewDataBinding, and the three views follow in
   * alphabetical field order.
   */
  protected ActivityPrescriptionlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llytPrescription, NoScrollViewPager prescriptionPager,
      TabLayout tabPrescriptionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llytPrescription = llytPrescription;
    this.prescriptionPager = prescriptionPager;
    this.tabPrescriptionList = tabPrescriptionList;
  }

  @NonNull
  public static ActivityPrescriptionlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrescriptionlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrescriptionlistBinding>inflateInternal(inflater, R.layout.activity_prescriptionlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrescriptionlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrescriptionlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, as the single-inflater overload relies on.
    return ViewDataBinding.<ActivityPrescriptionlistBinding>inflateInternal(inflater, R.layout.activity_prescriptionlist, null, false, component);
  }

  public static ActivityPrescriptionlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrescriptionlistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of activity_prescriptionlist for the cast to hold.
    return (ActivityPrescriptionlistBinding)bind(component, view, R.layout.activity_prescriptionlist);
  }
}
