/*
 * Declares the view fields and factory methods for the item_ordonnance layout, with an
 * OrdonnanceBean as its bindable variable. The inflate and bind overloads that take no component
 * fill in DataBindingUtil's default component and delegate to the overloads that take one. Those
 * inflate R.layout.item_ordonnance or bind an existing view to it. A concrete subclass receives
 * the looked-up views through the constructor and implements setBean. Every view field is final
 * and assigned once there, so callers reach any child of a row directly through these fields.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.common.bean.OrdonnanceBean;
import com.dralerix.prescription.R;
import com.dralerix.prescription.widget.UseLimitView;

public abstract class ItemOrdonnanceBinding extends ViewDataBinding {

    /**
     * Field names match the view ids in the layout, spelling included, as the subclass's id table
     * shows (for example R.id.TvPrescritionDescription and R.id.llty1).
     */
    @NonNull
    public final TextView TvPrescritionDescription;
    @NonNull
    public final ConstraintLayout clytPrescriptionInfo;
    @NonNull
    public final View drugViewLine;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final LinearLayout llty1;
    @NonNull
    public final LinearLayout llytAuxiliary;
    @NonNull
    public final LinearLayout llytAuxiliarySummary;
    @NonNull
    public final LinearLayout llytDrugSummary;
    @NonNull
    public final LinearLayout llytDrugsInfo;
    @NonNull
    public final LinearLayout llytMedicalAdviceInfo;
    @NonNull
    public final LinearLayout llytPrescriptionDetail;
    @NonNull
    public final LinearLayout llytSelectAuxiliary;
    @NonNull
    public final LinearLayout llytUsage;
    @NonNull
    public final View medicalAdviceInfoViewLine;
    @NonNull
    public final RecyclerView rvAuxiliary;
    @NonNull
    public final RecyclerView rvDrugsList;
    @NonNull
    public final RecyclerView rvUsage;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvAuxiliarySummary;
    @NonNull
    public final TextView tvDrugSummary;
    @NonNull
    public final TextView tvEditDrug;
    @NonNull
    public final TextView tvMedicalAdvice;
    @NonNull
    public final TextView tvMedicalAdviceTips;
    @NonNull
    public final TextView tvPrescriptionNo;
    @NonNull
    public final TextView tvQuoteTemplate;
    @NonNull
    public final TextView tvSaveTemplate;
    @NonNull
    public final TextView tvSwitchStateStore;
    @NonNull
    public final View usageViewLine;
    /**
     * useView is typed as the custom UseLimitView, so the layout must hold that class at this id
     * or the subclass's cast fails.
     */
    @NonNull
    public final UseLimitView useView;
    /**
     * Bindable marks mBean as the layout variable. It is protected so the subclass's setBean can
     * store it, and getBean returns it as last set, or null before any set.
     */
    @Bindable
    protected OrdonnanceBean mBean;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the binding tracks, and
     * the subclass passes 0. The views arrive in the same order as the fields, so swapping two
     * views of the same type would compile yet wire the wrong view.
     */
    protected ItemOrdonnanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView TvPrescritionDescription, ConstraintLayout clytPrescriptionInfo, View drugViewLine,
        ImageView imageView, ImageView imgDelete, LinearLayout llty1, LinearLayout llytAuxiliary,
        LinearLayout llytAuxiliarySummary, LinearLayout llytDrugSummary, LinearLayout llytDrugsInfo,
        LinearLayout llytMedicalAdviceInfo, LinearLayout llytPrescriptionDetail,
        LinearLayout llytSelectAuxiliary, LinearLayout llytUsage, View medicalAdviceInfoViewLine,
        RecyclerView rvAuxiliary, RecyclerView rvDrugsList, RecyclerView rvUsage, TextView tv1,
        TextView tvAuxiliarySummary, TextView tvDrugSummary, TextView tvEditDrug,
        TextView tvMedicalAdvice, TextView tvMedicalAdviceTips, TextView tvPrescriptionNo,
        TextView tvQuoteTemplate, TextView tvSaveTemplate, TextView tvSwitchStateStore,
        View usageViewLine, UseLimitView useView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TvPrescritionDescription = TvPrescritionDescription;
        this.clytPrescriptionInfo = clytPrescriptionInfo;
        this.drugViewLine = drugViewLine;
        this.imageView = imageView;
        this.imgDelete = imgDelete;
        this.llty1 = llty1;
        this.llytAuxiliary = llytAuxiliary;
        this.llytAuxiliarySummary = llytAuxiliarySummary;
        this.llytDrugSummary = llytDrugSummary;
        this.llytDrugsInfo = llytDrugsInfo;
        this.llytMedicalAdviceInfo = llytMedicalAdviceInfo;
        this.llytPrescriptionDetail = llytPrescriptionDetail;
        this.llytSelectAuxiliary = llytSelectAuxiliary;
        this.llytUsage = llytUsage;
        this.medicalAdviceInfoViewLine = medicalAdviceInfoViewLine;
        this.rvAuxiliary = rvAuxiliary;
        this.rvDrugsList = rvDrugsList;
        this.rvUsage = rvUsage;
        this.tv1 = tv1;
        this.tvAuxiliarySummary = tvAuxiliarySummary;
        this.tvDrugSummary = tvDrugSummary;
        this.tvEditDrug = tvEditDrug;
        this.tvMedicalAdvice = tvMedicalAdvice;
        this.tvMedicalAdviceTips = tvMedicalAdviceTips;
        this.tvPrescriptionNo = tvPrescriptionNo;
        this.tvQuoteTemplate = tvQuoteTemplate;
        this.tvSaveTemplate = tvSaveTemplate;
        this.tvSwitchStateStore = tvSwitchStateStore;
        this.usageViewLine = usageViewLine;
        this.useView = useView;
    }

    /**
     * Implemented by the subclass; setVariable with the bean id routes here.
     */
    public abstract void setBean(@Nullable OrdonnanceBean bean);

    @Nullable
    public OrdonnanceBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemOrdonnanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrdonnanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_ordonnance and returns the binding made for it,
        // typed as this class.
        return ViewDataBinding.<ItemOrdonnanceBinding>inflateInternal(inflater, R.layout.item_ordonnance, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOrdonnanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrdonnanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOrdonnanceBinding>inflateInternal(inflater, R.layout.item_ordonnance, null, false, component);
    }
    @NonNull
    public static ItemOrdonnanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrdonnanceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id passed here, since bind looks up the binding for
        // R.layout.item_ordonnance.
        return (ItemOrdonnanceBinding)bind(component, view, R.layout.item_ordonnance);
    }
}
