/*
 * Gives typed access to the buttons, inputs and text views of the dialog_empirical layout and
 * holds one bindable XDrugBean. Subclasses implement setDrug to store the bean in mDrug and to
 * schedule the views to refresh. getDrug returns whatever was last stored. The static inflate and
 * bind methods create the binding from a LayoutInflater or from an existing root view. Those
 * without a component argument forward DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which call ViewDataBinding.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.XDrugBean;
import com.dralerix.prescription.R;

public abstract class DialogEmpiricalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnSubtract;

  @NonNull
  public final EditText edtNum;

  @NonNull
  public final EditText etDosage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDrugUnit;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRight;

  @Bindable
  protected XDrugBean mDrug;

  /**
   * Stores the nine views a subclass has located. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected DialogEmpiricalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, Button btnSubtract, EditText edtNum, EditText etDosage, TextView title,
      TextView tvDrugUnit, TextView tvLeft, TextView tvPrice, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnSubtract = btnSubtract;
    this.edtNum = edtNum;
    this.etDosage = etDosage;
    this.title = title;
    this.tvDrugUnit = tvDrugUnit;
    this.tvLeft = tvLeft;
    this.tvPrice = tvPrice;
    this.tvRight = tvRight;
  }

  /**
   * Each subclass decides how the drug is stored and when the views are updated. A null drug is
   * permitted.
   */
  public abstract void setDrug(@Nullable XDrugBean drug);

  @Nullable
  public XDrugBean getDrug() {
    // Returns the stored field directly, so it can be null before any setDrug call.
    return mDrug;
  }

  @NonNull
  public static DialogEmpiricalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot decides whether the inflated dialog view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEmpiricalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEmpiricalBinding>inflateInternal(inflater, R.layout.dialog_empirical, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEmpiricalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEmpiricalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching. The returned root view still has to be placed, for
    // example as a dialog's content.
    return ViewDataBinding.<DialogEmpiricalBinding>inflateInternal(inflater, R.layout.dialog_empirical, null, false, component);
  }

  public static DialogEmpiricalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEmpiricalBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from dialog_empirical, or the cast to DialogEmpiricalBinding
    // cannot hold.
    return (DialogEmpiricalBinding)bind(component, view, R.layout.dialog_empirical);
  }
}
