/*
 * Holds typed references to the five views of the activity_video_notify layout: three buttons, a
 * close image and a title text. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and the bind overloads wrap a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The class is abstract
 * and declares no variables, so callers only read the view fields after inflating or binding.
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

import com.dralerix.mdt.R;

@SuppressWarnings("unchecked")
public abstract class ActivityVideoNotifyBinding extends ViewDataBinding {
  @NonNull
  public final Button gotoRoom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Button lateGoto;

  @NonNull
  public final Button nowGoto;

  @NonNull
  public final TextView tvTitle;

  /**
   * The concrete subclass locates and casts each view; this constructor only stores them in the
   * final fields.
   */
  protected ActivityVideoNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button gotoRoom, ImageView ivClose, Button lateGoto, Button nowGoto, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotoRoom = gotoRoom;
    this.ivClose = ivClose;
    this.lateGoto = lateGoto;
    this.nowGoto = nowGoto;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityVideoNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVideoNotifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_notify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root has no parent and no
    // layout params derived from one.
    return (ActivityVideoNotifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_notify, null, false, component);
  }

  public static ActivityVideoNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoNotifyBinding)bind(component, view, R.layout.activity_video_notify);
  }
}
