/*
 * Holds typed references to the views of the activity_mdt layout and provides static factories
 * that either inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument fills in DataBindingUtil's default component and forwards to its
 * deprecated sibling. That sibling passes R.layout.activity_mdt to ViewDataBinding, which returns
 * the concrete binding for that layout. The constructor is protected, so instances come only from
 * a subclass such as ActivityMdtBindingImpl, which looks up every view and passes it in.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.widget.HomeItemCountView;
import com.dralerix.mdt.R;

public abstract class ActivityMdtBinding extends ViewDataBinding {
  /**
   * All nineteen view fields are final and set once in the constructor, so they keep pointing at
   * the same view objects for the life of the binding.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final HomeItemCountView hicAll;

  @NonNull
  public final HomeItemCountView hicAsked;

  @NonNull
  public final HomeItemCountView hicConsulted;

  @NonNull
  public final HomeItemCountView hicInquiring;

  @NonNull
  public final HomeItemCountView hicPaid;

  @NonNull
  public final HomeItemCountView hicRadicand;

  @NonNull
  public final ImageView ivIncomeTop;

  @NonNull
  public final RelativeLayout llArrange;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout llInvite;

  @NonNull
  public final LinearLayout llMdt;

  @NonNull
  public final RelativeLayout llMdtList;

  @NonNull
  public final RelativeLayout llTeam;

  @NonNull
  public final LinearLayout llytConsult;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvPrescription;

  @NonNull
  public final TextView tvTodayConsult;

  @NonNull
  public final TextView tvTodayPrescription;

  /**
   * Views are assigned by position. Several parameters share a type (six HomeItemCountView, four
   * RelativeLayout, four TextView, three LinearLayout, two ImageView), so a subclass that swaps
   * two of them still compiles but wires the wrong view to a field.
   */
  protected ActivityMdtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, HomeItemCountView hicAll, HomeItemCountView hicAsked,
      HomeItemCountView hicConsulted, HomeItemCountView hicInquiring, HomeItemCountView hicPaid,
      HomeItemCountView hicRadicand, ImageView ivIncomeTop, RelativeLayout llArrange,
      LinearLayout llEmpty, RelativeLayout llInvite, LinearLayout llMdt, RelativeLayout llMdtList,
      RelativeLayout llTeam, LinearLayout llytConsult, TextView tvConsult, TextView tvPrescription,
      TextView tvTodayConsult, TextView tvTodayPrescription) {
    // _localFieldCount tells the base class how many observable fields to track;
    // ActivityMdtBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.hicAll = hicAll;
    this.hicAsked = hicAsked;
    this.hicConsulted = hicConsulted;
    this.hicInquiring = hicInquiring;
    this.hicPaid = hicPaid;
    this.hicRadicand = hicRadicand;
    this.ivIncomeTop = ivIncomeTop;
    this.llArrange = llArrange;
    this.llEmpty = llEmpty;
    this.llInvite = llInvite;
    this.llMdt = llMdt;
    this.llMdtList = llMdtList;
    this.llTeam = llTeam;
    this.llytConsult = llytConsult;
    this.tvConsult = tvConsult;
    this.tvPrescription = tvPrescription;
    this.tvTodayConsult = tvTodayConsult;
    this.tvTodayPrescription = tvTodayPrescription;
  }

  /**
   * Usual entry point when a parent is available; it supplies the default component so callers
   * need not manage one.
   */
  @NonNull
  public static ActivityMdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mdt, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return ActivityMdtBinding without a cast.
    // With attachToRoot true, the inflated tree is added to root.
    return ViewDataBinding.<ActivityMdtBinding>inflateInternal(inflater, R.layout.activity_mdt, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result, so the caller must add the root view
   * somewhere, for example with setContentView.
   */
  @NonNull
  public static ActivityMdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mdt, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag match the parameterless inflate above.
    return ViewDataBinding.<ActivityMdtBinding>inflateInternal(inflater, R.layout.activity_mdt, null, false, component);
  }

  /**
   * For a view that is already inflated; the view must be the root of activity_mdt.
   */
  public static ActivityMdtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMdtBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for the view before it is
    // cast.
    return (ActivityMdtBinding)bind(component, view, R.layout.activity_mdt);
  }
}
