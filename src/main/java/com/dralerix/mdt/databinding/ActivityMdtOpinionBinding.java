/*
 * Binding for activity_mdt_opinion that exposes nine views and one bindable String, info, read
 * through getInfo and written through the abstract setInfo. Reads return mInfo directly, while the
 * subclass decides how a new value reaches the views. Static factories inflate or bind the layout
 * with DataBindingUtil's default component unless one is passed, and forward the layout id to
 * ViewDataBinding.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.mdt.R;

public abstract class ActivityMdtOpinionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView imageDoctor;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llytCheck;

  @NonNull
  public final LinearLayout llytSign;

  @NonNull
  public final TextView tvContent;

  /**
   * viewLine and viewLineThree are typed as plain View, so only View methods are available on
   * them.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineThree;

  @Bindable
  protected String mInfo;

  /**
   * Views are stored in parameter order. Three LinearLayout parameters and two View parameters
   * share types, so their order in the subclass call decides which field gets which view.
   */
  protected ActivityMdtOpinionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, EditText edtContent, ImageView imageDoctor, LinearLayout llEdit,
      LinearLayout llytCheck, LinearLayout llytSign, TextView tvContent, View viewLine,
      View viewLineThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.edtContent = edtContent;
    this.imageDoctor = imageDoctor;
    this.llEdit = llEdit;
    this.llytCheck = llytCheck;
    this.llytSign = llytSign;
    this.tvContent = tvContent;
    this.viewLine = viewLine;
    this.viewLineThree = viewLineThree;
  }

  /**
   * Abstract because storing the value alone would not refresh the views; the subclass also marks
   * the binding dirty and notifies listeners.
   */
  public abstract void setInfo(@Nullable String Info);

  @Nullable
  public String getInfo() {
    // Returns the last stored value, which is null before the first setInfo call or after
    // setInfo(null).
    return mInfo;
  }

  @NonNull
  public static ActivityMdtOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; with attachToRoot true the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mdt_opinion, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMdtOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return ActivityMdtOpinionBinding without a
    // cast.
    return ViewDataBinding.<ActivityMdtOpinionBinding>inflateInternal(inflater, R.layout.activity_mdt_opinion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMdtOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mdt_opinion, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMdtOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag match the single-argument inflate.
    return ViewDataBinding.<ActivityMdtOpinionBinding>inflateInternal(inflater, R.layout.activity_mdt_opinion, null, false, component);
  }

  public static ActivityMdtOpinionBinding bind(@NonNull View view) {
    // For a view already inflated from activity_mdt_opinion; it must be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMdtOpinionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class the base bind builds before the cast.
    return (ActivityMdtOpinionBinding)bind(component, view, R.layout.activity_mdt_opinion);
  }
}
