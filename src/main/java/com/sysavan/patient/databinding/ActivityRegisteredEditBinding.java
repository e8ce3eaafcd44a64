/*
 * Abstract data-binding class for activity_registered_edit, holding final typed references to
 * thirteen views and one bindable RegisterOrderBean variable. The views include cancel and save
 * buttons, a name AutoCompleteTextView, age, ID-card and phone input fields, and several text
 * views. A subclass supplies the views and implements setBean, which triggers a rebind that writes
 * bean values into the text views. Instances come from inflate for a new view tree or from bind
 * for an existing one, and both paths pass the layout id into ViewDataBinding.
 */
package com.sysavan.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavan.patient.R;
import com.sysavan.patient.bean.RegisterOrderBean;
import com.sysavan.patient.widget.ZpIdCardEditText;
import com.sysavan.patient.widget.ZpPhoneEditText;

public abstract class ActivityRegisteredEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final AutoCompleteTextView edtName;

  @NonNull
  public final EditText etRegAge;

  @NonNull
  public final TextView etRegDate;

  @NonNull
  public final ZpIdCardEditText etRegIdcard;

  @NonNull
  public final ZpPhoneEditText etRegPhone;

  @NonNull
  public final TextView etRegSldate;

  @NonNull
  public final TextView etRegType;

  @NonNull
  public final LinearLayout llRegDate;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvRegDoctor;

  @NonNull
  public final TextView tvSex;

  @Bindable
  protected RegisterOrderBean mBean;

  /**
   * The implementation must pass views in this order, which follows the field names
   * alphabetically; a wrong order breaks the casts at construction.
   */
  protected ActivityRegisteredEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnSave, AutoCompleteTextView edtName,
      EditText etRegAge, TextView etRegDate, ZpIdCardEditText etRegIdcard,
      ZpPhoneEditText etRegPhone, TextView etRegSldate, TextView etRegType, LinearLayout llRegDate,
      TextView tvCost, TextView tvRegDoctor, TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtName = edtName;
    this.etRegAge = etRegAge;
    this.etRegDate = etRegDate;
    this.etRegIdcard = etRegIdcard;
    this.etRegPhone = etRegPhone;
    this.etRegSldate = etRegSldate;
    this.etRegType = etRegType;
    this.llRegDate = llRegDate;
    this.tvCost = tvCost;
    this.tvRegDoctor = tvRegDoctor;
    this.tvSex = tvSex;
  }

  /**
   * The shown implementation stores the bean, marks it dirty and requests a rebind; the values
   * reach the views on the next binding pass, not at the moment of the call.
   */
  public abstract void setBean(@Nullable RegisterOrderBean Bean);

  @Nullable
  public RegisterOrderBean getBean() {
    // Returns null until setBean is called, and after setBean(null).
    return mBean;
  }

  @NonNull
  public static ActivityRegisteredEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisteredEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments keep their LayoutInflater meaning.
    return ViewDataBinding.<ActivityRegisteredEditBinding>inflateInternal(inflater, R.layout.activity_registered_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisteredEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisteredEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the returned view to a hierarchy.
    return ViewDataBinding.<ActivityRegisteredEditBinding>inflateInternal(inflater, R.layout.activity_registered_edit, null, false, component);
  }

  public static ActivityRegisteredEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisteredEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_registered_edit.
    return (ActivityRegisteredEditBinding)bind(component, view, R.layout.activity_registered_edit);
  }
}
