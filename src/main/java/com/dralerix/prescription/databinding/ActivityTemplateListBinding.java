/*
 * Gives typed access to six views of activity_template_list: a button, a LinearLayout, a
 * RecyclerView, an XScienceTabLayout, a plain divider View and a NoScrollViewPager. Inflation and
 * binding both go through the data binding library with the activity_template_list resource and
 * cast the result to this type. A concrete subclass fills the final fields through the protected
 * constructor. The class declares no bindable variables, so it only exposes views.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;
import com.dralerix.xbaselib.widget.NoScrollViewPager;
import com.dralerix.xbaselib.widget.XScienceTabLayout;

public abstract class ActivityTemplateListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSelectedFinish;

  @NonNull
  public final LinearLayout llytList;

  @NonNull
  public final RecyclerView rvDrugState;

  @NonNull
  public final XScienceTabLayout tabTemp;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final NoScrollViewPager vpTemp;

  /**
   * Each argument goes to the field of the same name. viewDivider is typed View, so any view
   * passed in that position is accepted without a compile error.
   */
  protected ActivityTemplateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSelectedFinish, LinearLayout llytList, RecyclerView rvDrugState,
      XScienceTabLayout tabTemp, View viewDivider, NoScrollViewPager vpTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectedFinish = btnSelectedFinish;
    this.llytList = llytList;
    this.rvDrugState = rvDrugState;
    this.tabTemp = tabTemp;
    this.viewDivider = viewDivider;
    this.vpTemp = vpTemp;
  }

  /**
   * Uses the default component. attachToRoot decides whether the inflated tree is added to root or
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component; the other inflate overloads end here or in the
   * inflateInternal call below.
   */
  @Deprecated
  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTemplateListBinding>inflateInternal(inflater, R.layout.activity_template_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters from the layout's root are not
   * applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTemplateListBinding>inflateInternal(inflater, R.layout.activity_template_list, null, false, component);
  }

  /**
   * Binds to a view tree that already exists, using the default component.
   */
  public static ActivityTemplateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemplateListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_template_list.
    return (ActivityTemplateListBinding)bind(component, view, R.layout.activity_template_list);
  }
}
