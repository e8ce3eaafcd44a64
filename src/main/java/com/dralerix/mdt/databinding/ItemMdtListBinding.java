/*
 * Declares handles for the ten views of the item_mdt_list row, two LinearLayouts and eight
 * TextViews, plus a bindable OrderBean slot and factories that inflate or bind that layout. A
 * caller gets an instance from inflate or bind and passes the order through setBean. The concrete
 * implementation then formats the patient fields into text on its next binding pass. These ten
 * views carry no binding expression in the implementation, so callers drive them directly.
 */
package com.dralerix.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.OrderBean;
import com.dralerix.mdt.R;

public abstract class ItemMdtListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvOpinion;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPrescription;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvShowInfo;

  @NonNull
  public final TextView tvShowInfo2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideo;

  /**
   * The last order given to setBean, possibly null; the implementation reads it when it rebinds.
   */
  @Bindable
  protected OrderBean mBean;

  /**
   * Receives views that the subclass has already resolved; the parameter order must match the
   * order in which the subclass passes them, or the handles point at the wrong views.
   */
  protected ItemMdtListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAll, LinearLayout llEdit, TextView tvOpinion, TextView tvPlan,
      TextView tvPrescription, TextView tvReport, TextView tvShowInfo, TextView tvShowInfo2,
      TextView tvTime, TextView tvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAll = llAll;
    this.llEdit = llEdit;
    this.tvOpinion = tvOpinion;
    this.tvPlan = tvPlan;
    this.tvPrescription = tvPrescription;
    this.tvReport = tvReport;
    this.tvShowInfo = tvShowInfo;
    this.tvShowInfo2 = tvShowInfo2;
    this.tvTime = tvTime;
    this.tvVideo = tvVideo;
  }

  /**
   * Implemented to store the order, mark it dirty and schedule a rebind, so the text changes only
   * after that pass runs.
   */
  public abstract void setBean(@Nullable OrderBean Bean);

  @Nullable
  public OrderBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMdtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMdtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_mdt_list under the given parent; attachToRoot decides whether the new root is
    // added to it right away.
    return ViewDataBinding.<ItemMdtListBinding>inflateInternal(inflater, R.layout.item_mdt_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMdtListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMdtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root, and no parent layout params are
    // applied.
    return ViewDataBinding.<ItemMdtListBinding>inflateInternal(inflater, R.layout.item_mdt_list, null, false, component);
  }

  public static ItemMdtListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMdtListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_mdt_list, because the runtime chooses the
    // binding class by layout id.
    return (ItemMdtListBinding)bind(component, view, R.layout.item_mdt_list);
  }
}
