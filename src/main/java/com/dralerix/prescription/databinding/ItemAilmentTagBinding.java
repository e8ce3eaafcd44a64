/*
 * Binding holder for item_ailment_tag: it keeps typed references to the row's edit text, delete
 * icon, tag container, tag list, length label and spacer view, plus one bindable AilmentBean.
 * Callers get an instance through inflate or bind and then call setBean. The concrete subclass
 * turns that bean into view state, and getBean reads back the last value stored. The factory
 * overloads without a component argument delegate with DataBindingUtil's default component.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.AilmentBean;
import com.dralerix.prescription.R;
import com.dralerix.prescription.widget.CustomLinearLayout;
import com.dralerix.prescription.widget.TagChildRecyclerview;

/**
 * The view fields are final and set once in the constructor, so a binding always refers to the
 * same views for its whole life.
 */
public abstract class ItemAilmentTagBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtAlimentName;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final CustomLinearLayout llytTag;

  @NonNull
  public final TagChildRecyclerview rvTag;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final View viewInterval;

  @Bindable
  protected AilmentBean mBean;

  /**
   * Stores each view argument in its field after the superclass records the root and component.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ItemAilmentTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtAlimentName, ImageView imgDelete, CustomLinearLayout llytTag,
      TagChildRecyclerview rvTag, TextView tvLength, View viewInterval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtAlimentName = edtAlimentName;
    this.imgDelete = imgDelete;
    this.llytTag = llytTag;
    this.rvTag = rvTag;
    this.tvLength = tvLength;
    this.viewInterval = viewInterval;
  }

  /**
   * Abstract so the concrete class can mark its dirty bit and schedule a rebind after storing the
   * value; null is accepted.
   */
  public abstract void setBean(@Nullable AilmentBean Bean);

  @Nullable
  public AilmentBean getBean() {
    // Returns null until setBean has run, and returns the field exactly as stored.
    return mBean;
  }

  @NonNull
  @Deprecated
  public static ItemAilmentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged to inflateInternal, together with the
    // item_ailment_tag layout id.
    return ViewDataBinding.<ItemAilmentTagBinding>inflateInternal(inflater, R.layout.item_ailment_tag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAilmentTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAilmentTagBinding>inflateInternal(inflater, R.layout.item_ailment_tag, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAilmentTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_ailment_tag layout.
    return (ItemAilmentTagBinding)bind(component, view, R.layout.item_ailment_tag);
  }

  @NonNull
  public static ItemAilmentTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so every inflate path reaches
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAilmentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAilmentTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
