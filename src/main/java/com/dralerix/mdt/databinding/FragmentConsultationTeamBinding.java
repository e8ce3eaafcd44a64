/*
 * Gives typed access to the fragment_consultation_team layout: a NoScrollViewPager, two TabLayouts
 * and a LinearLayout. Callers obtain an instance through inflate, which loads that layout via
 * ViewDataBinding.inflateInternal, or through bind, which wraps a view already inflated from it.
 * The three-argument inflate and one-argument bind supply DataBindingUtil.getDefaultComponent()
 * and delegate to their deprecated counterparts. No binding variables are declared, so nothing
 * here pushes data into the views.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fh.baselib.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.dralerix.mdt.R;

@SuppressWarnings("unchecked")
public abstract class FragmentConsultationTeamBinding extends ViewDataBinding {
  @NonNull
  public final NoScrollViewPager consultPager;

  @NonNull
  public final TabLayout doctorTablayout;

  @NonNull
  public final LinearLayout llytSearchConsultation;

  @NonNull
  public final TabLayout tbTeam;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The four views are stored as given, so
   * linking either tab layout to the pager is left to the caller.
   */
  protected FragmentConsultationTeamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoScrollViewPager consultPager, TabLayout doctorTablayout,
      LinearLayout llytSearchConsultation, TabLayout tbTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consultPager = consultPager;
    this.doctorTablayout = doctorTablayout;
    this.llytSearchConsultation = llytSearchConsultation;
    this.tbTeam = tbTeam;
  }

  @NonNull
  public static FragmentConsultationTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsultationTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentConsultationTeamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_consultation_team, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsultationTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsultationTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentConsultationTeamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_consultation_team, null, false, component);
  }

  public static FragmentConsultationTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsultationTeamBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentConsultationTeamBinding)bind(component, view, R.layout.fragment_consultation_team);
  }
}
