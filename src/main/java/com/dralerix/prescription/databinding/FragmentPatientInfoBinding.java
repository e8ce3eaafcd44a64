/*
 * Holds typed references to the views of the fragment_patient_info layout: an
 * AutoCompleteClearTextView, an age EditText, a RadioGroup with two RadioButtons, and surrounding
 * containers and a label. Static inflate and bind methods create or attach an instance through
 * ViewDataBinding with R.layout.fragment_patient_info. The overloads without a component use
 * DataBindingUtil's default component. There are no layout variables, so a caller reads and writes
 * these views directly.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;
import com.dralerix.prescription.widget.AutoCompleteClearTextView;

public abstract class FragmentPatientInfoBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once by the constructor from the subclass's slot array.
   */
  @NonNull
  public final AutoCompleteClearTextView autoTvPaitentName;

  @NonNull
  public final EditText edtAge;

  @NonNull
  public final ConstraintLayout layoutInquiryTitle;

  @NonNull
  public final LinearLayout layoutPaitentInfo;

  @NonNull
  public final LinearLayout llytInquiry;

  /**
   * rdoBtnMan and rdoBtnWoman are held separately from radioGroupSex, so a caller can check either
   * button directly.
   */
  @NonNull
  public final RadioGroup radioGroupSex;

  @NonNull
  public final RadioButton rdoBtnMan;

  @NonNull
  public final RadioButton rdoBtnWoman;

  @NonNull
  public final TextView tvSex;

  protected FragmentPatientInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteClearTextView autoTvPaitentName, EditText edtAge,
      ConstraintLayout layoutInquiryTitle, LinearLayout layoutPaitentInfo,
      LinearLayout llytInquiry, RadioGroup radioGroupSex, RadioButton rdoBtnMan,
      RadioButton rdoBtnWoman, TextView tvSex) {
    // _localFieldCount is passed through; the subclass in this package uses 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoTvPaitentName = autoTvPaitentName;
    this.edtAge = edtAge;
    this.layoutInquiryTitle = layoutInquiryTitle;
    this.layoutPaitentInfo = layoutPaitentInfo;
    this.llytInquiry = llytInquiry;
    this.radioGroupSex = radioGroupSex;
    this.rdoBtnMan = rdoBtnMan;
    this.rdoBtnWoman = rdoBtnWoman;
    this.tvSex = tvSex;
  }

  /**
   * Inflates with a parent; when attachToRoot is false, the parent only provides layout params.
   */
  @NonNull
  public static FragmentPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_patient_info and returns it typed as this
    // binding.
    return ViewDataBinding.<FragmentPatientInfoBinding>inflateInternal(inflater, R.layout.fragment_patient_info, root, attachToRoot, component);
  }

  /**
   * Delegates with a null parent and no attachment.
   */
  @NonNull
  public static FragmentPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPatientInfoBinding>inflateInternal(inflater, R.layout.fragment_patient_info, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentPatientInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPatientInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this binding type.
    return (FragmentPatientInfoBinding)bind(component, view, R.layout.fragment_patient_info);
  }
}
