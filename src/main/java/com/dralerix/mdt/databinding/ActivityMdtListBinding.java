/*
 * Binding for the activity_mdt_list layout that exposes a radio group with three buttons, a
 * TabLayout and a NoScrollViewPager as final fields. Static inflate and bind factories fill in
 * DataBindingUtil's default component when none is given and pass R.layout.activity_mdt_list to
 * ViewDataBinding. The protected constructor stores the views a subclass looks up, and the fields
 * never change afterwards.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fh.baselib.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.dralerix.mdt.R;

public abstract class ActivityMdtListBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * tab1 to tab3 share the RadioButton type, so only their position in the constructor call
   * decides which button each field refers to.
   */
  @NonNull
  public final RadioButton tab1;

  @NonNull
  public final RadioButton tab2;

  @NonNull
  public final RadioButton tab3;

  /**
   * The material TabLayout is held separately from the radio group; nothing in this class links
   * the two.
   */
  @NonNull
  public final TabLayout tbTeam;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Views are assigned in parameter order. The three RadioButton parameters sit next to each
   * other, so swapping them compiles but mislabels the tabs.
   */
  protected ActivityMdtListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroup, RadioButton tab1, RadioButton tab2, RadioButton tab3,
      TabLayout tbTeam, NoScrollViewPager viewPager) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tbTeam = tbTeam;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMdtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; passing attachToRoot true also adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mdt_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMdtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return ActivityMdtListBinding directly.
    return ViewDataBinding.<ActivityMdtListBinding>inflateInternal(inflater, R.layout.activity_mdt_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMdtListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the result is detached and the caller must place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mdt_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMdtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag match the parameterless inflate.
    return ViewDataBinding.<ActivityMdtListBinding>inflateInternal(inflater, R.layout.activity_mdt_list, null, false, component);
  }

  public static ActivityMdtListBinding bind(@NonNull View view) {
    // For a view that is already the root of activity_mdt_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMdtListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the base bind creates for the view, which is then cast.
    return (ActivityMdtListBinding)bind(component, view, R.layout.activity_mdt_list);
  }
}
