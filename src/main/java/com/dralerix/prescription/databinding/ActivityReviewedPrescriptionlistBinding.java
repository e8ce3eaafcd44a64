/*
 * Exposes the container, pager and tab strip of the reviewed prescription list layout, and builds
 * the binding either by inflating R.layout.activity_reviewed_prescriptionlist or by binding an
 * existing view. Each public factory without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart, which calls
 * the library. There are no bindable variables, so these views change only through direct calls on
 * the fields.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dralerix.prescription.R;

/**
 * The three view fields are final, so the tab layout and pager that callers see are always the
 * ones found when the binding was created.
 */
public abstract class ActivityReviewedPrescriptionlistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llytPrescription;

  @NonNull
  public final ViewPager prescriptionPager;

  @NonNull
  public final TabLayout tabPrescriptionList;

  /**
   * Arguments arrive in the same order as the fields, and _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected ActivityReviewedPrescriptionlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llytPrescription, ViewPager prescriptionPager,
      TabLayout tabPrescriptionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llytPrescription = llytPrescription;
    this.prescriptionPager = prescriptionPager;
    this.tabPrescriptionList = tabPrescriptionList;
  }

  @NonNull
  public static ActivityReviewedPrescriptionlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The only overload here that accepts a parent and attach flag from the caller; the others pass
   * null and false or bind an existing view.
   */
  @NonNull
  @Deprecated
  public static ActivityReviewedPrescriptionlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReviewedPrescriptionlistBinding>inflateInternal(inflater, R.layout.activity_reviewed_prescriptionlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReviewedPrescriptionlistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewedPrescriptionlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params come only from the layout file until
    // the caller adds it to a container.
    return ViewDataBinding.<ActivityReviewedPrescriptionlistBinding>inflateInternal(inflater, R.layout.activity_reviewed_prescriptionlist, null, false, component);
  }

  @NonNull
  public static ActivityReviewedPrescriptionlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewedPrescriptionlistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this class.
    return (ActivityReviewedPrescriptionlistBinding)bind(component, view, R.layout.activity_reviewed_prescriptionlist);
  }
}
