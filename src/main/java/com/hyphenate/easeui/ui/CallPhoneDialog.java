/*
 * Bottom dialog showing a service phone number in a ServciePhoneView. Tapping the call row strips
 * spaces from the shown number, starts the intent from AppUtil.callPhone and then dismisses the
 * dialog.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;

import com.fh.baselib.base.BottomPopDialog;
import com.fh.baselib.utils.AppUtil;
import com.fh.baselib.widget.ServciePhoneView;
import com.hyphenate.easeui.R;

public class CallPhoneDialog extends BottomPopDialog {


    private ServciePhoneView tvPhone;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        super.initViews();
        tvPhone = (ServciePhoneView) mView.findViewById(R.id.tv_phone);
        tvPhone.register(this);

        mView.findViewById(R.id.llyt_call).setOnClickListener(v->{
            // Spaces are removed before the call intent is built, so "400 123 4567" becomes
            // "4001234567".
            startActivity(AppUtil.callPhone(tvPhone.getText().toString().replace(" ","")));
            dismiss();
        });
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_dialog_call_phone;
    }
}
