/*
 * Declares the typed view references and two bindable variables for the herbal layout, along with
 * the usual static inflate and bind entry points. A concrete subclass supplies the views through
 * the protected constructor and implements the two abstract setters. The getters return whatever
 * those setters stored. Callers inflate through a static method, then set the editor flag and the
 * drug through the setters or setVariable.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.common.bean.XDrugBean;
import com.dralerix.prescription.R;

public abstract class ActivityHerbalBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox ckbKeyBoard;
    @NonNull
    public final ConstraintLayout clytTitle;
    @NonNull
    public final FrameLayout editorLayout;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgExplain;
    @NonNull
    public final LinearLayout llytCount;
    @NonNull
    public final LinearLayout llytStateStore;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvGoBackIM;
    @NonNull
    public final TextView tvGram;
    @NonNull
    public final TextView tvModifyMultiple;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvStateStore;
    @NonNull
    public final TextView tvViewDetils;
    /**
     * A nullable Boolean. The implementation unboxes it with null read as false when it sets
     * visibilities.
     */
    @Bindable
    protected Boolean mEditorType;
    /**
     * Written by setDrug and returned as is by getDrug.
     */
    @Bindable
    protected XDrugBean mDrug;

    protected ActivityHerbalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox ckbKeyBoard, ConstraintLayout clytTitle, FrameLayout editorLayout
        , ImageView imgBack, ImageView imgExplain, LinearLayout llytCount, LinearLayout llytStateStore
        , TextView tvClear, TextView tvComplete, TextView tvGoBackIM, TextView tvGram
        , TextView tvModifyMultiple, TextView tvMoney, TextView tvNum, TextView tvStateStore
        , TextView tvViewDetils) {
        // _localFieldCount is the number of observable fields the base class tracks; the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ckbKeyBoard = ckbKeyBoard;
        this.clytTitle = clytTitle;
        this.editorLayout = editorLayout;
        this.imgBack = imgBack;
        this.imgExplain = imgExplain;
        this.llytCount = llytCount;
        this.llytStateStore = llytStateStore;
        this.tvClear = tvClear;
        this.tvComplete = tvComplete;
        this.tvGoBackIM = tvGoBackIM;
        this.tvGram = tvGram;
        this.tvModifyMultiple = tvModifyMultiple;
        this.tvMoney = tvMoney;
        this.tvNum = tvNum;
        this.tvStateStore = tvStateStore;
        this.tvViewDetils = tvViewDetils;
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setEditorType(@Nullable Boolean EditorType);
    @Nullable
    public Boolean getEditorType() {
        return mEditorType;
    }

    /**
     * The subclass only stores the value, with no rebind.
     */
    public abstract void setDrug(@Nullable XDrugBean Drug);
    @Nullable
    public XDrugBean getDrug() {
        // Returns null until setDrug has been called.
        return mDrug;
    }

    @NonNull
    public static ActivityHerbalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHerbalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Every inflate path ends here with the activity_herbal layout id, so the cast type and
        // the layout must stay in step.
        return ViewDataBinding.<ActivityHerbalBinding>inflateInternal(inflater, R.layout.activity_herbal, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHerbalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHerbalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityHerbalBinding>inflateInternal(inflater, R.layout.activity_herbal, null, false, component);
    }

    public static ActivityHerbalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHerbalBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view tree already inflated from activity_herbal instead of inflating a new one.
        return (ActivityHerbalBinding)bind(component, view, R.layout.activity_herbal);
    }
}
