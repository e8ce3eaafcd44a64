/*
 * Holds the guide layout's next button and banner, and offers static methods that inflate that
 * layout or attach to a view already inflated from it. The non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones. Those call the ViewDataBinding
 * internals with the activity_guide layout id, and a concrete subclass fills the final fields
 * through the protected constructor.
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

import com.dralerix.prescription.R;
import com.youth.banner.Banner;

public abstract class ActivityGuideBinding extends ViewDataBinding {

    @NonNull
    public final Button btnNext;
    @NonNull
    public final Banner guide;

    protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnNext, Banner guide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.guide = guide;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and false, so the returned binding's root is not attached to any
        // container.
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
    }

    public static ActivityGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGuideBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_guide.
        return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
    }
}
