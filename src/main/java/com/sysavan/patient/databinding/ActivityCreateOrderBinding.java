/*
 * Abstract data-binding class for the activity_create_order layout, giving typed final references
 * to its two AddNumberSourceItemView views. Static inflate methods build a new view tree from that
 * layout, and bind wraps a view tree that is already inflated. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, and those call into
 * ViewDataBinding with the layout id.
 */
package com.sysavan.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavan.patient.R;
import com.sysavan.patient.widget.AddNumberSourceItemView;

public abstract class ActivityCreateOrderBinding extends ViewDataBinding {
  @NonNull
  public final AddNumberSourceItemView addViewDoctor;

  @NonNull
  public final AddNumberSourceItemView addViewTime;

  /**
   * A subclass passes in the views it finds in the inflated layout; the fields are final, so they
   * stay fixed for the life of the binding.
   */
  protected ActivityCreateOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddNumberSourceItemView addViewDoctor, AddNumberSourceItemView addViewTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addViewDoctor = addViewDoctor;
    this.addViewTime = addViewTime;
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments keep their LayoutInflater meaning: with attachToRoot
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateOrderBinding>inflateInternal(inflater, R.layout.activity_create_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityCreateOrderBinding>inflateInternal(inflater, R.layout.activity_create_order, null, false, component);
  }

  public static ActivityCreateOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_create_order, because the
    // lookup is keyed by that layout id.
    return (ActivityCreateOrderBinding)bind(component, view, R.layout.activity_create_order);
  }
}
