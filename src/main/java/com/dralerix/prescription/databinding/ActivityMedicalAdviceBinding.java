/*
 * Exposes the medical-advice layout's reminder text field, root scroll view, two recycler views
 * and taboo label, along with static entry points for inflating or binding that layout. The plain
 * inflate and bind overloads supply DataBindingUtil's default component and delegate to the
 * deprecated ones, which pass the activity_medical_advice layout id to ViewDataBinding. The shown
 * subclass builds the view array and passes it to the protected constructor, which only stores the
 * references. No bindable variables are declared.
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
import com.dralerix.xbaselib.widget.NsvCustomScrollView;

public abstract class ActivityMedicalAdviceBinding extends ViewDataBinding {

    @NonNull
    public final EditText editReminder;
    @NonNull
    public final NsvCustomScrollView nsv;
    @NonNull
    public final RecyclerView rvTaboo;
    @NonNull
    public final RecyclerView rvTime;
    @NonNull
    public final TextView tvTaboo;

    /**
     * The shown subclass passes the root scroll view as nsv and a local field count of 0.
     */
    protected ActivityMedicalAdviceBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText editReminder, NsvCustomScrollView nsv,
            RecyclerView rvTaboo, RecyclerView rvTime, TextView tvTaboo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editReminder = editReminder;
        this.nsv = nsv;
        this.rvTaboo = rvTaboo;
        this.rvTime = rvTime;
        this.tvTaboo = tvTaboo;
    }

    @NonNull
    public static ActivityMedicalAdviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMedicalAdviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here, so the layout id and the cast type must match.
        return ViewDataBinding.<ActivityMedicalAdviceBinding>inflateInternal(inflater, R.layout.activity_medical_advice, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMedicalAdviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMedicalAdviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is returned detached.
        return ViewDataBinding.<ActivityMedicalAdviceBinding>inflateInternal(inflater, R.layout.activity_medical_advice, null, false, component);
    }

    public static ActivityMedicalAdviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMedicalAdviceBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already inflated view instead of creating new ones.
        return (ActivityMedicalAdviceBinding)bind(component, view, R.layout.activity_medical_advice);
    }
}
