/*
 * Binding for layout_empty_history_records. It exposes a message TextView and an ImageView and has
 * no bindable variables, so nothing here ever changes their content. Callers get an instance from
 * an inflate overload, each of which inflates that layout through inflateInternal, or from bind on
 * a view already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutEmptyHistoryRecordsBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyViewMessage;

  @NonNull
  public final ImageView ivEmpty;

  protected LayoutEmptyHistoryRecordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyViewMessage, ImageView ivEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewMessage = emptyViewMessage;
    this.ivEmpty = ivEmpty;
  }

  @NonNull
  public static LayoutEmptyHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<LayoutEmptyHistoryRecordsBinding>inflateInternal(inflater, R.layout.layout_empty_history_records, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<LayoutEmptyHistoryRecordsBinding>inflateInternal(inflater, R.layout.layout_empty_history_records, null, false, component);
  }

  public static LayoutEmptyHistoryRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyHistoryRecordsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of layout_empty_history_records.
    return (LayoutEmptyHistoryRecordsBinding)bind(component, view, R.layout.layout_empty_history_records);
  }
}
