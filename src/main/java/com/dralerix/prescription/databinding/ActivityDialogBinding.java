/*
 * Holds the thirteen buttons of R.layout.activity_dialog as public final fields and supplies the
 * static factories that produce a binding for that layout. Inflating and binding both go through
 * ViewDataBinding, which selects the concrete subclass for the layout id. That subclass passes the
 * buttons it found back through the protected constructor. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;

/**
 * Binding for activity_dialog.xml; exposes the views that have ids as public fields.
 */
public abstract class ActivityDialogBinding extends ViewDataBinding {
  /**
   * btn1 and btn2 are kept apart from the eleven btnDrugs fields, which are numbered 1 to 11 and
   * appear in the same order as the constructor parameters.
   */
  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btnDrugs1;

  @NonNull
  public final Button btnDrugs2;

  @NonNull
  public final Button btnDrugs3;

  @NonNull
  public final Button btnDrugs4;

  @NonNull
  public final Button btnDrugs5;

  @NonNull
  public final Button btnDrugs6;

  @NonNull
  public final Button btnDrugs7;

  @NonNull
  public final Button btnDrugs8;

  @NonNull
  public final Button btnDrugs9;

  @NonNull
  public final Button btnDrugs10;

  @NonNull
  public final Button btnDrugs11;

  /**
   * The parameter order must match the order in which the subclass passes its bindings slots.
   * Every parameter is a Button, so swapping two of them still compiles but wires the wrong view
   * to the field.
   */
  protected ActivityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btn1, Button btn2, Button btnDrugs1, Button btnDrugs2, Button btnDrugs3, Button btnDrugs4, Button btnDrugs5, Button btnDrugs6, Button btnDrugs7, Button btnDrugs8, Button btnDrugs9, Button btnDrugs10, Button btnDrugs11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btnDrugs1 = btnDrugs1;
    this.btnDrugs2 = btnDrugs2;
    this.btnDrugs3 = btnDrugs3;
    this.btnDrugs4 = btnDrugs4;
    this.btnDrugs5 = btnDrugs5;
    this.btnDrugs6 = btnDrugs6;
    this.btnDrugs7 = btnDrugs7;
    this.btnDrugs8 = btnDrugs8;
    this.btnDrugs9 = btnDrugs9;
    this.btnDrugs10 = btnDrugs10;
    this.btnDrugs11 = btnDrugs11;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_dialog and returns the binding attached to its
   * root; attachToRoot decides whether the tree is added to root.
   */
  @NonNull
  @Deprecated
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDialogBinding>inflateInternal(inflater, R.layout.activity_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDialogBinding>inflateInternal(inflater, R.layout.activity_dialog, null, false, component);
  }

  public static ActivityDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for view against R.layout.activity_dialog and casts it to this
   * type, so view must be the root of that layout.
   */
  @Deprecated
  public static ActivityDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDialogBinding)bind(component, view, R.layout.activity_dialog);
  }
}
