/*
 * Exposes the views of the fragment_select_image layout: a RecyclerView and three TextViews.
 * inflate creates the views from that layout through ViewDataBinding.inflateInternal, and bind
 * attaches to a root already inflated from it. On both paths, the forms without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and call the deprecated forms. The class
 * declares no binding variables, so whoever holds the binding sets the list contents and the three
 * texts.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.mdt.R;

@SuppressWarnings("unchecked")
public abstract class FragmentSelectImageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMedicalRecords;

  @NonNull
  public final TextView tvMedicalRecordsDetails;

  @NonNull
  public final TextView tvMedicalRecordsInfo;

  @NonNull
  public final TextView tvMedicalRecordsNum;

  /**
   * Fields are assigned from parameters by name, so the subclass must pass the views in this exact
   * order. Swapping any two of the three TextViews would compile without error.
   */
  protected FragmentSelectImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMedicalRecords, TextView tvMedicalRecordsDetails, TextView tvMedicalRecordsInfo,
      TextView tvMedicalRecordsNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMedicalRecords = rvMedicalRecords;
    this.tvMedicalRecordsDetails = tvMedicalRecordsDetails;
    this.tvMedicalRecordsInfo = tvMedicalRecordsInfo;
    this.tvMedicalRecordsNum = tvMedicalRecordsNum;
  }

  @NonNull
  public static FragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSelectImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSelectImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_image, null, false, component);
  }

  /**
   * Entry point without a component for a view that already exists; it delegates to the deprecated
   * form with the default component.
   */
  public static FragmentSelectImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectImageBinding)bind(component, view, R.layout.fragment_select_image);
  }
}
