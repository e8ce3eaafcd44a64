/*
 * Gives list code typed access to the views of the item_registration_record layout plus one
 * RecordDateBean variable. A caller gets an instance from inflate or bind, keeps it with the row,
 * and calls setBean. The concrete subclass then stores the bean in mBean and later writes its
 * values into the views. The view fields are fixed at construction, while mBean changes with every
 * setBean call.
 */
package com.sysavan.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavan.patient.R;
import com.fh.baselib.entity.RecordDateBean;

public abstract class ItemRegistrationRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvResidue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewBorder;

  /**
   * Read by getBean and written by the subclass's setBean, which also schedules the view update;
   * it stays null until the first setBean call.
   */
  @Bindable
  protected RecordDateBean mBean;

  /**
   * Receives views already found in the inflated hierarchy, so the final fields point into that
   * one tree for the binding's whole lifetime.
   */
  protected ItemRegistrationRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCategory, TextView tvNumber, TextView tvResidue, TextView tvTime, View viewBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategory = tvCategory;
    this.tvNumber = tvNumber;
    this.tvResidue = tvResidue;
    this.tvTime = tvTime;
    this.viewBorder = viewBorder;
  }

  public abstract void setBean(@Nullable RecordDateBean bean);

  @Nullable
  public RecordDateBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemRegistrationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil; with attachToRoot false, root only
    // supplies layout parameters and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegistrationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRegistrationRecordBinding>inflateInternal(inflater, R.layout.item_registration_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegistrationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegistrationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root is detached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<ItemRegistrationRecordBinding>inflateInternal(inflater, R.layout.item_registration_record, null, false, component);
  }

  public static ItemRegistrationRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRegistrationRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree already inflated from item_registration_record, because the cast relies
    // on that layout id.
    return (ItemRegistrationRecordBinding)bind(component, view, R.layout.item_registration_record);
  }
}
