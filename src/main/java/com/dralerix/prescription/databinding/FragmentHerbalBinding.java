/*
 * Holds typed references to the views of the fragment_herbal layout, plus two layout variables: a
 * drug bean and a nullable editor-type flag. The static inflate and bind methods create or attach
 * an instance by handing R.layout.fragment_herbal to ViewDataBinding. The overloads without a
 * component pass DataBindingUtil's default component. A concrete subclass supplies every view
 * through the protected constructor and implements the two abstract setters that fill mDrug and
 * mEditorType, which the getters read back.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.common.bean.XDrugBean;
import com.dralerix.prescription.R;
import com.dralerix.prescription.keyboard.SystemKeyboard;

public abstract class FragmentHerbalBinding extends ViewDataBinding {
  /**
   * Each view field below is final and assigned exactly once by the constructor, from the views
   * the subclass pulls out of the inflated layout. None is reassigned afterwards, so a reference
   * stays valid for the life of the binding.
   */
  @NonNull
  public final SystemKeyboard digitKeyboard;

  @NonNull
  public final FrameLayout keyboardFlyt;

  @NonNull
  public final SystemKeyboard letterKeyboard;

  @NonNull
  public final LinearLayout llytConversionTips;

  @NonNull
  public final LinearLayout llytLetter;

  @NonNull
  public final LinearLayout llytSmallTips;

  @NonNull
  public final LinearLayout llytSmallTipsDelete;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final FrameLayout searchDrugLayout;

  @NonNull
  public final View systemKeyboardHeight;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvNoSearchDrugs;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvStandardTips;

  @NonNull
  public final TextView tvViewDetails;

  /**
   * Whatever the last setDrug call stored; getDrug returns it as is. It is null until a setter, or
   * setVariable with BR.drug, supplies a value.
   */
  @Bindable
  protected XDrugBean mDrug;

  /**
   * A boxed Boolean rather than a primitive, so "not yet set" (null) is distinct from false;
   * getEditorType can therefore return null.
   */
  @Bindable
  protected Boolean mEditorType;

  protected FragmentHerbalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SystemKeyboard digitKeyboard, FrameLayout keyboardFlyt, SystemKeyboard letterKeyboard,
      LinearLayout llytConversionTips, LinearLayout llytLetter, LinearLayout llytSmallTips,
      LinearLayout llytSmallTipsDelete, RecyclerView rv, RecyclerView rvSearch,
      FrameLayout searchDrugLayout, View systemKeyboardHeight, TextView tvClose,
      TextView tvNoSearchDrugs, TextView tvSmall, TextView tvStandardTips, TextView tvViewDetails) {
    // _localFieldCount is forwarded unchanged to ViewDataBinding; the subclass in this package
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.digitKeyboard = digitKeyboard;
    this.keyboardFlyt = keyboardFlyt;
    this.letterKeyboard = letterKeyboard;
    this.llytConversionTips = llytConversionTips;
    this.llytLetter = llytLetter;
    this.llytSmallTips = llytSmallTips;
    this.llytSmallTipsDelete = llytSmallTipsDelete;
    this.rv = rv;
    this.rvSearch = rvSearch;
    this.searchDrugLayout = searchDrugLayout;
    this.systemKeyboardHeight = systemKeyboardHeight;
    this.tvClose = tvClose;
    this.tvNoSearchDrugs = tvNoSearchDrugs;
    this.tvSmall = tvSmall;
    this.tvStandardTips = tvStandardTips;
    this.tvViewDetails = tvViewDetails;
  }

  /**
   * Implemented by the subclass, which stores the argument into mDrug; null is accepted.
   */
  public abstract void setDrug(@Nullable XDrugBean Drug);

  @Nullable
  public XDrugBean getDrug() {
    return mDrug;
  }

  /**
   * Implemented by the subclass, which stores the argument into mEditorType; null is accepted.
   */
  public abstract void setEditorType(@Nullable Boolean editorType);

  @Nullable
  public Boolean getEditorType() {
    return mEditorType;
  }

  /**
   * Inflates with the given parent and attach flag. With attachToRoot false, the parent is only
   * used by LayoutInflater to build layout params.
   */
  @NonNull
  public static FragmentHerbalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHerbalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_herbal and returns it as this binding type;
    // component may be null.
    return ViewDataBinding.<FragmentHerbalBinding>inflateInternal(inflater, R.layout.fragment_herbal, root, attachToRoot, component);
  }

  /**
   * Same as the two-argument form with no parent, so the result is never attached.
   */
  @NonNull
  public static FragmentHerbalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHerbalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag mean the returned root has no layout params from a
    // container.
    return ViewDataBinding.<FragmentHerbalBinding>inflateInternal(inflater, R.layout.fragment_herbal, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static FragmentHerbalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHerbalBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, resolved against
    // R.layout.fragment_herbal.
    return (FragmentHerbalBinding)bind(component, view, R.layout.fragment_herbal);
  }
}
