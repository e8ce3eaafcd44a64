/*
 * Declares the binding for item_mdt_team, which exposes no view fields and carries a single
 * bindable String, mName. Overloads without a component add DataBindingUtil's default component,
 * then resolve the layout through ViewDataBinding. setName is left to the subclass, which stores
 * the string and refreshes the row's text.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.mdt.R;

public abstract class ItemMdtTeamBinding extends ViewDataBinding {
  /**
   * Last value given to setName; null until then.
   */
  @Bindable
  protected String mName;

  protected ItemMdtTeamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ItemMdtTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMdtTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once.
    return ViewDataBinding.<ItemMdtTeamBinding>inflateInternal(inflater, R.layout.item_mdt_team, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMdtTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMdtTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, so the caller attaches the root.
    return ViewDataBinding.<ItemMdtTeamBinding>inflateInternal(inflater, R.layout.item_mdt_team, null, false, component);
  }

  public static ItemMdtTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMdtTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be an item_mdt_team root.
    return (ItemMdtTeamBinding)bind(component, view, R.layout.item_mdt_team);
  }
}
