/*
 * Wraps the item_img_upload layout and exposes four of its views: an XCRoundRectImageView image, a
 * delete ImageView, a loading LinearLayout and a ProgressBar. Callers get it through the inflate
 * overloads, which go to inflateInternal with R.layout.item_img_upload, or through bind on a view
 * already inflated. No bindable variable is declared, so nothing shows or hides these views
 * automatically and callers drive them through the public fields.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.widget.XCRoundRectImageView;
import com.dralerix.prescription.R;

public abstract class ItemImgUploadBinding extends ViewDataBinding {
  @NonNull
  public final XCRoundRectImageView img;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * All four views must be non-null; the final fields keep them for the binding's life, so a
   * layout change means updating this list and its caller together.
   */
  protected ItemImgUploadBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull XCRoundRectImageView img, @NonNull ImageView imgDelete,
      @NonNull LinearLayout llLoading, @NonNull ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.imgDelete = imgDelete;
    this.llLoading = llLoading;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ItemImgUploadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImgUploadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent gives the item its layout parameters, and with attachToRoot true the item is also
    // attached to it.
    return ViewDataBinding.<ItemImgUploadBinding>inflateInternal(inflater, R.layout.item_img_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImgUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImgUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item's root gets no layout parameters from a container.
    return ViewDataBinding.<ItemImgUploadBinding>inflateInternal(inflater, R.layout.item_img_upload, null, false, component);
  }

  public static ItemImgUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImgUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for item_img_upload, relying on that
    // layout id resolving to this type.
    return (ItemImgUploadBinding)bind(component, view, R.layout.item_img_upload);
  }
}
