/*
 * Declares the binding for the item_offline_order_list layout: 24 final view fields and two
 * variables, a RegisterOrderBean and an Integer order status. Callers create it with inflate for a
 * new item view or with bind for an existing one. Both routes go through ViewDataBinding with this
 * layout id and return the generated subclass. That subclass implements the setters and fills the
 * text views from the bean, while the getters here return the last values stored in the protected
 * fields.
 */
package com.sysavan.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavan.patient.R;
import com.sysavan.patient.bean.RegisterOrderBean;

public abstract class ItemOfflineOrderListBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and never replaced, so a holder can keep
   * the binding and reuse these references for each new bean.
   */
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView cid;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView isFirst;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView orderCreateDate;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView payDate;

  @NonNull
  public final TextView payMode;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView payState;

  @NonNull
  public final TextView payType;

  @NonNull
  public final TextView seeDoctorDate;

  @NonNull
  public final TextView seeDoctorTime;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvOutpatientType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegFee;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Row data. The subclass reads its getters when binding, and a null bean makes every plain field
   * read as null.
   */
  @Bindable
  protected RegisterOrderBean mBean;

  /**
   * Boxed Integer, so it stays null until a value is set.
   */
  @Bindable
  protected Integer mOrderStatus;

  /**
   * Stores views the subclass has already cast from its mapped bindings array; the parameter order
   * must match the subclass's super call exactly.
   */
  protected ItemOfflineOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnPay, TextView cid, TextView doctorName, TextView isFirst,
      ImageView ivCall, ConstraintLayout layoutInfo, TextView num, TextView orderCreateDate,
      TextView orderId, TextView patientName, TextView payDate, TextView payMode, TextView payPrice,
      TextView payState, TextView payType, TextView seeDoctorDate, TextView seeDoctorTime,
      TextView tvDoctorName, TextView tvIdCard, TextView tvMobile, TextView tvOutpatientType,
      TextView tvPhone, TextView tvRegFee, TextView tvSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.cid = cid;
    this.doctorName = doctorName;
    this.isFirst = isFirst;
    this.ivCall = ivCall;
    this.layoutInfo = layoutInfo;
    this.num = num;
    this.orderCreateDate = orderCreateDate;
    this.orderId = orderId;
    this.patientName = patientName;
    this.payDate = payDate;
    this.payMode = payMode;
    this.payPrice = payPrice;
    this.payState = payState;
    this.payType = payType;
    this.seeDoctorDate = seeDoctorDate;
    this.seeDoctorTime = seeDoctorTime;
    this.tvDoctorName = tvDoctorName;
    this.tvIdCard = tvIdCard;
    this.tvMobile = tvMobile;
    this.tvOutpatientType = tvOutpatientType;
    this.tvPhone = tvPhone;
    this.tvRegFee = tvRegFee;
    this.tvSwitch = tvSwitch;
  }

  /**
   * The subclass stores the bean and schedules a rebind; getBean returns that same reference.
   */
  public abstract void setBean(@Nullable RegisterOrderBean Bean);

  @Nullable
  public RegisterOrderBean getBean() {
    return mBean;
  }

  /**
   * The subclass implements this; getOrderStatus returns the stored value, or null if none was
   * set.
   */
  public abstract void setOrderStatus(@Nullable Integer OrderStatus);

  @Nullable
  public Integer getOrderStatus() {
    return mOrderStatus;
  }

  /**
   * With a parent as root and attachToRoot false, LayoutInflater uses the parent for layout params
   * but leaves adding the view to the caller.
   */
  @NonNull
  public static ItemOfflineOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfflineOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by resource id and returns the binding created for that view.
    return ViewDataBinding.<ItemOfflineOrderListBinding>inflateInternal(inflater, R.layout.item_offline_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfflineOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfflineOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from a container are not applied.
    return ViewDataBinding.<ItemOfflineOrderListBinding>inflateInternal(inflater, R.layout.item_offline_order_list, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ItemOfflineOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfflineOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_offline_order_list.
    return (ItemOfflineOrderListBinding)bind(component, view, R.layout.item_offline_order_list);
  }
}
