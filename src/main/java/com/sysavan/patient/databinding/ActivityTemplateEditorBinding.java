/*
 * Declares the binding for the activity_template_editor layout: twenty-two view fields plus two
 * bindable variables, a drug bean and an editor-type flag. The constructor receives views already
 * found in the inflated tree, and the static inflate and bind overloads create instances through
 * the library. The abstract setters for drug and editorType are left to the concrete subclass,
 * which decides how each value reaches the views. The getters return whatever was last stored and
 * may return null.
 */
package com.sysavan.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavan.patient.R;
import com.dralerix.common.bean.XDrugBean;
import com.dralerix.prescription.keyboard.SystemKeyboard;

public abstract class ActivityTemplateEditorBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ckbKeyBoard;

  @NonNull
  public final ConstraintLayout clytTitle;

  /**
   * digitKeyboard and letterKeyboard share the SystemKeyboard type, so only their layout ids tell
   * them apart.
   */
  @NonNull
  public final SystemKeyboard digitKeyboard;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgExplain;

  @NonNull
  public final FrameLayout keyboardFlyt;

  @NonNull
  public final SystemKeyboard letterKeyboard;

  @NonNull
  public final LinearLayout llytCount;

  @NonNull
  public final LinearLayout llytLetter;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final FrameLayout searchDrugLayout;

  /**
   * Declared as a plain View, so only View methods such as setVisibility or setLayoutParams are
   * available on it without a cast.
   */
  @NonNull
  public final View systemKeyboardHeight;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvGoBackIM;

  @NonNull
  public final TextView tvGram;

  @NonNull
  public final TextView tvModifyMultiple;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNoSearchDrugs;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStateStore;

  /**
   * Backing field for setDrug and getDrug; it is protected so the subclass setter can write it,
   * and it is null until a drug is set.
   */
  @Bindable
  protected XDrugBean mDrug;

  /**
   * A boxed Boolean, so it can be null; the subclass unboxes it with null treated as false when
   * choosing visibility.
   */
  @Bindable
  protected Boolean mEditorType;

  /**
   * The argument order must match the order in which the subclass passes views from its bindings
   * array. Swapping two views of the same type, such as two TextViews or the two RecyclerViews,
   * would compile but bind the wrong view.
   */
  protected ActivityTemplateEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox ckbKeyBoard, ConstraintLayout clytTitle,
      SystemKeyboard digitKeyboard, ImageView imgBack, ImageView imgExplain,
      FrameLayout keyboardFlyt, SystemKeyboard letterKeyboard, LinearLayout llytCount,
      LinearLayout llytLetter, RecyclerView rv, RecyclerView rvSearch,
      FrameLayout searchDrugLayout, View systemKeyboardHeight, TextView tvClear,
      TextView tvComplete, TextView tvGoBackIM, TextView tvGram, TextView tvModifyMultiple,
      TextView tvMoney, TextView tvNoSearchDrugs, TextView tvNum, TextView tvStateStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckbKeyBoard = ckbKeyBoard;
    this.clytTitle = clytTitle;
    this.digitKeyboard = digitKeyboard;
    this.imgBack = imgBack;
    this.imgExplain = imgExplain;
    this.keyboardFlyt = keyboardFlyt;
    this.letterKeyboard = letterKeyboard;
    this.llytCount = llytCount;
    this.llytLetter = llytLetter;
    this.rv = rv;
    this.rvSearch = rvSearch;
    this.searchDrugLayout = searchDrugLayout;
    this.systemKeyboardHeight = systemKeyboardHeight;
    this.tvClear = tvClear;
    this.tvComplete = tvComplete;
    this.tvGoBackIM = tvGoBackIM;
    this.tvGram = tvGram;
    this.tvModifyMultiple = tvModifyMultiple;
    this.tvMoney = tvMoney;
    this.tvNoSearchDrugs = tvNoSearchDrugs;
    this.tvNum = tvNum;
    this.tvStateStore = tvStateStore;
  }

  /**
   * Implemented by the subclass; callers reach it directly or through setVariable with the
   * matching variable id.
   */
  public abstract void setDrug(@Nullable XDrugBean drug);

  @Nullable
  public XDrugBean getDrug() {
    return mDrug;
  }

  public abstract void setEditorType(@Nullable Boolean editorType);

  /**
   * Returns the last stored value, or null before any setEditorType call.
   */
  @Nullable
  public Boolean getEditorType() {
    return mEditorType;
  }

  @NonNull
  public static ActivityTemplateEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplateEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is always inflated from R.layout.activity_template_editor, and its binding is
    // returned typed as this class.
    return ViewDataBinding.<ActivityTemplateEditorBinding>inflateInternal(inflater, R.layout.activity_template_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTemplateEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplateEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTemplateEditorBinding>inflateInternal(inflater, R.layout.activity_template_editor, null, false, component);
  }

  public static ActivityTemplateEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemplateEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so view must be the root of an activity_template_editor tree.
    return (ActivityTemplateEditorBinding)bind(component, view, R.layout.activity_template_editor);
  }
}
