/*
 * Gives typed access to the single ImageView of the item_history_record_image layout, and offers
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, so the data binding runtime, not this class, picks the concrete binding object.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.mdt.R;

public abstract class ItemHistoryRecordImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCase;

  /**
   * Called by a concrete subclass after the root view has been mapped; the image view arrives
   * already resolved, and this class holds no lookup logic of its own.
   */
  protected ItemHistoryRecordImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageCase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCase = imageCase;
  }

  @NonNull
  public static ItemHistoryRecordImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil, which stays null unless the app
    // sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryRecordImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout under the given parent and returns the binding registered
    // for this layout id.
    return ViewDataBinding.<ItemHistoryRecordImageBinding>inflateInternal(inflater, R.layout.item_history_record_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryRecordImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryRecordImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no parent layout params are applied and the caller
    // must add the returned root view itself.
    return ViewDataBinding.<ItemHistoryRecordImageBinding>inflateInternal(inflater, R.layout.item_history_record_image, null, false, component);
  }

  public static ItemHistoryRecordImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryRecordImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime picks the binding class for this layout id, so the cast holds only when the view
    // was inflated from item_history_record_image.
    return (ItemHistoryRecordImageBinding)bind(component, view, R.layout.item_history_record_image);
  }
}
