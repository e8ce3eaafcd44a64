/*
 * Binding holder for the item_ailment layout, exposing its one text view and offering static
 * inflate and bind entry points. The overloads without a component argument pass DataBindingUtil's
 * default component on to the deprecated overloads. Those overloads hand the layout id to
 * ViewDataBinding, which builds and returns the concrete subclass.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;

/**
 * Abstract, so instances come only from inflate or bind. No bindable variable is declared, so
 * nothing in this class puts data into tvAilmentName; callers set its text directly.
 */
public abstract class ItemAilmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAilmentName;

  protected ItemAilmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAilmentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAilmentName = tvAilmentName;
  }

  @NonNull
  @Deprecated
  public static ItemAilmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded exactly as given, so passing attachToRoot false with a
    // non-null root lets the caller add the row to the parent later.
    return ViewDataBinding.<ItemAilmentBinding>inflateInternal(inflater, R.layout.item_ailment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAilmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, the usual form when the caller places the
    // root view itself.
    return ViewDataBinding.<ItemAilmentBinding>inflateInternal(inflater, R.layout.item_ailment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAilmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_ailment layout, since the library chooses
    // the binding class from that layout id.
    return (ItemAilmentBinding)bind(component, view, R.layout.item_ailment);
  }

  @NonNull
  public static ItemAilmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so all
    // inflation ends in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAilmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAilmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
