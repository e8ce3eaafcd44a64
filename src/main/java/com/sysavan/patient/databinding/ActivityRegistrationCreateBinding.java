/*
 * Gives typed access to the views of the registration creation form. It declares no bindable
 * variable, so calling code must read and fill every field by hand. The inflate overloads create
 * the layout through ViewDataBinding.inflateInternal. The bind overloads attach to a view that is
 * already inflated. Both return the subclass that the runtime builds for the layout id.
 */
package com.sysavan.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavan.patient.R;

/**
 * The fields are assigned once in the constructor and point to views inside getRoot().
 */
public abstract class ActivityRegistrationCreateBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCommit;

    /**
     * The name input is an AutoCompleteTextView, so a suggestion adapter can be attached to it.
     */
    @NonNull
    public final AutoCompleteTextView edtName;

    @NonNull
    public final EditText etRegAge;

    @NonNull
    public final TextView etRegDate;

    /**
     * The ID card and phone inputs are the app's own widget types, not plain EditText views.
     */
    @NonNull
    public final com.sysavan.patient.widget.ZpIdCardEditText etRegIdcard;

    @NonNull
    public final com.sysavan.patient.widget.ZpPhoneEditText etRegPhone;

    @NonNull
    public final TextView etRegSldate;

    @NonNull
    public final TextView etRegSldate2;

    @NonNull
    public final TextView etRegType;

    @NonNull
    public final TextView etRegType2;

    /**
     * llAgain and llFirst carry binding tags in the layout, and the subclass clears those tags
     * after mapping.
     */
    @NonNull
    public final LinearLayout llAgain;

    @NonNull
    public final LinearLayout llFirst;

    @NonNull
    public final LinearLayout llRegDate;

    /**
     * rbDate1 and rbDate2 are the choices inside rgDate, and rbRegMan and rbRegWomen are the
     * choices inside rgSex.
     */
    @NonNull
    public final RadioButton rbDate1;

    @NonNull
    public final RadioButton rbDate2;

    @NonNull
    public final RadioButton rbRegMan;

    @NonNull
    public final RadioButton rbRegWomen;

    @NonNull
    public final RadioGroup rgDate;

    @NonNull
    public final RadioGroup rgSex;

    @NonNull
    public final TextView tvRegDoctor;

    /**
     * The subclass passes views already resolved from its bindings array, in this parameter order.
     */
    protected ActivityRegistrationCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCommit, AutoCompleteTextView edtName, EditText etRegAge, TextView etRegDate
        , com.sysavan.patient.widget.ZpIdCardEditText etRegIdcard, com.sysavan.patient.widget.ZpPhoneEditText etRegPhone
        , TextView etRegSldate, TextView etRegSldate2, TextView etRegType, TextView etRegType2
        , LinearLayout llAgain, LinearLayout llFirst, LinearLayout llRegDate, RadioButton rbDate1
        , RadioButton rbDate2, RadioButton rbRegMan, RadioButton rbRegWomen, RadioGroup rgDate
        , RadioGroup rgSex, TextView tvRegDoctor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.edtName = edtName;
        this.etRegAge = etRegAge;
        this.etRegDate = etRegDate;
        this.etRegIdcard = etRegIdcard;
        this.etRegPhone = etRegPhone;
        this.etRegSldate = etRegSldate;
        this.etRegSldate2 = etRegSldate2;
        this.etRegType = etRegType;
        this.etRegType2 = etRegType2;
        this.llAgain = llAgain;
        this.llFirst = llFirst;
        this.llRegDate = llRegDate;
        this.rbDate1 = rbDate1;
        this.rbDate2 = rbDate2;
        this.rbRegMan = rbRegMan;
        this.rbRegWomen = rbRegWomen;
        this.rgDate = rgDate;
        this.rgSex = rgSex;
        this.tvRegDoctor = tvRegDoctor;
    }

    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static ActivityRegistrationCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegistrationCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root view is not added to root, and the caller must add it.
        return ViewDataBinding.<ActivityRegistrationCreateBinding>inflateInternal(inflater, R.layout.activity_registration_create, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegistrationCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegistrationCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so layout parameters from a container are not applied.
        return ViewDataBinding.<ActivityRegistrationCreateBinding>inflateInternal(inflater, R.layout.activity_registration_create, null, false, component);
    }

    /**
     * Maps an existing view tree using the default component.
     */
    @NonNull
    public static ActivityRegistrationCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegistrationCreateBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class the runtime builds; the cast relies on it
        // building this type.
        return (ActivityRegistrationCreateBinding)bind(component, view, R.layout.activity_registration_create);
    }
}
