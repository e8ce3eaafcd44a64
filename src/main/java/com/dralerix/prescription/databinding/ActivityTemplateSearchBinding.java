/*
 * Gives typed access to four views of activity_template_search: the button btnSelelctFinish, the
 * LinearLayout llytSearch, the RecyclerView rv and the View viewDivider. A concrete subclass
 * passes these views to the protected constructor, which stores them in final fields. The static
 * inflate and bind methods delegate to the data binding library with the activity_template_search
 * resource and cast the result to this type.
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

public abstract class ActivityTemplateSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSelelctFinish;

  @NonNull
  public final LinearLayout llytSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View viewDivider;

  /**
   * Stores the arguments in order. viewDivider is typed View, so a misplaced view in that slot
   * still compiles.
   */
  protected ActivityTemplateSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSelelctFinish, LinearLayout llytSearch, RecyclerView rv,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelelctFinish = btnSelelctFinish;
    this.llytSearch = llytSearch;
    this.rv = rv;
    this.viewDivider = viewDivider;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * may be null.
   */
  @NonNull
  public static ActivityTemplateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTemplateSearchBinding>inflateInternal(inflater, R.layout.activity_template_search, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the returned root is detached and has no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ActivityTemplateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTemplateSearchBinding>inflateInternal(inflater, R.layout.activity_template_search, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one.
   */
  public static ActivityTemplateSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemplateSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_template_search.
    return (ActivityTemplateSearchBinding)bind(component, view, R.layout.activity_template_search);
  }
}
