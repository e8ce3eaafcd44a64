/*
 * Declares the view holder for the reviewed-prescription row: typed final references to its
 * ConstraintLayout, its LinearLayout, fourteen text views and two dot views, plus the
 * PrescriptionListBean.Data item in mData. It takes the same item type as the prescription list
 * row, so one Data object can feed either layout. The constructor stores the views in parameter
 * order after the superclass sets up the binding. The static inflate and bind factories produce a
 * binding for item_reviewed_prescription, and the non-deprecated ones pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.PrescriptionListBean;

public abstract class ItemReviewedPrescriptionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout linePrescription;
    @NonNull
    public final LinearLayout llytPatientInfo;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvDiagnosis;
    @NonNull
    public final TextView tvDiagnosisInfo;
    @NonNull
    public final TextView tvDiseaseDifferentiation;
    @NonNull
    public final TextView tvDiseaseDifferentiationInfo;
    @NonNull
    public final TextView tvEditor;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvPatientInfo;
    @NonNull
    public final TextView tvPatientName;
    @NonNull
    public final TextView tvPrescription;
    @NonNull
    public final TextView tvPrescriptionInfo;
    @NonNull
    public final TextView tvSyndromeDifferentiation;
    @NonNull
    public final TextView tvSyndromeDifferentiationInfo;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View vDotOne;
    @NonNull
    public final View vDotTwo;

    /**
     * Null until a subclass's setData stores an item; getData returns this field as is.
     */
    @Bindable
    protected PrescriptionListBean.Data mData;

    /**
     * Each argument lands in the field of the same name. A subclass has to pass the views in
     * exactly this order, since mixing up two TextViews compiles but binds text to the wrong view.
     */
    protected ItemReviewedPrescriptionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout linePrescription, LinearLayout llytPatientInfo,
        TextView tvConfirm, TextView tvDiagnosis, TextView tvDiagnosisInfo,
        TextView tvDiseaseDifferentiation, TextView tvDiseaseDifferentiationInfo,
        TextView tvEditor, TextView tvMoney, TextView tvPatientInfo, TextView tvPatientName,
        TextView tvPrescription, TextView tvPrescriptionInfo, TextView tvSyndromeDifferentiation,
        TextView tvSyndromeDifferentiationInfo, TextView tvTime, View vDotOne, View vDotTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linePrescription = linePrescription;
        this.llytPatientInfo = llytPatientInfo;
        this.tvConfirm = tvConfirm;
        this.tvDiagnosis = tvDiagnosis;
        this.tvDiagnosisInfo = tvDiagnosisInfo;
        this.tvDiseaseDifferentiation = tvDiseaseDifferentiation;
        this.tvDiseaseDifferentiationInfo = tvDiseaseDifferentiationInfo;
        this.tvEditor = tvEditor;
        this.tvMoney = tvMoney;
        this.tvPatientInfo = tvPatientInfo;
        this.tvPatientName = tvPatientName;
        this.tvPrescription = tvPrescription;
        this.tvPrescriptionInfo = tvPrescriptionInfo;
        this.tvSyndromeDifferentiation = tvSyndromeDifferentiation;
        this.tvSyndromeDifferentiationInfo = tvSyndromeDifferentiationInfo;
        this.tvTime = tvTime;
        this.vDotOne = vDotOne;
        this.vDotTwo = vDotTwo;
    }

    /**
     * An implementation must keep the item in mData for getData to see it.
     */
    public abstract void setData(@Nullable PrescriptionListBean.Data data);

    @Nullable
    public PrescriptionListBean.Data getData() {
        return mData;
    }

    @NonNull
    public static ItemReviewedPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root at once; the binding is
        // returned either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReviewedPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_reviewed_prescription and returns the binding the library creates for it,
        // cast to this type.
        return ViewDataBinding.<ItemReviewedPrescriptionBinding>inflateInternal(inflater, R.layout.item_reviewed_prescription, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReviewedPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReviewedPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is returned detached and without
        // layout params from a parent.
        return ViewDataBinding.<ItemReviewedPrescriptionBinding>inflateInternal(inflater, R.layout.item_reviewed_prescription, null, false, component);
    }

    public static ItemReviewedPrescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReviewedPrescriptionBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of an inflated item_reviewed_prescription layout for the
        // lookup to give this binding type.
        return (ItemReviewedPrescriptionBinding)bind(component, view, R.layout.item_reviewed_prescription);
    }
}
