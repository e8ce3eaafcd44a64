/*
 * Exposes the inspection-data layout's recycler view and reminder button, along with static
 * inflate and bind entry points. The non-deprecated overloads add DataBindingUtil's default
 * component and fall through to the deprecated ones. Those call ViewDataBinding with the
 * activity_inspection_datas layout id. No bindable variables are declared, so a subclass only
 * hands views in through the protected constructor.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.prescription.R;

public abstract class ActivityInspectionDatasBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvInspectionData;
    @NonNull
    public final Button tvRemind;

    protected ActivityInspectionDatasBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvInspectionData, Button tvRemind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvInspectionData = rvInspectionData;
        this.tvRemind = tvRemind;
    }

    @NonNull
    public static ActivityInspectionDatasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInspectionDatasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityInspectionDatasBinding>inflateInternal(inflater, R.layout.activity_inspection_datas, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInspectionDatasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInspectionDatasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and detached; the caller is responsible for attaching the root
        // view.
        return ViewDataBinding.<ActivityInspectionDatasBinding>inflateInternal(inflater, R.layout.activity_inspection_datas, null, false, component);
    }

    public static ActivityInspectionDatasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInspectionDatasBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Reuses a view tree inflated from activity_inspection_datas; no new views are created.
        return (ActivityInspectionDatasBinding)bind(component, view, R.layout.activity_inspection_datas);
    }
}
