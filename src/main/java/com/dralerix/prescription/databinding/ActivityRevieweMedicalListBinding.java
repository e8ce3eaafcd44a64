/*
 * Holds the single RecyclerView of the reviewed medical list layout and creates the binding either
 * by inflating R.layout.activity_reviewe_medical_list or by wrapping an existing view. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads, which call the library.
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

import com.dralerix.prescription.R;

public abstract class ActivityRevieweMedicalListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMedical;

  /**
   * No bindable variables are declared, so this screen shows only what code sets directly on
   * rvMedical.
   */
  protected ActivityRevieweMedicalListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMedical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMedical = rvMedical;
  }

  @NonNull
  public static ActivityRevieweMedicalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation; root and attachToRoot work as in LayoutInflater.inflate.
   */
  @NonNull
  @Deprecated
  public static ActivityRevieweMedicalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRevieweMedicalListBinding>inflateInternal(inflater, R.layout.activity_reviewe_medical_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRevieweMedicalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot set to false, so the caller must attach the returned
   * root itself.
   */
  @NonNull
  @Deprecated
  public static ActivityRevieweMedicalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRevieweMedicalListBinding>inflateInternal(inflater, R.layout.activity_reviewe_medical_list, null, false, component);
  }

  @NonNull
  public static ActivityRevieweMedicalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRevieweMedicalListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the library returns for this layout id; the view must have been inflated
    // from that layout.
    return (ActivityRevieweMedicalListBinding)bind(component, view, R.layout.activity_reviewe_medical_list);
  }
}
