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

/**
 * Binding for the drug state and store dialog, holding two lists and the cancel and confirm
 * labels.
 */
public abstract class FragmentDialogDrugstateStoreBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvState;

  @NonNull
  public final RecyclerView rvStore;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The subclass passes views in field order; a mismatch would place the wrong view in a field.
   */
  protected FragmentDialogDrugstateStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, RecyclerView rvState, RecyclerView rvStore,
      TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.rvState = rvState;
    this.rvStore = rvStore;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static FragmentDialogDrugstateStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so global binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogDrugstateStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay fragment_dialog_drugstate_store, or the fields and casts will not
    // match.
    return ViewDataBinding.<FragmentDialogDrugstateStoreBinding>inflateInternal(inflater, R.layout.fragment_dialog_drugstate_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogDrugstateStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogDrugstateStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and left detached.
    return ViewDataBinding.<FragmentDialogDrugstateStoreBinding>inflateInternal(inflater, R.layout.fragment_dialog_drugstate_store, null, false, component);
  }

  public static FragmentDialogDrugstateStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogDrugstateStoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_dialog_drugstate_store, or the cast fails.
    return (FragmentDialogDrugstateStoreBinding)bind(component, view, R.layout.fragment_dialog_drugstate_store);
  }
}
