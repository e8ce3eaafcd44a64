/*
 * Holds the team name and team info text views of the item_search_team layout and offers static
 * factories that inflate that layout or bind a view already inflated from it. All overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and use
 * DataBindingUtil.getDefaultComponent() when the caller gives no component. The library supplies
 * the concrete subclass that fills the two final fields.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dralerix.mdt.R;

public abstract class ItemSearchTeamBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamInfo;

  protected ItemSearchTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTeamName,
      TextView tvTeamInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTeamName = tvTeamName;
    this.tvTeamInfo = tvTeamInfo;
  }

  @NonNull
  public static ItemSearchTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case attachToRoot has no parent to act on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTeamBinding>inflateInternal(inflater, R.layout.item_search_team, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and never attached, so the caller places the root
    // view.
    return ViewDataBinding.<ItemSearchTeamBinding>inflateInternal(inflater, R.layout.item_search_team, null, false, component);
  }

  public static ItemSearchTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must stem from item_search_team for the lookup by this layout id to produce this
    // type.
    return (ItemSearchTeamBinding)bind(component, view, R.layout.item_search_team);
  }
}
