/*
 * Declares the view holder for the medical-record review row: fifteen text views and a dot view
 * reached through final fields, plus the bound RevieweMedicalData item in mData. The constructor
 * stores the views it is given, in parameter order, after the superclass has set up the binding
 * over the root. The static inflate overloads build a new row from item_reviewe_medical, and the
 * bind overloads attach to a row that is already inflated.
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
import com.dralerix.prescription.bean.RevieweMedicalData;

public abstract class ItemRevieweMedicalBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvChiefComplaint;
    @NonNull
    public final TextView tvChiefComplaintInfo;
    @NonNull
    public final TextView tvDiagnosis;
    @NonNull
    public final TextView tvDiagnosisInfo;
    @NonNull
    public final TextView tvDiscriminate;
    @NonNull
    public final TextView tvDiscriminateInfo;
    @NonNull
    public final TextView tvDisease;
    @NonNull
    public final TextView tvDiseaseInfo;
    @NonNull
    public final TextView tvEditor;
    @NonNull
    public final TextView tvHistoryPresent;
    @NonNull
    public final TextView tvHistoryPresentInfo;
    @NonNull
    public final TextView tvOpinions;
    @NonNull
    public final TextView tvOpinionsInfo;
    @NonNull
    public final TextView tvPatientInfo;
    @NonNull
    public final TextView tvReviewe;
    @NonNull
    public final View vDot;

    @Bindable
    protected RevieweMedicalData mData;

    /**
     * _localFieldCount is the number of observable fields the binding tracks. A subclass must pass
     * the resolved views in exactly this parameter order; swapping two TextView arguments would
     * still compile but show text in the wrong view.
     */
    protected ItemRevieweMedicalBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvChiefComplaint, TextView tvChiefComplaintInfo,
        TextView tvDiagnosis, TextView tvDiagnosisInfo, TextView tvDiscriminate,
        TextView tvDiscriminateInfo, TextView tvDisease, TextView tvDiseaseInfo,
        TextView tvEditor, TextView tvHistoryPresent, TextView tvHistoryPresentInfo,
        TextView tvOpinions, TextView tvOpinionsInfo, TextView tvPatientInfo, TextView tvReviewe,
        View vDot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChiefComplaint = tvChiefComplaint;
        this.tvChiefComplaintInfo = tvChiefComplaintInfo;
        this.tvDiagnosis = tvDiagnosis;
        this.tvDiagnosisInfo = tvDiagnosisInfo;
        this.tvDiscriminate = tvDiscriminate;
        this.tvDiscriminateInfo = tvDiscriminateInfo;
        this.tvDisease = tvDisease;
        this.tvDiseaseInfo = tvDiseaseInfo;
        this.tvEditor = tvEditor;
        this.tvHistoryPresent = tvHistoryPresent;
        this.tvHistoryPresentInfo = tvHistoryPresentInfo;
        this.tvOpinions = tvOpinions;
        this.tvOpinionsInfo = tvOpinionsInfo;
        this.tvPatientInfo = tvPatientInfo;
        this.tvReviewe = tvReviewe;
        this.vDot = vDot;
    }

    /**
     * An implementation has to keep the record in mData, since getData reads only that field.
     */
    public abstract void setData(@Nullable RevieweMedicalData data);

    @Nullable
    public RevieweMedicalData getData() {
        return mData;
    }

    @NonNull
    public static ItemRevieweMedicalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent lets the inflater build the root's layout params from the parent's type, and
        // attachToRoot decides whether the root is also added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRevieweMedicalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRevieweMedicalBinding>inflateInternal(inflater, R.layout.item_reviewe_medical, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRevieweMedicalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRevieweMedicalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, the root's layout attributes from the layout file are not turned
        // into layout params.
        return ViewDataBinding.<ItemRevieweMedicalBinding>inflateInternal(inflater, R.layout.item_reviewe_medical, null, false, component);
    }

    public static ItemRevieweMedicalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRevieweMedicalBinding bind(@NonNull View view, @Nullable Object component) {
        // Makes no check of its own: it casts whatever binding the library finds for
        // item_reviewe_medical on this view.
        return (ItemRevieweMedicalBinding)bind(component, view, R.layout.item_reviewe_medical);
    }
}
