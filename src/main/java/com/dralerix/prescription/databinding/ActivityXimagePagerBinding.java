/*
 * Exposes the back image, the counter text and the HackyViewPager of the activity_ximage_pager
 * layout as final fields. It also lets callers create that binding by inflating the layout or by
 * binding an existing root view. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those reach
 * ViewDataBinding with R.layout.activity_ximage_pager. A subclass resolves the views and passes
 * them to the protected constructor.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;
import com.dralerix.prescription.widget.HackyViewPager;

public abstract class ActivityXimagePagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final HackyViewPager vPager;

  /**
   * Stores the three resolved views as given. The pager field has the type HackyViewPager, so the
   * layout must use that class for it.
   */
  protected ActivityXimagePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, TextView tvNum, HackyViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.tvNum = tvNum;
    this.vPager = vPager;
  }

  @NonNull
  public static ActivityXimagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot controls whether the new view becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXimagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXimagePagerBinding>inflateInternal(inflater, R.layout.activity_ximage_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXimagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXimagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, leaving placement of the root to the caller.
    return ViewDataBinding.<ActivityXimagePagerBinding>inflateInternal(inflater, R.layout.activity_ximage_pager, null, false, component);
  }

  public static ActivityXimagePagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXimagePagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for view, which must be the root view inflated from activity_ximage_pager.
    return (ActivityXimagePagerBinding)bind(component, view, R.layout.activity_ximage_pager);
  }
}
