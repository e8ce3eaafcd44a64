/*
 * Declares the typed view handles and bindable variables for the item_visit_search layout, plus
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory without a component argument forwards to its component-taking twin, passing
 * DataBindingUtil's default component. The three variables are kept in protected fields and read
 * back by plain getters. Their setters are abstract, so the concrete binding decides what a change
 * re-renders.
 */
package com.dralerix.visit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.VisitPatientBean;
import com.dralerix.visit.R;

public abstract class ItemVisitSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvInquiry;

  @NonNull
  public final TextView tvRecords;

  @NonNull
  public final TextView tvStates;

  /**
   * Holds the value last passed to setInquiryType; the getter returns it unchanged, and the
   * subclass setter decides how it reaches the views.
   */
  @Bindable
  protected Integer mInquiryType;

  @Bindable
  protected Integer mType;

  @Bindable
  protected VisitPatientBean mBean;

  protected ItemVisitSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout infoLayout, LinearLayout llItem, TextView tvInquiry, TextView tvRecords,
      TextView tvStates) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
    this.llItem = llItem;
    this.tvInquiry = tvInquiry;
    this.tvRecords = tvRecords;
    this.tvStates = tvStates;
  }

  public abstract void setInquiryType(@Nullable Integer inquiryType);

  @Nullable
  public Integer getInquiryType() {
    return mInquiryType;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setBean(@Nullable VisitPatientBean bean);

  @Nullable
  public VisitPatientBean getBean() {
    return mBean;
  }

  /**
   * Inflates item_visit_search under root; when attachToRoot is false, root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static ItemVisitSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitSearchBinding>inflateInternal(inflater, R.layout.item_visit_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy.
   */
  @NonNull
  public static ItemVisitSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVisitSearchBinding>inflateInternal(inflater, R.layout.item_visit_search, null, false, component);
  }

  public static ItemVisitSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind looks the binding up by the item_visit_search layout id and returns the general
   * ViewDataBinding type, hence the cast.
   */
  @Deprecated
  public static ItemVisitSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVisitSearchBinding)bind(component, view, R.layout.item_visit_search);
  }
}
