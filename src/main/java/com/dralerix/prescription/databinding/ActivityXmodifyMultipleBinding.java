/*
 * Gives typed access to the SystemKeyboard, the EditText, the delete image and the two count texts
 * of the activity_xmodify_multiple layout. Static inflate and bind methods create the binding
 * either from a LayoutInflater or from an already inflated root. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and call the deprecated overloads. Those
 * pass R.layout.activity_xmodify_multiple to ViewDataBinding. Views reach the fields only through
 * the protected constructor, which a subclass calls after locating them.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;
import com.dralerix.prescription.keyboard.SystemKeyboard;

public abstract class ActivityXmodifyMultipleBinding extends ViewDataBinding {
  @NonNull
  public final SystemKeyboard digitKeyboard;

  @NonNull
  public final EditText edtDouble;

  @NonNull
  public final ImageView imgDeleteDialog;

  @NonNull
  public final TextView tvCurrentCount;

  @NonNull
  public final TextView tvModifyCount;

  /**
   * Stores each of the five located views in its final field. The keyboard field is typed
   * SystemKeyboard, so the layout must declare that class for it. _localFieldCount is passed to
   * the superclass as is.
   */
  protected ActivityXmodifyMultipleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SystemKeyboard digitKeyboard, EditText edtDouble,
      ImageView imgDeleteDialog, TextView tvCurrentCount, TextView tvModifyCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.digitKeyboard = digitKeyboard;
    this.edtDouble = edtDouble;
    this.imgDeleteDialog = imgDeleteDialog;
    this.tvCurrentCount = tvCurrentCount;
    this.tvModifyCount = tvModifyCount;
  }

  @NonNull
  public static ActivityXmodifyMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root may be null, and the new view joins root only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXmodifyMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXmodifyMultipleBinding>inflateInternal(inflater, R.layout.activity_xmodify_multiple, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXmodifyMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXmodifyMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ActivityXmodifyMultipleBinding>inflateInternal(inflater, R.layout.activity_xmodify_multiple, null, false, component);
  }

  public static ActivityXmodifyMultipleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXmodifyMultipleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of activity_xmodify_multiple for the cast to this binding type to
    // succeed.
    return (ActivityXmodifyMultipleBinding)bind(component, view, R.layout.activity_xmodify_multiple);
  }
}
