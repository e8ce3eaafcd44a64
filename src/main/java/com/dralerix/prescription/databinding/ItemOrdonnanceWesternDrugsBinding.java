/*
 * Declares the views and factory methods of the item_ordonnance_western_drugs row. Like the drugs
 * row it is bound to an XDrugBean, but its views include the EditText edtUseLimit along with
 * several TextViews and a bottom View. The inflate and bind overloads without a component use
 * DataBindingUtil's default component and delegate to the overloads that use
 * R.layout.item_ordonnance_western_drugs. The subclass passes the views into the constructor and
 * implements setBean.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.XDrugBean;
import com.dralerix.prescription.R;

public abstract class ItemOrdonnanceWesternDrugsBinding extends ViewDataBinding {

    /**
     * edtUseLimit is the only editable view here; because it is typed as EditText, the layout must
     * hold an EditText or a subclass of it at that id.
     */
    @NonNull
    public final EditText edtUseLimit;
    @NonNull
    public final TextView tvDrugName;
    @NonNull
    public final TextView tvFactory;
    @NonNull
    public final TextView tvLackDrug;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSpec;
    @NonNull
    public final TextView tvUnit;
    /**
     * viewBottom is typed only as View, so any widget at that id fits.
     */
    @NonNull
    public final View viewBottom;
    @Bindable
    protected XDrugBean mBean;

    /**
     * The view parameters keep the order of the fields, and the subclass must pass them in that
     * order.
     */
    protected ItemOrdonnanceWesternDrugsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EditText edtUseLimit, TextView tvDrugName, TextView tvFactory,
        TextView tvLackDrug, TextView tvNum, TextView tvPrice, TextView tvSpec, TextView tvUnit,
        View viewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtUseLimit = edtUseLimit;
        this.tvDrugName = tvDrugName;
        this.tvFactory = tvFactory;
        this.tvLackDrug = tvLackDrug;
        this.tvNum = tvNum;
        this.tvPrice = tvPrice;
        this.tvSpec = tvSpec;
        this.tvUnit = tvUnit;
        this.viewBottom = viewBottom;
    }

    public abstract void setBean(@Nullable XDrugBean bean);

    @Nullable
    public XDrugBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemOrdonnanceWesternDrugsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrdonnanceWesternDrugsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOrdonnanceWesternDrugsBinding>inflateInternal(inflater, R.layout.item_ordonnance_western_drugs, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOrdonnanceWesternDrugsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrdonnanceWesternDrugsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOrdonnanceWesternDrugsBinding>inflateInternal(inflater, R.layout.item_ordonnance_western_drugs, null, false, component);
    }
    @NonNull
    public static ItemOrdonnanceWesternDrugsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrdonnanceWesternDrugsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds for views inflated from item_ordonnance_western_drugs.
        return (ItemOrdonnanceWesternDrugsBinding)bind(component, view, R.layout.item_ordonnance_western_drugs);
    }
}
