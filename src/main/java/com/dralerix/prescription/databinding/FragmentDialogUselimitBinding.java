/*
 * Gives typed access to the four limit text views of the use limit dialog. Every inflate and bind
 * factory resolves to fragment_dialog_uselimit. The concrete subclass supplies the views it found
 * in the inflated tree to the constructor. No layout variables are declared, so callers set texts
 * and click listeners on tvLimit1 to tvLimit4 directly, and the four fields follow the same
 * pattern.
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
 * Binding for fragment_dialog_uselimit.xml; exposes the views that have ids as public fields.
 */
public abstract class FragmentDialogUselimitBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLimit1;

  @NonNull
  public final TextView tvLimit2;

  @NonNull
  public final TextView tvLimit3;

  @NonNull
  public final TextView tvLimit4;

  /**
   * _localFieldCount is handed to the base class. The final fields receive the four views exactly
   * once.
   */
  protected FragmentDialogUselimitBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLimit1, TextView tvLimit2, TextView tvLimit3, TextView tvLimit4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLimit1 = tvLimit1;
    this.tvLimit2 = tvLimit2;
    this.tvLimit3 = tvLimit3;
    this.tvLimit4 = tvLimit4;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the tree is not added to it.
   */
  @NonNull
  public static FragmentDialogUselimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogUselimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogUselimitBinding>inflateInternal(inflater, R.layout.fragment_dialog_uselimit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogUselimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent with attachToRoot false, so the result is a detached tree whose root gets
   * no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogUselimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogUselimitBinding>inflateInternal(inflater, R.layout.fragment_dialog_uselimit, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from fragment_dialog_uselimit, with the default
   * component.
   */
  public static FragmentDialogUselimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogUselimitBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogUselimitBinding)bind(component, view, R.layout.fragment_dialog_uselimit);
  }
}
