/*
 * Declares the typed view handles and the bindable PrescriptionBean for the
 * item_mdt_prescription_list row, plus static factories that inflate or bind that layout. Each
 * overload without a component passes DataBindingUtil's default component to the one that takes
 * it. That overload hands the layout id to ViewDataBinding, which builds the concrete binding. The
 * view fields are set once by the constructor and never reassigned.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.mdt.R;
import com.dralerix.mdt.bean.PrescriptionBean;

public abstract class ItemMdtPrescriptionListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout llytPrescription;

  @NonNull
  public final TextView tvCtime;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvIll;

  @NonNull
  public final TextView tvIllInfo;

  @NonNull
  public final TextView tvPatient;

  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final TextView tvPaytatus;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View vDot;

  /**
   * Row model read back by getBean. setBean both assigns it and marks it dirty, so assigning the
   * field directly would skip the marking and leave the views stale.
   */
  @Bindable
  protected PrescriptionBean mBean;

  /**
   * Receives views already located by the subclass and keeps them in final fields. The subclass
   * passes _localFieldCount as 0 because no observable fields are tracked.
   */
  protected ItemMdtPrescriptionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout llytPrescription, TextView tvCtime, TextView tvDetails,
      TextView tvDoctorName, TextView tvIll, TextView tvIllInfo, TextView tvPatient,
      TextView tvPatientInfo, TextView tvPaytatus, TextView tvShare, View vDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llytPrescription = llytPrescription;
    this.tvCtime = tvCtime;
    this.tvDetails = tvDetails;
    this.tvDoctorName = tvDoctorName;
    this.tvIll = tvIll;
    this.tvIllInfo = tvIllInfo;
    this.tvPatient = tvPatient;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPaytatus = tvPaytatus;
    this.tvShare = tvShare;
    this.vDot = vDot;
  }

  public abstract void setBean(@Nullable PrescriptionBean bean);

  @Nullable
  public PrescriptionBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMdtPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMdtPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets ViewDataBinding inflate R.layout.item_mdt_prescription_list and return the binding for
    // it. root and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<ItemMdtPrescriptionListBinding>inflateInternal(inflater, R.layout.item_mdt_prescription_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMdtPrescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMdtPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is inflated detached and the caller must add the
    // root view itself.
    return ViewDataBinding.<ItemMdtPrescriptionListBinding>inflateInternal(inflater, R.layout.item_mdt_prescription_list, null, false, component);
  }

  public static ItemMdtPrescriptionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMdtPrescriptionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated item_mdt_prescription_list hierarchy.
    return (ItemMdtPrescriptionListBinding)bind(component, view, R.layout.item_mdt_prescription_list);
  }
}
