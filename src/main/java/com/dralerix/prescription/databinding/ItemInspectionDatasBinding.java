/*
 * Holds typed references to the four views of the item_inspection_datas layout and the
 * ReportImages value they show, with static methods that inflate that layout or attach to a view
 * already inflated from it. Every factory path ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.item_inspection_datas, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setData is abstract: the concrete binding stores the
 * value, marks it dirty and schedules the rebind that fills the texts.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.ReportImages;

public abstract class ItemInspectionDatasBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageTips;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvPicNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Value last passed to setData and returned as is by getData; it stays null until set.
   */
  @Bindable
  protected ReportImages mData;

  /**
   * Receives views the concrete binding has already located; _localFieldCount is how many
   * observable fields it tracks.
   */
  protected ItemInspectionDatasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageTips, RecyclerView rvPic, TextView tvPicNum, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTips = imageTips;
    this.rvPic = rvPic;
    this.tvPicNum = tvPicNum;
    this.tvTime = tvTime;
  }

  public abstract void setData(@Nullable ReportImages data);

  @Nullable
  public ReportImages getData() {
    return mData;
  }

  /**
   * Inflates with root as parent, attaching the view only when attachToRoot is true.
   */
  @NonNull
  public static ItemInspectionDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInspectionDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInspectionDatasBinding>inflateInternal(inflater, R.layout.item_inspection_datas, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the returned root view is left detached.
   */
  @NonNull
  public static ItemInspectionDatasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInspectionDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInspectionDatasBinding>inflateInternal(inflater, R.layout.item_inspection_datas, null, false, component);
  }

  /**
   * Wraps a view already inflated; the cast only holds if the view came from
   * item_inspection_datas.
   */
  @NonNull
  public static ItemInspectionDatasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInspectionDatasBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInspectionDatasBinding) bind(component, view, R.layout.item_inspection_datas);
  }
}
