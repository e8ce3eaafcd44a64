/*
 * Holds the single RecyclerView, rvImg, of the fragment_img_upload layout. Static inflate and bind
 * methods create or attach an instance through ViewDataBinding using R.layout.fragment_img_upload.
 * The overloads without a component pass DataBindingUtil's default component.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;

public abstract class FragmentImgUploadBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvImg;

  protected FragmentImgUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvImg) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once from the subclass's mapped views and never changed.
    this.rvImg = rvImg;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params for the inflated root.
   */
  @NonNull
  public static FragmentImgUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImgUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns it typed as this binding.
    return ViewDataBinding.<FragmentImgUploadBinding>inflateInternal(inflater, R.layout.fragment_img_upload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImgUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; same as passing null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImgUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImgUploadBinding>inflateInternal(inflater, R.layout.fragment_img_upload, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_img_upload, using the default component.
   */
  public static FragmentImgUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImgUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type.
    return (FragmentImgUploadBinding)bind(component, view, R.layout.fragment_img_upload);
  }
}
