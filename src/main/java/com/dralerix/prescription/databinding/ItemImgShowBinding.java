/*
 * Wraps the item_img_show layout, exposing its one view, an XCRoundRectImageView, through the img
 * field and offering inflate and bind entry points for it. It declares no bindable variable, so
 * nothing is written into the image here and callers load it through img themselves.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.widget.XCRoundRectImageView;
import com.dralerix.prescription.R;

public abstract class ItemImgShowBinding extends ViewDataBinding {
  @NonNull
  public final XCRoundRectImageView img;

  protected ItemImgShowBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull XCRoundRectImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static ItemImgShowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImgShowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; true also adds the item
    // to it.
    return ViewDataBinding.<ItemImgShowBinding>inflateInternal(inflater, R.layout.item_img_show, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImgShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImgShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, so the item's root gets no layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ItemImgShowBinding>inflateInternal(inflater, R.layout.item_img_show, null, false, component);
  }

  public static ItemImgShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImgShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind returns for item_img_show, relying on that
    // layout id resolving to this type.
    return (ItemImgShowBinding)bind(component, view, R.layout.item_img_show);
  }
}
