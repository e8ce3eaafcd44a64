/*
 * Gives typed access to the eleven views of the activity_search_prescription_list layout, and
 * offers the factory methods that inflate or bind that layout. Every factory path ends in the data
 * binding library's inflateInternal or bind with this same layout resource. The library builds a
 * concrete subclass from the view tree and this class casts the result to its own type. The view
 * fields are final and assigned once in the protected constructor, so callers read them directly
 * and they never change for the life of the binding.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralerix.prescription.R;
import com.dralerix.xbaselib.widget.ClearEditText;
import com.dralerix.xbaselib.widget.FlowLayout;

/**
 * Abstract because a subclass must find the views in the inflated tree and pass them to the
 * constructor; this class only declares and stores them.
 */
public abstract class ActivitySearchPrescriptionListBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText edtSearch;

  @NonNull
  public final FlowLayout flowHistory;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final ImageView imgTitleLeft1;

  @NonNull
  public final LinearLayout lineSearchTemplate;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llytSearch;

  @NonNull
  public final SmartRefreshLayout refreshPrescriptionList;

  @NonNull
  public final RecyclerView rvPrescription;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchHistory;

  /**
   * Stores each argument in the field of the same name, in declaration order. Two ImageViews, two
   * LinearLayouts and two TextViews share a type, so swapping two same-typed arguments in a
   * subclass call still compiles but wires the wrong view to a field.
   */
  protected ActivitySearchPrescriptionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText edtSearch, FlowLayout flowHistory, ImageView imageClear,
      ImageView imgTitleLeft1, LinearLayout lineSearchTemplate, View lineView,
      LinearLayout llytSearch, SmartRefreshLayout refreshPrescriptionList,
      RecyclerView rvPrescription, TextView tvSearch, TextView tvSearchHistory) {
    // The superclass keeps the binding component and root view, and the count of observable local
    // fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.flowHistory = flowHistory;
    this.imageClear = imageClear;
    this.imgTitleLeft1 = imgTitleLeft1;
    this.lineSearchTemplate = lineSearchTemplate;
    this.lineView = lineView;
    this.llytSearch = llytSearch;
    this.refreshPrescriptionList = refreshPrescriptionList;
    this.rvPrescription = rvPrescription;
    this.tvSearch = tvSearch;
    this.tvSearchHistory = tvSearchHistory;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * with false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivitySearchPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that still takes an explicit component; all inflate variants funnel into
   * inflateInternal with this layout id.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchPrescriptionListBinding>inflateInternal(inflater, R.layout.activity_search_prescription_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout's root attributes such as layout_width are not turned into
   * layout parameters until the view is added to a parent.
   */
  @NonNull
  public static ActivitySearchPrescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchPrescriptionListBinding>inflateInternal(inflater, R.layout.activity_search_prescription_list, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one, using the default
   * component.
   */
  public static ActivitySearchPrescriptionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_search_prescription_list; bind(component,
   * view, layoutId) is ViewDataBinding's protected helper that resolves the binding for that
   * layout id.
   */
  @Deprecated
  public static ActivitySearchPrescriptionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySearchPrescriptionListBinding)bind(component, view, R.layout.activity_search_prescription_list);
  }
}
