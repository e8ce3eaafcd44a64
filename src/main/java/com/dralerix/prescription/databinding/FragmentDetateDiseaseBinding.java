/*
 * Declares the single public view handle of fragment_detate_disease, a CustomLinearLayout, plus
 * static factories that inflate that layout or bind a tree already inflated. The handle is final
 * and is set by the constructor from the view a subclass found. Overloads without a component
 * forward DataBindingUtil.getDefaultComponent().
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
import com.dralerix.prescription.widget.CustomLinearLayout;

/**
 * Binding for fragment_detate_disease.xml; exposes the views that have ids as public fields.
 */
public abstract class FragmentDetateDiseaseBinding extends ViewDataBinding {
  @NonNull
  public final CustomLinearLayout cllyt;

  /**
   * The subclass passes in the view it found; FragmentDetateDiseaseBindingImpl gives
   * _localFieldCount as 0, so no field is observed.
   */
  protected FragmentDetateDiseaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomLinearLayout cllyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cllyt = cllyt;
  }

  @NonNull
  public static FragmentDetateDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetateDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetateDiseaseBinding>inflateInternal(inflater, R.layout.fragment_detate_disease, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetateDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetateDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the new root unattached and without parent layout parameters.
    return ViewDataBinding.<FragmentDetateDiseaseBinding>inflateInternal(inflater, R.layout.fragment_detate_disease, null, false, component);
  }

  public static FragmentDetateDiseaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetateDiseaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_detate_disease tree; the returned binding
    // is cast to this class.
    return (FragmentDetateDiseaseBinding)bind(component, view, R.layout.fragment_detate_disease);
  }
}
