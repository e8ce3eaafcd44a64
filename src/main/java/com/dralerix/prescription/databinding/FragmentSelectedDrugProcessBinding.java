/*
 * Holds the three views of the fragment_selected_drug_process layout: a RecyclerView and two
 * TextViews named tvCancel and tvOk. Static inflate and bind methods create or attach an instance
 * through ViewDataBinding with R.layout.fragment_selected_drug_process. Overloads without a
 * component pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;

public abstract class FragmentSelectedDrugProcessBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvProcess;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  protected FragmentSelectedDrugProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvProcess, TextView tvCancel, TextView tvOk) {
    // Each field is final and assigned once from the subclass's mapped views; _localFieldCount
    // goes straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProcess = rvProcess;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout params for the root.
   */
  @NonNull
  public static FragmentSelectedDrugProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectedDrugProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns it typed as this binding; component may be
    // null.
    return ViewDataBinding.<FragmentSelectedDrugProcessBinding>inflateInternal(inflater, R.layout.fragment_selected_drug_process, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and false attach flag.
   */
  @NonNull
  public static FragmentSelectedDrugProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectedDrugProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectedDrugProcessBinding>inflateInternal(inflater, R.layout.fragment_selected_drug_process, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static FragmentSelectedDrugProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectedDrugProcessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this binding type.
    return (FragmentSelectedDrugProcessBinding)bind(component, view, R.layout.fragment_selected_drug_process);
  }
}
