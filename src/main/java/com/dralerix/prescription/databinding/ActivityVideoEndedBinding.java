/*
 * Holds typed references to the views of the activity_video_ended layout and offers static ways to
 * inflate that layout or to attach to a view already inflated from it. The protected constructor
 * receives views already located by a subclass and stores each in a final field. The inflate and
 * bind overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overloads marked deprecated. Those overloads do the work through ViewDataBinding.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;

public abstract class ActivityVideoEndedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final TextView tvBackChat;

  @NonNull
  public final TextView tvOnLine;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View viewHolderplace;

  /**
   * Only stores the views it is given, so flView, tvBackChat, tvOnLine, tvVideo and
   * viewHolderplace can be used without findViewById. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityVideoEndedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flView, TextView tvBackChat, TextView tvOnLine, TextView tvVideo,
      View viewHolderplace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flView = flView;
    this.tvBackChat = tvBackChat;
    this.tvOnLine = tvOnLine;
    this.tvVideo = tvVideo;
    this.viewHolderplace = viewHolderplace;
  }

  @NonNull
  public static ActivityVideoEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated view is added to root,
    // following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoEndedBinding>inflateInternal(inflater, R.layout.activity_video_ended, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoEndedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityVideoEndedBinding>inflateInternal(inflater, R.layout.activity_video_ended, null, false, component);
  }

  public static ActivityVideoEndedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoEndedBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from activity_video_ended. The result is cast to this type.
    return (ActivityVideoEndedBinding)bind(component, view, R.layout.activity_video_ended);
  }
}
