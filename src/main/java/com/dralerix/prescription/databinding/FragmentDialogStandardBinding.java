/*
 * Gives typed access to the content and subcontent text, the yes and no text views and the divider
 * of the standard dialog. Every inflate and bind factory resolves to fragment_dialog_standard. The
 * concrete subclass hands the views it found in that tree to the constructor. The class declares
 * no layout variables, so callers set texts, visibility and click listeners on the public fields
 * directly.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;

/**
 * Binding for fragment_dialog_standard.xml; exposes the views that have ids as public fields.
 */
public abstract class FragmentDialogStandardBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStandardNo;

  @NonNull
  public final TextView tvStandardYes;

  @NonNull
  public final TextView tvSubcontent;

  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * _localFieldCount is passed on to the base class unchanged. The five final fields are assigned
   * once here from the views the subclass found.
   */
  protected FragmentDialogStandardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvStandardNo, TextView tvStandardYes, TextView tvSubcontent, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvStandardNo = tvStandardNo;
    this.tvStandardYes = tvStandardYes;
    this.tvSubcontent = tvSubcontent;
    this.vDivider = vDivider;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the tree is not added to it.
   */
  @NonNull
  public static FragmentDialogStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogStandardBinding>inflateInternal(inflater, R.layout.fragment_dialog_standard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent with attachToRoot false, so the returned tree is detached and its root
   * carries no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogStandardBinding>inflateInternal(inflater, R.layout.fragment_dialog_standard, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from fragment_dialog_standard, using the default
   * component.
   */
  public static FragmentDialogStandardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogStandardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogStandardBinding)bind(component, view, R.layout.fragment_dialog_standard);
  }
}
