/*
 * Holds references to thirteen views of the activity_empirical_prescription_details layout, eight
 * of them MedicationGuidanceView widgets, plus one bindable variable of type XDrugDetailsBean. A
 * concrete subclass implements setDrug, and getDrug reads back the protected mDrug field it keeps.
 * As in the other bindings, the static inflate and bind overloads without a component supply
 * DataBindingUtil's default component and forward to deprecated overloads that pass the layout id
 * to ViewDataBinding's helpers.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.XDrugDetailsBean;
import com.dralerix.prescription.R;
import com.dralerix.prescription.widget.MedicationGuidanceView;

public abstract class ActivityEmpiricalPrescriptionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llytBottom;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MedicationGuidanceView mgvAuxiliary;

  @NonNull
  public final MedicationGuidanceView mgvDosage;

  @NonNull
  public final MedicationGuidanceView mgvFormula;

  @NonNull
  public final MedicationGuidanceView mgvIndications;

  @NonNull
  public final MedicationGuidanceView mgvPrecautions;

  @NonNull
  public final MedicationGuidanceView mgvProcess;

  @NonNull
  public final MedicationGuidanceView mgvSpec;

  @NonNull
  public final MedicationGuidanceView mgvTaboo;

  @NonNull
  public final TextView tvText;

  @Bindable
  protected XDrugDetailsBean mDrug;

  protected ActivityEmpiricalPrescriptionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAdd, ImageView img, LinearLayout llytBottom,
      ConstraintLayout main, MedicationGuidanceView mgvAuxiliary, MedicationGuidanceView mgvDosage,
      MedicationGuidanceView mgvFormula, MedicationGuidanceView mgvIndications,
      MedicationGuidanceView mgvPrecautions, MedicationGuidanceView mgvProcess,
      MedicationGuidanceView mgvSpec, MedicationGuidanceView mgvTaboo, TextView tvText) {
    // _localFieldCount is passed through unchanged; every view field is assigned once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.img = img;
    this.llytBottom = llytBottom;
    this.main = main;
    this.mgvAuxiliary = mgvAuxiliary;
    this.mgvDosage = mgvDosage;
    this.mgvFormula = mgvFormula;
    this.mgvIndications = mgvIndications;
    this.mgvPrecautions = mgvPrecautions;
    this.mgvProcess = mgvProcess;
    this.mgvSpec = mgvSpec;
    this.mgvTaboo = mgvTaboo;
    this.tvText = tvText;
  }

  /**
   * Implemented by the concrete binding class; callers set the bean through this method rather
   * than by writing mDrug directly.
   */
  public abstract void setDrug(@Nullable XDrugDetailsBean Drug);

  @Nullable
  public XDrugDetailsBean getDrug() {
    // Returns the bean reference last stored through setDrug, or null if none was set.
    return mDrug;
  }

  @NonNull
  public static ActivityEmpiricalPrescriptionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the new tree, and attachToRoot decides whether the tree is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmpiricalPrescriptionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEmpiricalPrescriptionDetailsBinding>inflateInternal(inflater, R.layout.activity_empirical_prescription_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmpiricalPrescriptionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmpiricalPrescriptionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<ActivityEmpiricalPrescriptionDetailsBinding>inflateInternal(inflater, R.layout.activity_empirical_prescription_details, null, false, component);
  }

  public static ActivityEmpiricalPrescriptionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmpiricalPrescriptionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree already inflated from activity_empirical_prescription_details; the layout
    // id tells the helper which binding to create.
    return (ActivityEmpiricalPrescriptionDetailsBinding)bind(component, view, R.layout.activity_empirical_prescription_details);
  }
}
