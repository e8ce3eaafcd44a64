/*
 * Binds the record-editing screen of the activity_edit_record layout: its text, edit and image
 * views, radio buttons and groups, containers, and RecordEditView fields. It also holds one
 * bindable EditemrDetailBean for layout expressions. A caller obtains an instance from inflate or
 * bind, and both routes resolve to this layout id. It can then assign data with setBean and read
 * it back with getBean. Every view field is final and filled once by the constructor, while mBean
 * is the only state that changes afterward. setBean is abstract, so the concrete binding subclass
 * decides how a new bean reaches the views.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.EditemrDetailBean;
import com.dralerix.prescription.widget.RecordEditView;
import com.dralerix.prescription.widget.ZpPhoneEditText;

public abstract class ActivityEditRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView city;

  /**
   * An EditText, so unlike the TextView fields it accepts typed input.
   */
  @NonNull
  public final EditText etView;

  @NonNull
  public final FrameLayout flCheckImage;

  @NonNull
  public final FrameLayout flTongueImage;

  @NonNull
  public final EditText height;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final TextView idCardType;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final TextView kg;

  /**
   * The underscore suffix is the field name that callers use; the constructor parameter that fills
   * it is named plain layout.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout llMarital;

  @NonNull
  public final LinearLayout llSpecial;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * Typed as the app's ZpPhoneEditText widget, so its behavior beyond being a view is defined by
   * that class.
   */
  @NonNull
  public final ZpPhoneEditText phone;

  @NonNull
  public final RadioButton rbCondition1;

  @NonNull
  public final RadioButton rbCondition2;

  @NonNull
  public final RadioButton rbCondition3;

  @NonNull
  public final RadioButton rbMarital1;

  @NonNull
  public final RadioButton rbMarital2;

  @NonNull
  public final RadioButton rbMarital3;

  @NonNull
  public final RadioButton rbMarital4;

  @NonNull
  public final RadioButton rbSpecial1;

  @NonNull
  public final RadioButton rbSpecial2;

  @NonNull
  public final RadioButton rbSpecial3;

  @NonNull
  public final RadioButton rbSpecial4;

  /**
   * One of several RecordEditView fields; they share one custom widget type but are separate
   * instances, each with its own field.
   */
  @NonNull
  public final RecordEditView reAllergy;

  @NonNull
  public final RecordEditView reDiagnose;

  @NonNull
  public final RecordEditView reDialectics;

  @NonNull
  public final RecordEditView reDisease;

  @NonNull
  public final RecordEditView reEditMainSuit;

  @NonNull
  public final RecordEditView reFamily;

  @NonNull
  public final RecordEditView reMainSuit;

  @NonNull
  public final TextView reMarital;

  @NonNull
  public final RecordEditView reMe;

  @NonNull
  public final RecordEditView reNowMedical;

  @NonNull
  public final RecordEditView reOpinion;

  @NonNull
  public final RecordEditView rePastMedical;

  @NonNull
  public final RecordEditView reSpecial;

  /**
   * This group and rgMarital, rgMarital2 and rgSpecial are exposed separately from the RadioButton
   * fields, so callers can read either a group or a single button.
   */
  @NonNull
  public final RadioGroup rgCondition;

  @NonNull
  public final RadioGroup rgMarital;

  @NonNull
  public final RadioGroup rgMarital2;

  @NonNull
  public final RadioGroup rgSpecial;

  @NonNull
  public final TextView sex;

  @NonNull
  public final FrameLayout titleRootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCheckNum;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTongue;

  @NonNull
  public final TextView tvTongueNum;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final View vBottom;

  @NonNull
  public final EditText weight;

  @Bindable
  protected EditemrDetailBean mBean;

  /**
   * The binding machinery supplies the views as arguments, and each one is copied into its
   * matching final field. The first three arguments go to ViewDataBinding unchanged.
   */
  protected ActivityEditRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCommit, TextView btnSave, TextView city, EditText etView,
      FrameLayout flCheckImage, FrameLayout flTongueImage, EditText height, TextView idCard,
      TextView idCardType, ImageView imgLeft, TextView kg, LinearLayout layout,
      LinearLayout llMarital, LinearLayout llSpecial, TextView name, NestedScrollView nsv,
      ZpPhoneEditText phone, RadioButton rbCondition1, RadioButton rbCondition2,
      RadioButton rbCondition3, RadioButton rbMarital1, RadioButton rbMarital2,
      RadioButton rbMarital3, RadioButton rbMarital4, RadioButton rbSpecial1, RadioButton rbSpecial2,
      RadioButton rbSpecial3, RadioButton rbSpecial4, RecordEditView reAllergy,
      RecordEditView reDiagnose, RecordEditView reDialectics, RecordEditView reDisease,
      RecordEditView reEditMainSuit, RecordEditView reFamily, RecordEditView reMainSuit,
      TextView reMarital, RecordEditView reMe, RecordEditView reNowMedical,
      RecordEditView reOpinion, RecordEditView rePastMedical, RecordEditView reSpecial,
      RadioGroup rgCondition, RadioGroup rgMarital, RadioGroup rgMarital2, RadioGroup rgSpecial,
      TextView sex, FrameLayout titleRootView, TextView tv1, TextView tvCheck, TextView tvCheckNum,
      TextView tvCity, TextView tvDate, TextView tvDepartment, TextView tvHeight, TextView tvNo,
      TextView tvPhone, TextView tvTitle, TextView tvTongue, TextView tvTongueNum, TextView tvWeight,
      View vBottom, EditText weight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.btnSave = btnSave;
    this.city = city;
    this.etView = etView;
    this.flCheckImage = flCheckImage;
    this.flTongueImage = flTongueImage;
    this.height = height;
    this.idCard = idCard;
    this.idCardType = idCardType;
    this.imgLeft = imgLeft;
    this.kg = kg;
    // This assignment is where the parameter named layout becomes the layout_2 field, so renaming
    // either side must keep them paired.
    this.layout_2 = layout;
    this.llMarital = llMarital;
    this.llSpecial = llSpecial;
    this.name = name;
    this.nsv = nsv;
    this.phone = phone;
    this.rbCondition1 = rbCondition1;
    this.rbCondition2 = rbCondition2;
    this.rbCondition3 = rbCondition3;
    this.rbMarital1 = rbMarital1;
    this.rbMarital2 = rbMarital2;
    this.rbMarital3 = rbMarital3;
    this.rbMarital4 = rbMarital4;
    this.rbSpecial1 = rbSpecial1;
    this.rbSpecial2 = rbSpecial2;
    this.rbSpecial3 = rbSpecial3;
    this.rbSpecial4 = rbSpecial4;
    this.reAllergy = reAllergy;
    this.reDiagnose = reDiagnose;
    this.reDialectics = reDialectics;
    this.reDisease = reDisease;
    this.reEditMainSuit = reEditMainSuit;
    this.reFamily = reFamily;
    this.reMainSuit = reMainSuit;
    this.reMarital = reMarital;
    this.reMe = reMe;
    this.reNowMedical = reNowMedical;
    this.reOpinion = reOpinion;
    this.rePastMedical = rePastMedical;
    this.reSpecial = reSpecial;
    this.rgCondition = rgCondition;
    this.rgMarital = rgMarital;
    this.rgMarital2 = rgMarital2;
    this.rgSpecial = rgSpecial;
    this.sex = sex;
    this.titleRootView = titleRootView;
    this.tv1 = tv1;
    this.tvCheck = tvCheck;
    this.tvCheckNum = tvCheckNum;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvDepartment = tvDepartment;
    this.tvHeight = tvHeight;
    this.tvNo = tvNo;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvTongue = tvTongue;
    this.tvTongueNum = tvTongueNum;
    this.tvWeight = tvWeight;
    this.vBottom = vBottom;
    this.weight = weight;
  }

  /**
   * The subclass implementation decides how the bean updates the views. Passing null is allowed by
   * the annotation.
   */
  public abstract void setBean(@Nullable EditemrDetailBean bean);

  /**
   * Returns whatever setBean last stored. It returns null before the first call or after
   * setBean(null), so callers must check for null.
   */
  @Nullable
  public EditemrDetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityEditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, and root with attachToRoot follows
    // LayoutInflater rules: false keeps the view detached while taking root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths converge here with the same layout id, so changing the layout resource
    // only needs this id and the one used by bind kept consistent.
    return ViewDataBinding.<ActivityEditRecordBinding>inflateInternal(inflater, R.layout.activity_edit_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller attaches the returned root view
    // itself.
    return ViewDataBinding.<ActivityEditRecordBinding>inflateInternal(inflater, R.layout.activity_edit_record, null, false, component);
  }

  /**
   * Wraps an existing view tree, for example one already inflated, instead of inflating a new one.
   */
  public static ActivityEditRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for this layout id and returns a general
    // ViewDataBinding, which is cast to this type.
    return (ActivityEditRecordBinding)bind(component, view, R.layout.activity_edit_record);
  }
}
