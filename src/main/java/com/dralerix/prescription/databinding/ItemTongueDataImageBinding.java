/*
 * Gives typed access to the single ImageView in the item_tongue_data_image layout. The layout has
 * no binding variables, so there is no setter and nothing is written to the image here; callers
 * load it through imageCase. The static inflate and bind methods pass the default binding
 * component on to ViewDataBinding, which returns the binding for this layout.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;

/**
 * Binding for item_tongue_data_image.xml; exposes the views that have ids as public fields.
 */
public abstract class ItemTongueDataImageBinding extends ViewDataBinding {
  /**
   * The image view found in the inflated tree. The caller is responsible for setting its content.
   */
  @NonNull
  public final ImageView imageCase;

  /**
   * Only subclasses call this, passing the image view found in the inflated tree.
   */
  protected ItemTongueDataImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageCase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCase = imageCase;
  }

  @NonNull
  public static ItemTongueDataImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTongueDataImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // List adapters should pass attachToRoot false so that the list adds the row itself.
    return ViewDataBinding.<ItemTongueDataImageBinding>inflateInternal(inflater, R.layout.item_tongue_data_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTongueDataImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTongueDataImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout width and height from the XML are not resolved.
    return ViewDataBinding.<ItemTongueDataImageBinding>inflateInternal(inflater, R.layout.item_tongue_data_image, null, false, component);
  }

  public static ItemTongueDataImageBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTongueDataImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_tongue_data_image, because the result is cast to this type.
    return (ItemTongueDataImageBinding)bind(component, view, R.layout.item_tongue_data_image);
  }
}
