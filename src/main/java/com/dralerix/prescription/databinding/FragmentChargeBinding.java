/*
 * Declares the public view handles of the fragment_charge layout, plus static factories that
 * either inflate that layout or attach to a tree already inflated. The final fields are filled
 * once by the constructor with views a subclass has looked up, so callers reach the fee input, its
 * row, the charge list and four text views directly. Overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent(), and every path ends in inflateInternal or bind
 * with R.layout.fragment_charge.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;

/**
 * Binding for fragment_charge.xml; exposes the views that have ids as public fields.
 */
public abstract class FragmentChargeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etHospitalFee;

  @NonNull
  public final LinearLayout llHospitalFee;

  @NonNull
  public final RecyclerView rvCharge;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * _localFieldCount is how many observable fields the subclass watches; FragmentChargeBindingImpl
   * passes 0.
   */
  protected FragmentChargeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etHospitalFee, LinearLayout llHospitalFee, RecyclerView rvCharge, TextView tvCost, TextView tvDetail, TextView tvReject, TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHospitalFee = etHospitalFee;
    this.llHospitalFee = llHospitalFee;
    this.rvCharge = rvCharge;
    this.tvCost = tvCost;
    this.tvDetail = tvDetail;
    this.tvReject = tvReject;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters and the new tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChargeBinding>inflateInternal(inflater, R.layout.fragment_charge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the returned root without parent layout parameters,
    // and the caller must add it somewhere.
    return ViewDataBinding.<FragmentChargeBinding>inflateInternal(inflater, R.layout.fragment_charge, null, false, component);
  }

  public static FragmentChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_charge tree; the result is cast to this
    // class.
    return (FragmentChargeBinding)bind(component, view, R.layout.fragment_charge);
  }
}
