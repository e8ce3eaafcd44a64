/*
 * Gives typed access to the views of the activity_revision_consulting_room layout. The static
 * inflate and bind methods create or attach a binding, and the concrete instance they return fills
 * the rvRoom and tvName fields. Every overload ends in ViewDataBinding.inflateInternal or the
 * library's bind with the same layout id. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() for the component argument.
 */
package com.sysavan.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavan.patient.R;

public abstract class ActivityRevisionConsultingRoomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRoom;

  @NonNull
  public final TextView tvName;

  /**
   * Only the concrete binding calls this, passing the views it found in the inflated tree; the
   * final fields are set once here and never change.
   */
  protected ActivityRevisionConsultingRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRoom, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRoom = rvRoom;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityRevisionConsultingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, the tree is added to root only when root is non-null and
    // attachToRoot is true; otherwise root, if given, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRevisionConsultingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRevisionConsultingRoomBinding>inflateInternal(inflater, R.layout.activity_revision_consulting_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRevisionConsultingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRevisionConsultingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRevisionConsultingRoomBinding>inflateInternal(inflater, R.layout.activity_revision_consulting_room, null, false, component);
  }

  public static ActivityRevisionConsultingRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRevisionConsultingRoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library call gets this layout id and its result is cast to this type, so view must come
    // from an activity_revision_consulting_room tree.
    return (ActivityRevisionConsultingRoomBinding)bind(component, view, R.layout.activity_revision_consulting_room);
  }
}
