/*
 * Gives typed access to the hospital fee row, the drug list and the hospital fee and total text
 * views of the total money dialog. All inflate and bind factories resolve to
 * fragment_dialog_total_money. The concrete subclass passes in the views it found in the inflated
 * tree. No layout variables are declared, so callers fill the list adapter and the texts through
 * the public fields, and can show or hide the fee row as a whole.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;

/**
 * Binding for fragment_dialog_total_money.xml; exposes the views that have ids as public fields.
 */
public abstract class FragmentDialogTotalMoneyBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, so the row's visibility can be set as one unit separately from
   * tvHospitalFee.
   */
  @NonNull
  public final LinearLayout llHospitalFee;

  @NonNull
  public final RecyclerView rvDrugs;

  @NonNull
  public final TextView tvHospitalFee;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * _localFieldCount is passed on unchanged. Each final view field is assigned exactly once here.
   */
  protected FragmentDialogTotalMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llHospitalFee, RecyclerView rvDrugs, TextView tvHospitalFee, TextView tvTotalNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHospitalFee = llHospitalFee;
    this.rvDrugs = rvDrugs;
    this.tvHospitalFee = tvHospitalFee;
    this.tvTotalNum = tvTotalNum;
  }

  /**
   * Uses the default binding component. root supplies layout parameters, and the tree is added to
   * it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentDialogTotalMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogTotalMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogTotalMoneyBinding>inflateInternal(inflater, R.layout.fragment_dialog_total_money, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogTotalMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent with attachToRoot false, so the returned tree is detached and the root
   * element's layout_ attributes are not applied.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogTotalMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogTotalMoneyBinding>inflateInternal(inflater, R.layout.fragment_dialog_total_money, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_dialog_total_money, using the default
   * component.
   */
  public static FragmentDialogTotalMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogTotalMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogTotalMoneyBinding)bind(component, view, R.layout.fragment_dialog_total_money);
  }
}
