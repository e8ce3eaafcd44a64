/*
 * Declares the views and factory methods of the item_ordonnance_drugs row, whose bindable variable
 * is an XDrugBean. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the overloads that inflate or bind R.layout.item_ordonnance_drugs. A
 * subclass supplies the views to the constructor and implements setBean.
 */
package com.dralerix.prescription.databinding;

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

import com.dralerix.common.bean.XDrugBean;
import com.dralerix.prescription.R;

public abstract class ItemOrdonnanceDrugsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llytTop;
    @NonNull
    public final TextView tvDecoction;
    @NonNull
    public final TextView tvDrugName;
    @NonNull
    public final TextView tvGram;
    @NonNull
    public final TextView tvLackDrug;
    /**
     * Holds the bean last passed to setBean; getBean returns it, or null before any set.
     */
    @Bindable
    protected XDrugBean mBean;

    /**
     * Views arrive in the same order as the fields, so swapping two of the TextViews would compile
     * but fill the wrong fields.
     */
    protected ItemOrdonnanceDrugsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llytTop, TextView tvDecoction, TextView tvDrugName, TextView tvGram,
        TextView tvLackDrug) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llytTop = llytTop;
        this.tvDecoction = tvDecoction;
        this.tvDrugName = tvDrugName;
        this.tvGram = tvGram;
        this.tvLackDrug = tvLackDrug;
    }

    public abstract void setBean(@Nullable XDrugBean bean);

    @Nullable
    public XDrugBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemOrdonnanceDrugsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrdonnanceDrugsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOrdonnanceDrugsBinding>inflateInternal(inflater, R.layout.item_ordonnance_drugs, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOrdonnanceDrugsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrdonnanceDrugsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOrdonnanceDrugsBinding>inflateInternal(inflater, R.layout.item_ordonnance_drugs, null, false, component);
    }
    @NonNull
    public static ItemOrdonnanceDrugsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrdonnanceDrugsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOrdonnanceDrugsBinding)bind(component, view, R.layout.item_ordonnance_drugs);
    }
}
