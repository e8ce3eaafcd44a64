/*
 * Gives typed access to the views of the registered-order details screen and holds one bindable
 * RegisterOrderBean. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view tree that is already
 * inflated. Both hand back the concrete subclass that the data binding runtime picks for the
 * layout id. setBean is left to that subclass, which stores the bean and schedules a rebind that
 * copies its text into the views. getBean only reads back the stored value.
 */
package com.sysavan.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavan.patient.R;
import com.sysavan.patient.bean.RegisterOrderBean;

/**
 * Callers reach views through the public final fields, which are filled once in the constructor
 * and never reassigned.
 */
public abstract class ActivityRegisteredOrderDetailsBinding extends ViewDataBinding {

    /**
     * The OrderDetailsItemView fields are rows that the subclass never writes to, so the owning
     * screen must fill them itself.
     */
    @NonNull
    public final com.sysavan.patient.widget.OrderDetailsItemView clinicType;

    @NonNull
    public final com.sysavan.patient.widget.OrderDetailsItemView consultingRoom;

    @NonNull
    public final com.sysavan.patient.widget.OrderDetailsItemView doctorName;

    @NonNull
    public final com.sysavan.patient.widget.OrderDetailsItemView idCard;

    @NonNull
    public final ImageView imgSeal;

    /**
     * The subclass sets this text from the bean's category description on every rebind, so text
     * set here by hand is overwritten by the next pass.
     */
    @NonNull
    public final TextView isFirst;

    @NonNull
    public final LinearLayout menu;

    @NonNull
    public final com.sysavan.patient.widget.OrderDetailsItemView orderSn;

    @NonNull
    public final com.sysavan.patient.widget.OrderDetailsItemView payStatus;

    @NonNull
    public final com.sysavan.patient.widget.OrderDetailsItemView payTime;

    @NonNull
    public final com.sysavan.patient.widget.OrderDetailsItemView paymentAmount;

    @NonNull
    public final com.sysavan.patient.widget.OrderDetailsItemView paymentMode;

    @NonNull
    public final com.sysavan.patient.widget.OrderDetailsItemView paymentType;

    @NonNull
    public final com.sysavan.patient.widget.OrderDetailsItemView phone;

    @NonNull
    public final com.sysavan.patient.widget.OrderDetailsItemView registrationFee;

    @NonNull
    public final com.sysavan.patient.widget.OrderDetailsItemView registrationTime;

    @NonNull
    public final LinearLayout statusBg;

    @NonNull
    public final ImageView statusIcon;

    /**
     * The subclass overwrites this text with the bean's order status text on every rebind.
     */
    @NonNull
    public final TextView statusText;

    @NonNull
    public final com.sysavan.patient.widget.OrderDetailsItemView treatmentDate;

    @NonNull
    public final TextView tvAddNum;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvIntoEditor;

    @NonNull
    public final TextView tvPayment;

    @NonNull
    public final TextView tvRefund;

    @NonNull
    public final TextView tvReregister;

    @Bindable
    protected RegisterOrderBean mBean;

    /**
     * The subclass supplies every view, already resolved from its mapped bindings array, in this
     * parameter order; _localFieldCount is the number of observable fields the binding watches.
     */
    protected ActivityRegisteredOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysavan.patient.widget.OrderDetailsItemView clinicType, com.sysavan.patient.widget.OrderDetailsItemView consultingRoom
        , com.sysavan.patient.widget.OrderDetailsItemView doctorName, com.sysavan.patient.widget.OrderDetailsItemView idCard
        , ImageView imgSeal, TextView isFirst, LinearLayout menu, com.sysavan.patient.widget.OrderDetailsItemView orderSn
        , com.sysavan.patient.widget.OrderDetailsItemView payStatus, com.sysavan.patient.widget.OrderDetailsItemView payTime
        , com.sysavan.patient.widget.OrderDetailsItemView paymentAmount, com.sysavan.patient.widget.OrderDetailsItemView paymentMode
        , com.sysavan.patient.widget.OrderDetailsItemView paymentType, com.sysavan.patient.widget.OrderDetailsItemView phone
        , com.sysavan.patient.widget.OrderDetailsItemView registrationFee, com.sysavan.patient.widget.OrderDetailsItemView registrationTime
        , LinearLayout statusBg, ImageView statusIcon, TextView statusText, com.sysavan.patient.widget.OrderDetailsItemView treatmentDate
        , TextView tvAddNum, TextView tvCancel, TextView tvCountDown, TextView tvIntoEditor
        , TextView tvPayment, TextView tvRefund, TextView tvReregister) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clinicType = clinicType;
        this.consultingRoom = consultingRoom;
        this.doctorName = doctorName;
        this.idCard = idCard;
        this.imgSeal = imgSeal;
        this.isFirst = isFirst;
        this.menu = menu;
        this.orderSn = orderSn;
        this.payStatus = payStatus;
        this.payTime = payTime;
        this.paymentAmount = paymentAmount;
        this.paymentMode = paymentMode;
        this.paymentType = paymentType;
        this.phone = phone;
        this.registrationFee = registrationFee;
        this.registrationTime = registrationTime;
        this.statusBg = statusBg;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.treatmentDate = treatmentDate;
        this.tvAddNum = tvAddNum;
        this.tvCancel = tvCancel;
        this.tvCountDown = tvCountDown;
        this.tvIntoEditor = tvIntoEditor;
        this.tvPayment = tvPayment;
        this.tvRefund = tvRefund;
        this.tvReregister = tvReregister;
    }

    /**
     * The override stores the bean, marks it dirty and requests a rebind, so the views change on a
     * later binding pass and not within this call.
     */
    public abstract void setBean(@Nullable RegisterOrderBean bean);

    @Nullable
    public RegisterOrderBean getBean() {
        // Returns null until setBean has been called, and again after setBean(null).
        return mBean;
    }

    @NonNull
    public static ActivityRegisteredOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisteredOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityRegisteredOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_registered_order_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegisteredOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisteredOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add getRoot() to a container
        // itself.
        return ViewDataBinding.<ActivityRegisteredOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_registered_order_details, null, false, component);
    }

    @NonNull
    public static ActivityRegisteredOrderDetailsBinding bind(@NonNull View view) {
        // Same as the component overload below, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisteredOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding class to build for the view; the cast
        // relies on it building this type.
        return (ActivityRegisteredOrderDetailsBinding)bind(component, view, R.layout.activity_registered_order_details);
    }
}
