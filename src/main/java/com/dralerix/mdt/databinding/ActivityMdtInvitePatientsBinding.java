/*
 * Binding for the activity_mdt_invite_patients layout that exposes nine views as final fields,
 * plus static factories that inflate or bind the layout. Overloads without a component fill in
 * DataBindingUtil's default component and defer to the deprecated versions. Those versions pass
 * the layout id to ViewDataBinding, which produces the concrete binding. Views reach the fields
 * only through the protected constructor, which a subclass calls.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fh.baselib.widget.DoctorTabLayout;
import com.dralerix.mdt.R;

public abstract class ActivityMdtInvitePatientsBinding extends ViewDataBinding {
  @NonNull
  public final TextView anyTimeAnyWhere;

  /**
   * Typed as TextView rather than Button, so only TextView methods are available on it. Changing
   * the widget type in the layout also requires changing this field and the constructor parameter.
   */
  @NonNull
  public final TextView btnSave;

  /**
   * Unlike btnSave, this field is a Button.
   */
  @NonNull
  public final Button btnShare;

  @NonNull
  public final DoctorTabLayout dtDoctortab;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView tvGethome;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments are stored by position. Four TextView and three ImageView parameters share a type,
   * so a swapped argument compiles but binds the wrong view.
   */
  protected ActivityMdtInvitePatientsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView anyTimeAnyWhere, TextView btnSave, Button btnShare,
      DoctorTabLayout dtDoctortab, ImageView imgLeft, ImageView imgQr, ImageView imgRight,
      TextView tvGethome, TextView tvName) {
    // _localFieldCount is the number of observable fields the base class will track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.anyTimeAnyWhere = anyTimeAnyWhere;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.dtDoctortab = dtDoctortab;
    this.imgLeft = imgLeft;
    this.imgQr = imgQr;
    this.imgRight = imgRight;
    this.tvGethome = tvGethome;
    this.tvName = tvName;
  }

  /**
   * Supplies the default component so callers only choose the parent and whether to attach to it.
   */
  @NonNull
  public static ActivityMdtInvitePatientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mdt_invite_patients, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMdtInvitePatientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as well as returned.
    return ViewDataBinding.<ActivityMdtInvitePatientsBinding>inflateInternal(inflater, R.layout.activity_mdt_invite_patients, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the root view.
   */
  @NonNull
  public static ActivityMdtInvitePatientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mdt_invite_patients, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMdtInvitePatientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag match the single-argument inflate above.
    return ViewDataBinding.<ActivityMdtInvitePatientsBinding>inflateInternal(inflater, R.layout.activity_mdt_invite_patients, null, false, component);
  }

  /**
   * For a view already inflated from activity_mdt_invite_patients; it must be that layout's root.
   */
  public static ActivityMdtInvitePatientsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMdtInvitePatientsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the base bind builds for the view before the cast.
    return (ActivityMdtInvitePatientsBinding)bind(component, view, R.layout.activity_mdt_invite_patients);
  }
}
