/*
 * Declares the view holder for the order-number row layout. It keeps typed references to the row's
 * two text views and the bound OrderSn item, and offers static inflate and bind factories that
 * produce the concrete binding. The non-deprecated inflate overloads and bind(View) pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take a component.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.OrderSn;

public abstract class ItemPrescriptionOrderBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvOrderNum;
    @NonNull
    public final TextView tvViewPrescription;

    @Bindable
    protected OrderSn mData;

    protected ItemPrescriptionOrderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvOrderNum, TextView tvViewPrescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOrderNum = tvOrderNum;
        this.tvViewPrescription = tvViewPrescription;
    }

    /**
     * An implementation must store the item in mData for getData to return it.
     */
    public abstract void setData(@Nullable OrderSn data);

    @Nullable
    public OrderSn getData() {
        return mData;
    }

    @NonNull
    public static ItemPrescriptionOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPrescriptionOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPrescriptionOrderBinding>inflateInternal(inflater, R.layout.item_prescription_order, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root to
     * a container itself.
     */
    @NonNull
    public static ItemPrescriptionOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPrescriptionOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemPrescriptionOrderBinding>inflateInternal(inflater, R.layout.item_prescription_order, null, false, component);
    }

    public static ItemPrescriptionOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPrescriptionOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the item_prescription_order layout on the given root view and
        // casts it to this type.
        return (ItemPrescriptionOrderBinding)bind(component, view, R.layout.item_prescription_order);
    }
}
