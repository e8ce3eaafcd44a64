/*
 * Declares the typed view handles and bindable variables for the item_visit_sort layout: a check
 * image, info and background layouts and two text views. It also provides static factories that
 * inflate that layout or bind a view already inflated from it. The data, type and isEmpty
 * variables live in protected fields returned by plain getters. Their setters are abstract, so how
 * a change reaches the views depends on the concrete binding. Factories without a component
 * argument delegate to their twins with DataBindingUtil's default component.
 */
package com.dralerix.visit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.VisitPatientBean;
import com.dralerix.visit.R;

public abstract class ItemVisitSortBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ckb;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvFront;

  @NonNull
  public final TextView tvStates;

  @Bindable
  protected VisitPatientBean mData;

  @Bindable
  protected Integer mType;

  /**
   * This is a boxed Boolean, so it stays null until setIsEmpty is called, and the getter returns
   * null in that case.
   */
  @Bindable
  protected Boolean mIsEmpty;

  protected ItemVisitSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ckb, LinearLayout infoLayout, LinearLayout llBg, TextView tvFront,
      TextView tvStates) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckb = ckb;
    this.infoLayout = infoLayout;
    this.llBg = llBg;
    this.tvFront = tvFront;
    this.tvStates = tvStates;
  }

  public abstract void setData(@Nullable VisitPatientBean data);

  @Nullable
  public VisitPatientBean getData() {
    return mData;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setIsEmpty(@Nullable Boolean isEmpty);

  @Nullable
  public Boolean getIsEmpty() {
    return mIsEmpty;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static ItemVisitSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitSortBinding>inflateInternal(inflater, R.layout.item_visit_sort, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving placement of the root view to the
   * caller.
   */
  @NonNull
  public static ItemVisitSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVisitSortBinding>inflateInternal(inflater, R.layout.item_visit_sort, null, false, component);
  }

  public static ItemVisitSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base lookup is keyed by R.layout.item_visit_sort and returns the general binding type,
   * hence the cast.
   */
  @Deprecated
  public static ItemVisitSortBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVisitSortBinding)bind(component, view, R.layout.item_visit_sort);
  }
}
