/*
 * Declares typed view references and two bindable variables for the fragment_western layout: a
 * drug bean and a boxed editor-type flag. Callers get an instance through inflate or bind, which
 * hand the layout id to ViewDataBinding and return the concrete implementation. They then push
 * data through setDrug and setEditorType and read it back through the getters. The getters only
 * return the protected fields, so anything a setter does beyond storing the value is up to the
 * subclass. The exposed views include two SystemKeyboard instances, two RecyclerViews, an edit
 * field and several layout containers.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.common.bean.XDrugBean;
import com.dralerix.prescription.R;
import com.dralerix.prescription.keyboard.SystemKeyboard;

public abstract class FragmentWesternBinding extends ViewDataBinding {

  @Bindable
  protected XDrugBean mDrug;

  /**
   * Boxed Boolean, so it can be null as well as true or false, and it stays null until
   * setEditorType is called.
   */
  @Bindable
  protected Boolean mEditorType;

  @NonNull
  public final SystemKeyboard digitKeyboard;

  @NonNull
  public final EditText edtWesternDrug;

  @NonNull
  public final View keyInterval;

  @NonNull
  public final FrameLayout keyboardFlyt;

  @NonNull
  public final SystemKeyboard letterKeyboard;

  @NonNull
  public final LinearLayout llytLetter;

  @NonNull
  public final LinearLayout llytWesternEdt;

  @NonNull
  public final NestedScrollView nstSvWestern;

  @NonNull
  public final RecyclerView rvWestern;

  @NonNull
  public final RecyclerView rvWesternSearch;

  @NonNull
  public final LinearLayout searchEmptyLayout;

  @NonNull
  public final View systemKeyboardHeight;

  @NonNull
  public final TextView tvEmpirical;

  @NonNull
  public final View viewDivider;

  /**
   * Called by the subclass with views already cast from the mapped bindings array. Argument order
   * must match this parameter list exactly, because several parameters share a type (View,
   * LinearLayout, SystemKeyboard), and a swap would still compile while wiring the wrong view to
   * the wrong field.
   */
  protected FragmentWesternBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SystemKeyboard digitKeyboard, EditText edtWesternDrug, View keyInterval,
      FrameLayout keyboardFlyt, SystemKeyboard letterKeyboard, LinearLayout llytLetter,
      LinearLayout llytWesternEdt, NestedScrollView nstSvWestern, RecyclerView rvWestern,
      RecyclerView rvWesternSearch, LinearLayout searchEmptyLayout, View systemKeyboardHeight,
      TextView tvEmpirical, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.digitKeyboard = digitKeyboard;
    this.edtWesternDrug = edtWesternDrug;
    this.keyInterval = keyInterval;
    this.keyboardFlyt = keyboardFlyt;
    this.letterKeyboard = letterKeyboard;
    this.llytLetter = llytLetter;
    this.llytWesternEdt = llytWesternEdt;
    this.nstSvWestern = nstSvWestern;
    this.rvWestern = rvWestern;
    this.rvWesternSearch = rvWesternSearch;
    this.searchEmptyLayout = searchEmptyLayout;
    this.systemKeyboardHeight = systemKeyboardHeight;
    this.tvEmpirical = tvEmpirical;
    this.viewDivider = viewDivider;
  }

  /**
   * Abstract, so the layout-specific subclass decides whether setting the drug also marks bindings
   * dirty and schedules a rebind.
   */
  public abstract void setDrug(@Nullable XDrugBean Drug);

  @Nullable
  public XDrugBean getDrug() {
    // Returns whatever was last stored, which may be null.
    return mDrug;
  }

  /**
   * Takes a Boolean object rather than a primitive, so callers may pass null to clear the value.
   */
  public abstract void setEditorType(@Nullable Boolean EditorType);

  @Nullable
  public Boolean getEditorType() {
    return mEditorType;
  }

  @NonNull
  public static FragmentWesternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWesternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWesternBinding>inflateInternal(inflater, R.layout.fragment_western, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWesternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWesternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentWesternBinding>inflateInternal(inflater, R.layout.fragment_western, null, false, component);
  }

  public static FragmentWesternBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWesternBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; the view is expected to be the root inflated from
    // fragment_western.
    return (FragmentWesternBinding)bind(component, view, R.layout.fragment_western);
  }
}
