/*
 * Gives list code typed access to the item_switch_platform layout's image and two labels, plus one
 * AssCountAccountBean variable. Instances come from inflate or bind. setBean hands the bean to the
 * subclass, which fills tvName and tvPhone from it on the next rebind; imgSwitch is exposed for
 * the caller to manage directly.
 */
package com.sysavan.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavan.patient.R;
import com.sysavan.patient.bean.AssCountAccountBean;

public abstract class ItemSwitchPlatformBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Changed only through the subclass's setBean, which also schedules the label update; getBean
   * reads it back.
   */
  @Bindable
  protected AssCountAccountBean mBean;

  /**
   * The three views come pre-resolved from the inflated tree and stay fixed for this binding's
   * life.
   */
  protected ItemSwitchPlatformBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSwitch, TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSwitch = imgSwitch;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  public abstract void setBean(@Nullable AssCountAccountBean bean);

  @Nullable
  public AssCountAccountBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemSwitchPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component; root provides layout parameters and, when
    // attachToRoot is true, also becomes the row's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwitchPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwitchPlatformBinding>inflateInternal(inflater, R.layout.item_switch_platform, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwitchPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwitchPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached row with no parent, ready for an adapter to attach.
    return ViewDataBinding.<ItemSwitchPlatformBinding>inflateInternal(inflater, R.layout.item_switch_platform, null, false, component);
  }

  public static ItemSwitchPlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwitchPlatformBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree inflated from item_switch_platform, since the cast relies on that layout
    // id.
    return (ItemSwitchPlatformBinding)bind(component, view, R.layout.item_switch_platform);
  }
}
