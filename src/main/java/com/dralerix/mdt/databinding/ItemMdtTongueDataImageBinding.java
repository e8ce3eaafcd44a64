/*
 * Gives typed access to the item_mdt_tongue_data_image layout, which exposes a single image view.
 * You can either inflate that layout fresh or attach to a view that is already inflated. Each
 * entry point without a component argument fills in the default binding component and forwards to
 * the overload that takes one. That overload hands the fixed layout resource to the
 * ViewDataBinding base class.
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

public abstract class ItemMdtTongueDataImageBinding extends ViewDataBinding {
  /**
   * Filled once by the subclass constructor. Being final, it keeps pointing at the same ImageView
   * for the binding's whole life.
   */
  public final ImageView imageCase;

  protected ItemMdtTongueDataImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageCase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCase = imageCase;
  }

  @NonNull
  public static ItemMdtTongueDataImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMdtTongueDataImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged. When attachToRoot is true, the inflated tree
    // is added to root, as LayoutInflater does.
    return ViewDataBinding.<ItemMdtTongueDataImageBinding>inflateInternal(inflater, R.layout.item_mdt_tongue_data_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMdtTongueDataImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMdtTongueDataImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ItemMdtTongueDataImageBinding>inflateInternal(inflater, R.layout.item_mdt_tongue_data_image, null, false, component);
  }

  public static ItemMdtTongueDataImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMdtTongueDataImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from an existing view. The cast presumes that view was inflated from
    // item_mdt_tongue_data_image.
    return (ItemMdtTongueDataImageBinding)bind(component, view, R.layout.item_mdt_tongue_data_image);
  }
}
