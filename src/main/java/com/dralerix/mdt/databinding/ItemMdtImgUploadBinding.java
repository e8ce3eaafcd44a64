/*
 * Exposes typed handles for the four views of the item_mdt_img_upload layout: an
 * XCRoundRectImageView, a delete ImageView, a loading LinearLayout and a ProgressBar. It also
 * provides factories that inflate the layout or bind an existing view. No bindable variable is
 * declared, so callers set content, visibility and click handling on these fields themselves, and
 * the runtime only resolves the views.
 */
package com.dralerix.mdt.databinding;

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
import com.dralerix.mdt.R;

public abstract class ItemMdtImgUploadBinding extends ViewDataBinding {
  @NonNull
  public final XCRoundRectImageView img;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A concrete subclass resolves the view handles and passes them in once; because they are final,
   * a binding stays tied to one inflated view tree.
   */
  protected ItemMdtImgUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XCRoundRectImageView img, ImageView imgDelete, LinearLayout llLoading,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.imgDelete = imgDelete;
    this.llLoading = llLoading;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ItemMdtImgUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which is null unless the app set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMdtImgUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates item_mdt_img_upload and returns the binding class it has registered for
    // that id.
    return ViewDataBinding.<ItemMdtImgUploadBinding>inflateInternal(inflater, R.layout.item_mdt_img_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMdtImgUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMdtImgUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root carries no parent layout params until the caller attaches
    // it.
    return ViewDataBinding.<ItemMdtImgUploadBinding>inflateInternal(inflater, R.layout.item_mdt_img_upload, null, false, component);
  }

  public static ItemMdtImgUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMdtImgUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_mdt_img_upload, because the runtime
    // picks the binding by that layout id.
    return (ItemMdtImgUploadBinding)bind(component, view, R.layout.item_mdt_img_upload);
  }
}
