/*
 * Typed handle for item_visit_home, with eight public views set once in the constructor: the row's
 * two containers and six text views. It also declares three bindable values: bean, type and
 * inquiryType. Their setters are abstract, so the implementing subclass decides what flags and
 * rebinds each one causes. The getters return the protected fields as last stored, or null if
 * never set. The static factories inflate item_visit_home or bind a view from it, with the given
 * or the default component.
 */
package com.dralerix.visit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.VisitPatientBean;
import com.dralerix.visit.R;

/**
 * Binding for a visit-home row: the bean fills the texts and inquiryType the state badge; type is stored only.
 */
public abstract class ItemVisitHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout llytConsult;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvInquiry;

  @NonNull
  public final TextView tvInquiryFlag;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRecords;

  @NonNull
  public final TextView tvStates;

  /**
   * Null until setBean has run in the subclass.
   */
  @Bindable
  protected VisitPatientBean mBean;

  @Bindable
  protected Integer mType;

  /**
   * A boxed Integer, so null can mean not set; code that reads it must check for null before
   * unboxing.
   */
  @Bindable
  protected Integer mInquiryType;

  /**
   * Six parameters share the TextView type, so a subclass passing them in the wrong order still
   * compiles and binds the wrong views. The order is alphabetical by field name.
   */
  protected ItemVisitHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout infoLayout, LinearLayout llytConsult, TextView tvClaim, TextView tvInquiry, TextView tvInquiryFlag, TextView tvMsg, TextView tvRecords, TextView tvStates) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
    this.llytConsult = llytConsult;
    this.tvClaim = tvClaim;
    this.tvInquiry = tvInquiry;
    this.tvInquiryFlag = tvInquiryFlag;
    this.tvMsg = tvMsg;
    this.tvRecords = tvRecords;
    this.tvStates = tvStates;
  }

  /**
   * Abstract so the implementation can flag this value and request a rebind.
   */
  public abstract void setBean(@Nullable VisitPatientBean bean);

  @Nullable
  public VisitPatientBean getBean() {
    return mBean;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  /**
   * Abstract like the other setters; the subclass decides whether a change triggers a pass.
   */
  public abstract void setInquiryType(@Nullable Integer inquiryType);

  @Nullable
  public Integer getInquiryType() {
    return mInquiryType;
  }

  @NonNull
  public static ItemVisitHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the returned root is not
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVisitHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_visit_home. The generic type argument stands in for a cast, so a layout
    // mismatch only fails at the call site.
    return ViewDataBinding.<ItemVisitHomeBinding>inflateInternal(inflater, R.layout.item_visit_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVisitHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVisitHomeBinding>inflateInternal(inflater, R.layout.item_visit_home, null, false, component);
  }

  public static ItemVisitHomeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_visit_home, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view. The view has to come from item_visit_home.
    return (ItemVisitHomeBinding)bind(component, view, R.layout.item_visit_home);
  }
}
