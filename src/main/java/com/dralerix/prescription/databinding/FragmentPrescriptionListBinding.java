/*
 * Holds the two views of the fragment_prescription_list layout: a SmartRefreshLayout and the
 * RecyclerView used for the list. Static inflate and bind methods create or attach an instance
 * through ViewDataBinding with R.layout.fragment_prescription_list. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralerix.prescription.R;

public abstract class FragmentPrescriptionListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshPrescriptionList;

  @NonNull
  public final RecyclerView rvPrescriptionList;

  protected FragmentPrescriptionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshPrescriptionList,
      RecyclerView rvPrescriptionList) {
    // Both references are final and set once here; _localFieldCount is forwarded to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshPrescriptionList = refreshPrescriptionList;
    this.rvPrescriptionList = rvPrescriptionList;
  }

  /**
   * With attachToRoot false, the parent only shapes the root's layout params.
   */
  @NonNull
  public static FragmentPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns it typed as this binding.
    return ViewDataBinding.<FragmentPrescriptionListBinding>inflateInternal(inflater, R.layout.fragment_prescription_list, root, attachToRoot, component);
  }

  /**
   * Delegates with a null parent and no attachment.
   */
  @NonNull
  public static FragmentPrescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrescriptionListBinding>inflateInternal(inflater, R.layout.fragment_prescription_list, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentPrescriptionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrescriptionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this binding type.
    return (FragmentPrescriptionListBinding)bind(component, view, R.layout.fragment_prescription_list);
  }
}
