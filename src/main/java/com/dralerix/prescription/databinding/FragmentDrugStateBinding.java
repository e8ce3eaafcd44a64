/*
 * Declares the binding type for the drug-state fragment layout, which holds its one RecyclerView
 * and offers static factories. Every inflate variant ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_drug_state. Every bind variant ends in ViewDataBinding.bind with the same
 * layout, so the concrete subclass fills rvDrugState. Variants without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for fragment_drug_state.xml; exposes the views that have ids as public fields.
 */
public abstract class FragmentDrugStateBinding extends ViewDataBinding {
  /**
   * Set once, in the constructor, from the view the subclass found under R.id.rvDrugState.
   */
  @NonNull
  public final RecyclerView rvDrugState;

  protected FragmentDrugStateBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDrugState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDrugState = rvDrugState;
  }

  @NonNull
  public static FragmentDrugStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true; when it is false, root may
    // still supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrugStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDrugStateBinding>inflateInternal(inflater, R.layout.fragment_drug_state, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDrugStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrugStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view stays detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<FragmentDrugStateBinding>inflateInternal(inflater, R.layout.fragment_drug_state, null, false, component);
  }

  public static FragmentDrugStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDrugStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding registered for fragment_drug_state.
    return (FragmentDrugStateBinding)bind(component, view, R.layout.fragment_drug_state);
  }
}
