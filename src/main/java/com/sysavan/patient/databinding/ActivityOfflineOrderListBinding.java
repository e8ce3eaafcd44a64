/*
 * Abstract data-binding class for activity_offline_order_list, holding final typed references to
 * nineteen views of that layout. These include a toolbar with back and title icons, a tab layout,
 * a radio group and four radio buttons, a search field, several text views, a SmartRefreshLayout
 * and a RecyclerView. It declares no bindable variables, so it only gives direct access to views.
 * Instances come from the inflate methods for a new view tree or from bind for an existing one,
 * and each path passes the same layout id into ViewDataBinding.
 */
package com.sysavan.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavan.patient.R;
import com.fh.baselib.widget.DoctorTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityOfflineOrderListBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imgTitleRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckRoom;

  /**
   * The radio group and tab1 to tab4 are separate fields, so code that handles the tabs has to
   * reach each button by its own field.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Refresh and load-more listeners are not set here; callers attach them to this field.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final RadioButton tab1;

  @NonNull
  public final RadioButton tab2;

  @NonNull
  public final RadioButton tab3;

  @NonNull
  public final RadioButton tab4;

  @NonNull
  public final DoctorTabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDoctorRoom;

  @NonNull
  public final TextView tvInquiryType;

  @NonNull
  public final TextView tvRegistration;

  @NonNull
  public final TextView tvRoom;

  /**
   * Parameter order must match the order in which the implementation passes views. It follows the
   * field names in alphabetical order, not the order of views in the layout.
   */
  protected ActivityOfflineOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, EditText etSearch, LinearLayout header,
      ImageView imgTitleRight, ImageView ivBack, ImageView ivCheckRoom, RadioGroup radioGroup,
      RecyclerView rvList, SmartRefreshLayout smartRefresh, RadioButton tab1, RadioButton tab2,
      RadioButton tab3, RadioButton tab4, DoctorTabLayout tablayout, Toolbar toolbar,
      TextView tvDoctorRoom, TextView tvInquiryType, TextView tvRegistration, TextView tvRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.etSearch = etSearch;
    this.header = header;
    this.imgTitleRight = imgTitleRight;
    this.ivBack = ivBack;
    this.ivCheckRoom = ivCheckRoom;
    this.radioGroup = radioGroup;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.tvDoctorRoom = tvDoctorRoom;
    this.tvInquiryType = tvInquiryType;
    this.tvRegistration = tvRegistration;
    this.tvRoom = tvRoom;
  }

  @NonNull
  public static ActivityOfflineOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the variant without a root, so the layout id appears
    // only in these two calls and in bind.
    return ViewDataBinding.<ActivityOfflineOrderListBinding>inflateInternal(inflater, R.layout.activity_offline_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is not attached to any parent and has no parent layout parameters, so the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityOfflineOrderListBinding>inflateInternal(inflater, R.layout.activity_offline_order_list, null, false, component);
  }

  public static ActivityOfflineOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineOrderListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails with a ClassCastException if the view's layout is not activity_offline_order_list.
    return (ActivityOfflineOrderListBinding)bind(component, view, R.layout.activity_offline_order_list);
  }
}
