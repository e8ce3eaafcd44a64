/*
 * Declares the typed view fields of fragment_ailment: an EditText, two RecyclerViews and a
 * TextView, filled once by the constructor and final after that. Callers get an instance through
 * inflate or bind. Every overload routes to ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_ailment, and the shorter ones supply DataBindingUtil's default component.
 * Because the class is abstract, the object returned is always an instance of a subclass.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;

/**
 * Binding for fragment_ailment.xml; exposes the views that have ids as public fields.
 */
public abstract class FragmentAilmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtAilment;

  @NonNull
  public final RecyclerView rvAilment;

  @NonNull
  public final RecyclerView rvAilmentTag;

  @NonNull
  public final TextView tvAilmentTypeValue;

  /**
   * Declares no variables, so only the four views are held here; _localFieldCount passes straight
   * to the superclass.
   */
  protected FragmentAilmentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtAilment, RecyclerView rvAilment, RecyclerView rvAilmentTag, TextView tvAilmentTypeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtAilment = edtAilment;
    this.rvAilment = rvAilment;
    this.rvAilmentTag = rvAilmentTag;
    this.tvAilmentTypeValue = tvAilmentTypeValue;
  }

  @NonNull
  public static FragmentAilmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAilmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new layout is added to root, and root's layout parameters apply.
    return ViewDataBinding.<FragmentAilmentBinding>inflateInternal(inflater, R.layout.fragment_ailment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAilmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAilmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller has to place the returned root view.
    return ViewDataBinding.<FragmentAilmentBinding>inflateInternal(inflater, R.layout.fragment_ailment, null, false, component);
  }

  public static FragmentAilmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAilmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_ailment layout for this cast to hold.
    return (FragmentAilmentBinding)bind(component, view, R.layout.fragment_ailment);
  }
}
