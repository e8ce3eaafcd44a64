/*
 * Gives list code access to the item_revision_consulting_room layout and one ConsultingRoomBean
 * variable. The layout exposes no views to callers, so the only way to change what a row shows is
 * setBean. The subclass fills the row's text from the bean on the next rebind.
 */
package com.sysavan.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavan.patient.R;
import com.sysavan.patient.bean.ConsultingRoomBean;

public abstract class ItemRevisionConsultingRoomBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setBean; getBean returns null until then.
   */
  @Bindable
  protected ConsultingRoomBean mBean;

  /**
   * Takes no view arguments because this layout exposes no view fields; the subclass keeps its own
   * references.
   */
  protected ItemRevisionConsultingRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable ConsultingRoomBean bean);

  @Nullable
  public ConsultingRoomBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemRevisionConsultingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the row is added to root or only
    // takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRevisionConsultingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRevisionConsultingRoomBinding>inflateInternal(inflater, R.layout.item_revision_consulting_room, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRevisionConsultingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRevisionConsultingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, leaving attachment to the caller.
    return ViewDataBinding.<ItemRevisionConsultingRoomBinding>inflateInternal(inflater, R.layout.item_revision_consulting_room, null, false, component);
  }

  public static ItemRevisionConsultingRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRevisionConsultingRoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Requires a view tree inflated from item_revision_consulting_room, since the cast depends on
    // that layout id.
    return (ItemRevisionConsultingRoomBinding)bind(component, view, R.layout.item_revision_consulting_room);
  }
}
