/*
 * Holds the views of the activity_drug_price_details layout and the static factories that produce
 * them. Every inflate overload ends in inflateInternal, and every bind overload ends in the
 * inherited bind, both with that layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterpart.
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

public abstract class ActivityDrugPriceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvGram;

  @NonNull
  public final TextView tvTotalDrugs;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Receives views already located in the inflated hierarchy and stores each in its final field
   * exactly once; the first three arguments go to ViewDataBinding unchanged.
   */
  protected ActivityDrugPriceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout main, RecyclerView rv, TextView tvGram,
      TextView tvTotalDrugs, TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.rv = rv;
    this.tvGram = tvGram;
    this.tvTotalDrugs = tvTotalDrugs;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public static ActivityDrugPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrugPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrugPriceDetailsBinding>inflateInternal(inflater, R.layout.activity_drug_price_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrugPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrugPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view has no parent, so the caller must place it, for
    // example with setContentView.
    return ViewDataBinding.<ActivityDrugPriceDetailsBinding>inflateInternal(inflater, R.layout.activity_drug_price_details, null, false, component);
  }

  public static ActivityDrugPriceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrugPriceDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding for this layout id, hence the cast.
    return (ActivityDrugPriceDetailsBinding)bind(component, view, R.layout.activity_drug_price_details);
  }
}
