/*
 * Binding for layout_editor_title, with no exposed views and no variables, so it carries only the
 * root view and the static factories. The inflate overloads inflate that layout through
 * inflateInternal, and those without a component pass DataBindingUtil.getDefaultComponent(). bind
 * wraps a view that has already been inflated.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;

public abstract class LayoutEditorTitleBinding extends ViewDataBinding {
  /**
   * Takes only the base arguments, because the layout exposes no views to store.
   */
  protected LayoutEditorTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutEditorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutEditorTitleBinding>inflateInternal(inflater, R.layout.layout_editor_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<LayoutEditorTitleBinding>inflateInternal(inflater, R.layout.layout_editor_title, null, false, component);
  }

  public static LayoutEditorTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditorTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of layout_editor_title.
    return (LayoutEditorTitleBinding)bind(component, view, R.layout.layout_editor_title);
  }
}
