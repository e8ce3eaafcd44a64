/*
 * Holds references to four views of the activity_empirical_prescription layout (etSearch,
 * lineSearchTemplate, rv and tvEmpty), with no bindable variable. Its static factories either
 * inflate the layout or bind a view already inflated from it. The overloads without a component
 * fill in DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding's helpers with the layout id.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fh.baselib.widget.ClearEditText;
import com.dralerix.prescription.R;

public abstract class ActivityEmpiricalPrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final LinearLayout lineSearchTemplate;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEmpty;

  protected ActivityEmpiricalPrescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText etSearch, LinearLayout lineSearchTemplate,
      RecyclerView rv, TextView tvEmpty) {
    // _localFieldCount is passed through unchanged; the four view fields are set once here and
    // stay final.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.lineSearchTemplate = lineSearchTemplate;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityEmpiricalPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated tree is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmpiricalPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmpiricalPrescriptionBinding>inflateInternal(inflater, R.layout.activity_empirical_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmpiricalPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmpiricalPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<ActivityEmpiricalPrescriptionBinding>inflateInternal(inflater, R.layout.activity_empirical_prescription, null, false, component);
  }

  public static ActivityEmpiricalPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmpiricalPrescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree inflated from this layout; the layout id selects the binding class the
    // helper builds.
    return (ActivityEmpiricalPrescriptionBinding)bind(component, view, R.layout.activity_empirical_prescription);
  }
}
