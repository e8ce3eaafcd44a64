/*
 * Holds six views of the activity_search_consultation_team layout, among them a ClearEditText, a
 * RecyclerView and a SmartRefreshLayout. It also offers factories that inflate the layout or bind
 * an existing tree built from it. Calls without a component fetch DataBindingUtil's default
 * component and forward to deprecated overloads, which call ViewDataBinding with the fixed layout
 * id. Instances come from a subclass, since the class is abstract and its constructor protected.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fh.baselib.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralerix.mdt.R;

public abstract class ActivitySearchConsultationTeamBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText edtSearch;

  @NonNull
  public final ImageView imgTitleLeft1;

  @NonNull
  public final LinearLayout lineSearchTemplate;

  @NonNull
  public final RecyclerView rvCounsel;

  @NonNull
  public final SmartRefreshLayout swipeCounsel;

  @NonNull
  public final TextView tvSearch;

  /**
   * The subclass passes the views already cast to these types; each is kept in a final field, so
   * the references stay the same for the binding's life.
   */
  protected ActivitySearchConsultationTeamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText edtSearch, ImageView imgTitleLeft1,
      LinearLayout lineSearchTemplate, RecyclerView rvCounsel, SmartRefreshLayout swipeCounsel,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.imgTitleLeft1 = imgTitleLeft1;
    this.lineSearchTemplate = lineSearchTemplate;
    this.rvCounsel = rvCounsel;
    this.swipeCounsel = swipeCounsel;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivitySearchConsultationTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout parameters
    // and leaves the caller to add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} 
   */
  @NonNull
  @Deprecated
  public static ActivitySearchConsultationTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchConsultationTeamBinding>inflateInternal(inflater, R.layout.activity_search_consultation_team, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchConsultationTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(android.view.LayoutInflater)} 
   */
  @NonNull
  @Deprecated
  public static ActivitySearchConsultationTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root is detached from any hierarchy.
    return ViewDataBinding.<ActivitySearchConsultationTeamBinding>inflateInternal(inflater, R.layout.activity_search_consultation_team, null, false, component);
  }

  public static ActivitySearchConsultationTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(android.view.View)} 
   */
  @Deprecated
  public static ActivitySearchConsultationTeamBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree inflated from activity_search_consultation_team; the base
    // bind result is cast to this type.
    return (ActivitySearchConsultationTeamBinding)bind(component, view, R.layout.activity_search_consultation_team);
  }
}
