/*
 * Abstract binding for item_video_ended. It exposes four LinearLayout and six TextView handles
 * plus a bindable VisitPatientBean. Static inflate and bind factories are keyed to that layout id.
 * Data is set through the abstract setData, and the concrete subclass decides which views it
 * fills.
 */
package com.dralerix.prescription.databinding;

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
import com.dralerix.prescription.R;

public abstract class ItemVideoEndedBinding extends ViewDataBinding {
  /**
   * Every view handle is final and set only by the constructor.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout llPatientInfo;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llytConsult;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvMainSuit;

  @NonNull
  public final TextView tvPaitentInfo;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVideo;

  /**
   * Null until setData runs; getData returns the last stored value.
   */
  @Bindable
  protected VisitPatientBean mData;

  /**
   * The concrete subclass must pass views in exactly this parameter order. Many arguments share a
   * type, so swapping two of them would compile but bind the wrong views.
   */
  protected ItemVideoEndedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout infoLayout, LinearLayout llPatientInfo, LinearLayout llVideo,
      LinearLayout llytConsult, TextView tv1, TextView tv2, TextView tvMainSuit,
      TextView tvPaitentInfo, TextView tvType, TextView tvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
    this.llPatientInfo = llPatientInfo;
    this.llVideo = llVideo;
    this.llytConsult = llytConsult;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvMainSuit = tvMainSuit;
    this.tvPaitentInfo = tvPaitentInfo;
    this.tvType = tvType;
    this.tvVideo = tvVideo;
  }

  public abstract void setData(@Nullable VisitPatientBean data);

  @Nullable
  public VisitPatientBean getData() {
    return mData;
  }

  @NonNull
  public static ItemVideoEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemVideoEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ItemVideoEndedBinding>inflateInternal(inflater, R.layout.item_video_ended, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoEndedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemVideoEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created without a parent, so the caller is responsible for attaching it.
    return ViewDataBinding.<ItemVideoEndedBinding>inflateInternal(inflater, R.layout.item_video_ended, null, false, component);
  }

  public static ItemVideoEndedBinding bind(@NonNull View view) {
    // Wraps an existing view and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemVideoEndedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from item_video_ended.
    return (ItemVideoEndedBinding)bind(component, view, R.layout.item_video_ended);
  }
}
