/*
 * Exposes the two text views of the item_history_medical_record layout and provides static
 * factories that either inflate that layout or attach a binding to a view already inflated from
 * it. Every overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that same layout id, and substitutes DataBindingUtil.getDefaultComponent() when no component is
 * passed. The library then builds the concrete subclass that fills the final fields.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dralerix.mdt.R;

public abstract class ItemHistoryMedicalRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvTime;

  /**
   * The views arrive already looked up by the subclass and are stored once; _localFieldCount goes
   * straight to the base class.
   */
  protected ItemHistoryMedicalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHospital,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHospital = tvHospital;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemHistoryMedicalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryMedicalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryMedicalRecordBinding>inflateInternal(inflater, R.layout.item_history_medical_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryMedicalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryMedicalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ItemHistoryMedicalRecordBinding>inflateInternal(inflater, R.layout.item_history_medical_record, null, false, component);
  }

  public static ItemHistoryMedicalRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryMedicalRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, so the view must come from
    // item_history_medical_record for the cast to hold.
    return (ItemHistoryMedicalRecordBinding)bind(component, view, R.layout.item_history_medical_record);
  }
}
